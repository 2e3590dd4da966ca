/*
 * Gson-mapped name and value pair, both strings, with no behaviour of its own.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Attribute implements Serializable {

    @SerializedName("Name")
    public String name;

    @SerializedName("Value")
    public String value;
}
