/*
 * Gson-mapped full detail of one account order: totals, addresses, invoice data, sub-orders,
 * discount and repay state. Its state checks reuse AccountOrder's codes, so summary and detail
 * agree on which orders are waiting for payment or cancelled. getPaymentType turns the raw
 * paymentType int into a PaymentTypeEnum through valueOfId on every call. Fields are public and
 * filled by deserialization. The NonNull and Nullable marks are annotations only and nothing here
 * enforces them.
 */
package pl.zallavan.model.entities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

import pl.zallavan.model.oldentities.PaymentTypeEnum;

public class AccountOrderDetails implements Serializable {

    /**
     * AccountOrder's code for a cancelled order.
     */
    private static final int STATUS_CANCELLED = AccountOrder.STATE_CANCELED;

    @SerializedName("OrderId")
    public String orderId;

    @SerializedName("CustomerGuid")
    public String customerGuid;

    @SerializedName("BasketOrderId")
    public int basketOrderId;

    @SerializedName("CreatedDate")
    public String createdDate;

    @SerializedName("PaymentType")
    public int paymentType;

    @SerializedName("ItemsCount")
    public int itemsCount;

    @SerializedName("ItemsPrice")
    public double itemsPrice;

    @SerializedName("TotalPrice")
    public double totalPrice;

    @SerializedName("DeliveryCost")
    public double deliveryCost;

    @SerializedName("OrderState")
    public int orderState;

    @SerializedName("InvoiceNIP")
    public String invoiceNIP;

    @SerializedName("ShippingAddress")
    @Nullable
    public ShippingAddress shippingAddress;

    @SerializedName("InvoiceAddress")
    @Nullable
    public InvoiceAddress invoiceAddress;

    @SerializedName("SubOrders")
    public ArrayList<AccountSubOrder> subOrders;

    @SerializedName("PhoneNumber")
    public String phoneNumber;

    /**
     * Boxed so that a missing RepayState stays null rather than becoming 0.
     */
    @SerializedName("RepayState")
    public Integer repayState;

    @SerializedName("Discount")
    @NonNull
    public BigDecimal discount;

    public String getCreatedDate() {
        return createdDate;
    }

    public double getDeliveryCost() {
        return deliveryCost;
    }

    @NonNull
    public BigDecimal getDiscount() {
        return discount;
    }

    public boolean isCashOnDelivery() {
        return paymentType == PaymentTypeEnum.CashOnDelivery.getType();
    }

    public boolean isWaitingForPayment() {
        return orderState == AccountOrder.STATE_WAITING_FOR_PAYMENT ||
                orderState == AccountOrder.STATE_WAITING_FOR_PAYMENT_CONFIRMATION;
    }

    /**
     * The null check comes first so that the comparison never unboxes a null; only the code 7
     * counts, so null or any other value returns false.
     */
    public boolean isRepayAvailable() {
        return repayState != null && repayState == 7;
    }

    public boolean isCancelled() {
        return orderState == STATUS_CANCELLED;
    }

    @Nullable
    public InvoiceAddress getInvoiceAddress() {
        return invoiceAddress;
    }

    public String getInvoiceNIP() {
        return invoiceNIP;
    }

    public double getItemsPrice() {
        return itemsPrice;
    }

    /**
     * Returns the raw state code with no interpretation; the boolean checks above cover the codes
     * this class knows.
     */
    @Deprecated
    public int getOrderState() {
        return orderState;
    }

    /**
     * The result for an id that matches no type depends on PaymentTypeEnum.valueOfId.
     */
    public PaymentTypeEnum getPaymentType() {
        return PaymentTypeEnum.valueOfId(paymentType);
    }

    public ArrayList<AccountSubOrder> getSubOrders() {
        return subOrders;
    }

    public double getTotalPrice() {
        return totalPrice;
    }
}
