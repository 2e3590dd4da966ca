/*
 * Gson-mapped order built from the basket: customer, invoice and shipping addresses, contact data,
 * sub-orders, payment and the hashes of applied coupons.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import pl.zallavan.model.entities.basket.BasketOrderSubOrder;
import pl.zallavan.model.entities.basket.Payment;

public class BasketOrder implements Serializable {
    @SerializedName("CustomerGuid")
    public String customerGuid;

    @SerializedName("InvoiceAddress")
    public InvoiceAddress invoiceAddress;

    @SerializedName("ShippingAddress")
    public ShippingAddress shippingAddress;

    @SerializedName("InvoiceNIP")
    public String invoiceNIP;

    @SerializedName("Email")
    public String email;

    /**
     * Primitive, so it defaults to false when the JSON omits InvoiceRequired.
     */
    @SerializedName("InvoiceRequired")
    public boolean invoiceRequired;

    @SerializedName("PhoneNumber")
    public String phoneNumber;

    @SerializedName("SubOrders")
    public List<BasketOrderSubOrder> subOrders;

    @SerializedName("Payment")
    public Payment payment;

    /**
     * Coupon hashes kept as plain strings; the field is null when the JSON has no
     * AppliedCouponsHashes.
     */
    @SerializedName("AppliedCouponsHashes")
    public List<String> appliedCouponsHashes;
}
