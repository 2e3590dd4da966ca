/*
 * Discount shown on a product: a percentage and the price before the discount. It takes part in
 * Product.equals and Product.hashCode.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class ProductDiscount implements Serializable {
    @SerializedName("DiscountPercent")
    public int discountPercent;

    @SerializedName("PreviousPrice")
    public double previousPrice;

    /**
     * Double.compare gives NaN equal to itself, in line with the Double hashing used by
     * Objects.hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductDiscount)) return false;
        ProductDiscount that = (ProductDiscount) o;
        return discountPercent == that.discountPercent && Double.compare(previousPrice, that.previousPrice) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(discountPercent, previousPrice);
    }
}
