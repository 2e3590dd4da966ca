/*
 * Named group of cities read by Gson from the keys "Name" and "Cities"; the no-arg constructor
 * leaves both fields null for Gson to fill.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Locations implements Serializable {
    @Expose
    @SerializedName("Name")
    public String name;
    @Expose
    @SerializedName("Cities")
    public Cities cities;

    public Locations(String name, Cities cities) {
        this.name = name;
        this.cities = cities;
    }

    public Locations() {
        this(null, null);
    }
}
