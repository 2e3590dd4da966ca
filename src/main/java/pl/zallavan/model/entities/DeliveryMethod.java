/*
 * Gson-mapped delivery option with price, payment type, cash-on-delivery and pickup-point flags,
 * free-delivery info and an optional cost discount.
 */
package pl.zallavan.model.entities;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeliveryMethod implements Serializable {
    @SerializedName("Id")
    public int id;

    @SerializedName("DeliveryType")
    @Deprecated
    public int deliveryType;

    @SerializedName("PaymentType")
    public int paymentType;

    @SerializedName("Name")
    public String name;

    @SerializedName("Description")
    public String description;

    @SerializedName("Price")
    public float price;

    @SerializedName("IsCashOnDelivery")
    public boolean isCashOnDelivery;

    @SerializedName("IsDeliveryToPointOfReception")
    public boolean isDeliveryToPointOfReception;

    @SerializedName("FreeDeliveryInfo")
    public FreeDeliveryInfo freeDeliveryInfo;

    @SerializedName("Discount")
    @Nullable
    public Discount deliveryCostDiscount;

    /**
     * Both type checks compare the deprecated deliveryType int with DeliveryMethodEnum ids, so
     * they still depend on that field being sent.
     */
    public boolean isParcelLockerType() {
        return deliveryType == DeliveryMethodEnum.INPOST_PACZKOMATY.getId();
    }

    public boolean isShopPersonalReception() {
        return deliveryType == DeliveryMethodEnum.PERSONAL_RECEPTION.getId();
    }

    /**
     * Shop pickup counts as point delivery even when isDeliveryToPointOfReception is false.
     */
    public boolean isPointDeliveryType() {
        if (isShopPersonalReception()) return true;

        return isDeliveryToPointOfReception;
    }

    public boolean isCashOnlyPaymentType() {
        return isCashOnDelivery;
    }

    /**
     * Needs both the discount object and its amount; a discount whose amount is null gives false.
     */
    public boolean isDeliveryDiscount() {
        return deliveryCostDiscount != null && deliveryCostDiscount.amount != null;
    }
}
