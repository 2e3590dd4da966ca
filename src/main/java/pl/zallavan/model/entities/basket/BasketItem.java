/*
 * Gson-mapped basket line holding an offer id and a quantity, serialized as "Id" and "Quantity";
 * constructors fill in quantity 1 and restriction NONE when not given. Identity rests on the offer
 * id alone.
 */
package pl.zallavan.model.entities.basket;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pl.zallavan.model.entities.ProductRestrictionType;

public class BasketItem implements Serializable {

    @SerializedName("Quantity")
    public int quantity;
    @SerializedName("Id")
    public long offerId;
    public ProductRestrictionType restrictionType;

    public BasketItem() {}

    public BasketItem(long offerId) {
        this(offerId, 1);
    }

    public BasketItem(long offerId, int qty) {
        this.offerId = offerId;
        this.quantity = qty;
        restrictionType = ProductRestrictionType.NONE;
    }

    public BasketItem(long offerId, int qty, ProductRestrictionType restrictionType) {
        this.offerId = offerId;
        this.quantity = qty;
        this.restrictionType = restrictionType;
    }

    @Override
    public boolean equals(Object o) {
        // Quantity and restriction are ignored, so two items for the same offer compare equal and
        // a HashSet keeps just one of them.
        return o instanceof BasketItem && ((BasketItem) o).offerId == offerId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits the same way Long.hashCode does, which keeps it
        // consistent with equals.
        return (int) (offerId ^ (offerId >>> 32));
    }

    @Override
    public String toString() {
        // Offer 1234 with quantity 2 prints as "1234:2".
        return String.format("%s:%s", offerId, quantity);
    }
}
