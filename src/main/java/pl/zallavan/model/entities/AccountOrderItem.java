/*
 * Gson-mapped order line: product id, offer name and image, price, quantity and an optional
 * survey.
 */
package pl.zallavan.model.entities;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountOrderItem implements Serializable {

    @SerializedName("ProductId")
    public long productId;

    @SerializedName("OfferName")
    public String offerName;

    @SerializedName("OfferImage")
    public String offerImage;

    @SerializedName("Price")
    public double price;

    @SerializedName("Quantity")
    public int quantity;

    @SerializedName("Survey")
    public AccountOrderSurvey survey;

    @Keep
    public AccountOrderItem() {
    }

    public String getOfferImage() {
        return offerImage;
    }

    public String getOfferName() {
        return offerName;
    }

    public double getPrice() {
        return price;
    }

    public long getProductId() {
        return productId;
    }

    public int getQuantity() {
        return quantity;
    }
}
