/*
 * Immutable id and name pair, bound by Gson to the JSON keys "Id" and "Name".
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IdAndName implements Serializable {
    @SerializedName("Id")
    public final int id;
    @SerializedName("Name")
    public final String name;

    public IdAndName(int id, String name){
        this.id = id;
        this.name = name;
    }
}
