package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductDiscount implements Serializable {
    /**
     * Percent as a whole number. previousPrice is the amount before the discount.
     */
    @SerializedName("DiscountPercent")
    public int discountPercent;

    @SerializedName("PreviousPrice")
    public double previousPrice;
}
