package pl.zallavan.model.entities.basket;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import pl.zallavan.model.entities.BasketOffer;
import pl.zallavan.model.entities.DeliveryMethod;
import pl.zallavan.model.entities.PremiumOrderStatus;

/**
 * Primitive amounts read as 0 when the JSON omits them.
 */
public class BasketSummary implements Serializable {

    /**
     * The Discount.
     */
    @SerializedName("Discount")
    public double discount;
    /**
     * The Total price of basket.
     */
    @SerializedName("TotalPrice")
    public double totalPrice;
    /**
     * The SubOrders.
     */
    @SerializedName("SubOrders")
    @NonNull
    public List<SubOrder> subOrders;
    /**
     * The Payment method groups.
     */
    @SerializedName("PaymentMethodGroups")
    public List<PaymentMethodGroup> paymentMethodGroups;
    /**
     * The Offer states.
     */
    @SerializedName("OfferStates")
    @NonNull
    public List<OfferState> offerStates;
    /**
     * The Coupon states.
     */
    @SerializedName("CouponStates")
    public List<CouponState> couponStates;
    /**
     * The Premium status
     */
    @SerializedName("PremiumStatus")
    @Nullable
    public PremiumOrderStatus premiumStatus;
    /**
     * The customerGuid.
     */
    @SerializedName("CustomerGuid")
    @NonNull
    public String customerGuid;

    /**
     * Gets the first offer of the first sub order.
     *
     * @return the basket offer
     */
    @Deprecated
    public BasketOffer getBasketOffer() {
        // Throws IndexOutOfBoundsException when there are no sub orders or the first sub order has
        // no offers.
        return subOrders.get(0).offers.get(0);
    }

    /**
     * Gets offer.
     *
     * @param offerId The offer id.
     *
     * @return the basket offer
     */
    public BasketOffer getBasketOffer(long offerId) {
        // Searches sub orders in order and returns the first offer with this id, or null when none
        // matches.
        for (SubOrder subOrder : subOrders) {
            for (BasketOffer offer : subOrder.offers) {
                if (offer.offerId == offerId) {
                    return offer;
                }
            }
        }
        return null;
    }

    /**
     * Are all offers active boolean.
     *
     * @return the boolean
     */
    public boolean areAllOffersActive() {
        // Only state 1 counts as active, so any other state fails the check. An empty list yields
        // true.
        for (OfferState offerState: offerStates) {
            if (!offerState.isActive()) {
                return false;
            }
        }
        return true;
    }
    /**
     * Gets first delivery methods
     *
     * @return the delivery methods
     */
    @Deprecated
    public List<DeliveryMethod> getDeliveryMethods() {
        // Like the deprecated offer getter, this reads only the first sub order and throws when
        // the list is empty.
        return subOrders.get(0).deliveryMethods;
    }

    @Deprecated
    public BasketShop getBasketShop() {
        return subOrders.get(0).shop;
    }
}
