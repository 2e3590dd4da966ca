/*
 * Gson-mapped profile rank with a numeric Id and a Name, plus an optional Description and a Color
 * string. The color is kept as text in colorHex and is not parsed into a color value.
 */
package pl.zallavan.model.entities.profiles;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Rank implements Serializable {

    @SerializedName("Id")
    @NonNull
    public int id;

    @SerializedName("Name")
    @NonNull
    public String name;

    @SerializedName("Description")
    @Nullable
    public String description;

    @SerializedName("Color")
    @Nullable
    public String colorHex;
}
