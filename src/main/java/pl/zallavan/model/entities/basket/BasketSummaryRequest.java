/*
 * Gson-mapped request body for a basket summary: the chosen offers, an optional payment method and
 * delivery selection, coupons, and lists of delivery groups and payment types. The constructor
 * makes the offer list read-only and builds the nested selection objects. Coupons and payment
 * types can be added afterwards through addCoupons and setPaymentTypes.
 */
package pl.zallavan.model.entities.basket;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class BasketSummaryRequest implements Serializable {

    /**
     * Zero marks a delivery method id as absent, so no delivery selection is built for it.
     */
    private static final int VARIABLE_NOT_SET = 0;

    @SerializedName("Offers")
    public final List<BasketItem> offers;

    @SerializedName("SelectedPaymentMethod")
    public SelectedPaymentMethod selectedPaymentMethod;

    @SerializedName("SelectedDeliveryMethods")
    public List<SelectedDeliveryMethod> selectedDeliveryMethods;

    @SerializedName("DeliveryTypeGroups")
    public List<Integer> deliveryGroups;

    /**
     * The PaymentTypes.
     */
    @SerializedName("PaymentTypes")
    @Nullable
    public List<Integer> paymentTypes;
    /**
     * The Coupons.
     */
    @SerializedName("Coupons")
    @NonNull
    public final Set<CouponRequest> coupons;

    public BasketSummaryRequest(
            @NonNull List<BasketItem> offers,
            @Nullable PaymentMethod paymentMethod,
            int deliveryMethodId,
            @Nullable Integer selectedDeliveryShopId) {
        // Read-only view over the caller's list: adding to offers throws, yet changes the caller
        // makes to the backing list still show through.
        this.offers = Collections.unmodifiableList(offers);
        this.selectedDeliveryMethods = new LinkedList<>();
        // Starts empty so addCoupons can merge into it; as a set, adding the same CouponRequest
        // instance twice keeps one copy.
        coupons = new HashSet<>();
        // A selection needs both parts: id 5 with shop 12 adds one entry, while id 0 or a null
        // shop leaves the list empty.
        if (deliveryMethodId != VARIABLE_NOT_SET && selectedDeliveryShopId != null) {
            SelectedDeliveryMethod selectedDeliveryMethod = new SelectedDeliveryMethod(deliveryMethodId, selectedDeliveryShopId);
            this.selectedDeliveryMethods.add(selectedDeliveryMethod);
        }
        // With no payment method, selectedPaymentMethod stays null.
        if (paymentMethod != null) {
            selectedPaymentMethod = new SelectedPaymentMethod(paymentMethod);
        }
    }

    /**
     * Add coupons.
     *
     * @param coupons the coupons
     */
    public void addCoupons(Collection<CouponRequest> coupons) {
        // Merges into the coupons already present instead of replacing them.
        this.coupons.addAll(coupons);
    }

    /**
     * Sets payment types.
     *
     * @param paymentTypes payment type list
     */
    public void setPaymentTypes(@Nullable List<Integer> paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

    /**
     * Pairs a delivery method id with the shop it applies to.
     */
    private static class SelectedDeliveryMethod implements Serializable {
        @SerializedName("Id")
        final int id;

        @SerializedName("ShopId")
        final int shopId;

        SelectedDeliveryMethod(int id, int shopId) {
            this.id = id;
            this.shopId = shopId;
        }
    }

    private static class SelectedPaymentMethod implements Serializable {
        @SerializedName("Type")
        final int type;

        @SerializedName("Id")
        final String id;

        /**
         * Copies just the type and id out of the payment method, so only those two values are
         * serialized.
         */
        SelectedPaymentMethod(@NonNull PaymentMethod paymentMethod) {
            this.type = paymentMethod.getType();
            this.id = paymentMethod.getId();
        }
    }
}
