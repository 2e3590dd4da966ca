/*
 * Special filter kinds; Gson maps the JSON string "Color" to COLOR and unknown strings to null.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

public enum FiltersSpecialType {
    @SerializedName("Color")
    COLOR("Color");

    private final String name;

    FiltersSpecialType(String name) {
        this.name = name;
    }
}
