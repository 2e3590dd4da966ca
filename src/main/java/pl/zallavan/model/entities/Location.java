/*
 * Id and name of a location, both @Expose and bound by Gson to the JSON keys "Id" and "Name".
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Location implements Serializable {
    @Expose
    @SerializedName("Id")
    public int id;
    @Expose
    @SerializedName("Name")
    public String name;

    public Location(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
