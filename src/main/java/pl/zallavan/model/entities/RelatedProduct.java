/*
 * A product referenced from a related-products paragraph, read by Gson.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RelatedProduct implements Serializable {

    @SerializedName("Id")
    public int id;

    @SerializedName("Name")
    public String name;

    @SerializedName("ImageUrl")
    public String imageUrl;

    /**
     * Boxed, so it stays null when the JSON has no price.
     */
    @SerializedName("PriceMin")
    public Double priceMin;
}
