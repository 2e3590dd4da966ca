/*
 * Gson-mapped basket offer: ids, quantity, name, description, image URL, price and availability
 * code.
 */
package pl.zallavan.model.entities;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BasketOffer implements Serializable{

    /**
     * As a primitive, offerId can never be null, and an absent Id reads as 0.
     */
    @SerializedName("Id")
    @NonNull
    public long offerId;

    @SerializedName("ProductId")
    @NonNull
    public long productId;

    @SerializedName("Quantity")
    public int quantity;

    @SerializedName("Name")
    @NonNull
    public String name;

    @SerializedName("Description")
    @NonNull
    public String description;

    @SerializedName("ImageUrl")
    @NonNull
    public String offerImage;

    @SerializedName("Price")
    public double price;

    @SerializedName("Availability")
    public int availability;
}
