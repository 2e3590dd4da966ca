/*
 * Gson model holding only the picture's address, read from the JSON "Url" field; it is null when
 * absent.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The picture of a PICTURE paragraph of a product description.
 */
public class DescriptionPicture implements Serializable {

    @SerializedName("Url")
    public String url;
}
