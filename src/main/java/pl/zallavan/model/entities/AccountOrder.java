/*
 * Gson-mapped summary of one account order, with order state and payment type kept as raw ints.
 * The two predicates read those ints. isCashOnDelivery compares paymentType with the
 * cash-on-delivery code from PaymentTypeEnum, and isWaitingForPayment compares orderState with the
 * two waiting state codes. The nested State enum pairs ALL, INPROGRESS and REALIZED with 0, 1 and
 * 2 through getValue, and no method of this class reads it.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import pl.zallavan.model.oldentities.PaymentTypeEnum;

public class AccountOrder implements Serializable {

    public static final int STATE_WAITING_FOR_PAYMENT_CONFIRMATION = 10;
    public static final int STATE_WAITING_FOR_PAYMENT = 20;
    public static final int STATE_CANCELED = 60;

    public enum State {
        ALL(0),
        INPROGRESS(1),
        REALIZED(2);

        private final int value;

        private State(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    @SerializedName("OrderId")
    public String orderId;

    @SerializedName("CreatedDate")
    public String createdDate;

    @SerializedName("TotalPrice")
    public double totalPrice;

    @SerializedName("PaymentType")
    public int paymentType;

    @SerializedName("OrderState")
    public int orderState;

    /**
     * Null if the JSON has no Items; getItems hands back this list itself.
     */
    @SerializedName("Items")
    public List<AccountOrderItem> items;

    public String getOrderId() {
        return orderId;
    }

    public boolean isCashOnDelivery() {
        return paymentType == PaymentTypeEnum.CashOnDelivery.getType();
    }

    /**
     * True for state 20 or 10; any other code, such as 60 for cancelled, gives false.
     */
    public boolean isWaitingForPayment() {
        return orderState == STATE_WAITING_FOR_PAYMENT ||
                orderState == STATE_WAITING_FOR_PAYMENT_CONFIRMATION;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public List<AccountOrderItem> getItems() {
        return items;
    }

    public int getOrderState() {
        return orderState;
    }
}
