/*
 * Gson-mapped part of an order tied to one AccountOrderShopInfo, and the element type of
 * AccountOrderDetails.subOrders. It holds items, delivery method, form and cost, an optional
 * delivery-cost discount, direct payment data, customer remark, survey and escrow flag. Every
 * getter returns its field as is. Nullable fields such as customerRemark, deliveryForm and
 * directPaymentsData can therefore come back null even where the getter lacks the annotation.
 */
package pl.zallavan.model.entities;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import pl.zallavan.model.models.AccountOrderShopInfo;

public class AccountSubOrder implements Serializable {

    @SerializedName("Id")
    public String id;

    @SerializedName("AccountOrderShopInfo")
    public AccountOrderShopInfo accountOrderShopInfo;

    @SerializedName("CustomerRemark")
    @Nullable
    public String customerRemark;

    @SerializedName("OrderState")
    public int orderState;

    @SerializedName("DeliveryMethod")
    public String deliveryMethod;

    @SerializedName("DirectPaymentData")
    @Nullable
    public DirectPaymentsData directPaymentsData;

    @SerializedName("Items")
    public ArrayList<AccountOrderItem> items;

    @SerializedName("DeliveryCost")
    public double deliveryCost;

    @SerializedName("DeliveryForm")
    @Nullable
    public String deliveryForm;

    /**
     * Has no getter, so callers read the public field; it stays null when the JSON omits Survey.
     */
    @SerializedName("Survey")
    public AccountShopSurvey survey;

    @SerializedName("DeliveryCostDiscount")
    @Nullable
    public Discount deliveryCostDiscount;

    /**
     * Primitive, so a missing IsInEscrow reads as false.
     */
    @SerializedName("IsInEscrow")
    public boolean isInEscrow;

    public AccountOrderShopInfo getAccountOrderShopInfo() {
        return accountOrderShopInfo;
    }

    public String getCustomerRemark() {
        return customerRemark;
    }

    @Nullable
    public Discount getDeliveryCostDiscount() {
        return deliveryCostDiscount;
    }

    public String getDeliveryForm() {
        return deliveryForm;
    }

    public DirectPaymentsData getDirectPaymentsData() {
        return directPaymentsData;
    }

    public String getId() {
        return id;
    }

    public ArrayList<AccountOrderItem> getItems() {
        return items;
    }

    public int getOrderState() {
        return orderState;
    }
}
