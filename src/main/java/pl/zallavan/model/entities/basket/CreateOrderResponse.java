/*
 * Gson-mapped answer to placing an order: order ids, customer guid, the created sub-orders and
 * data for direct or fast payment. fastPaymentData may be absent. Fields stay mutable and are
 * filled during deserialization.
 */
package pl.zallavan.model.entities.basket;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import pl.zallavan.model.entities.DirectPaymentsData;

public class CreateOrderResponse implements Serializable {
    @SerializedName("OrderId")
    public String orderId;

    @SerializedName("BasketOrderId")
    public Integer basketOrderId;

    @SerializedName("CustomerGuid")
    public String customerGuid;

    @SerializedName("SubOrders")
    public List<CreatedBasketSubOrder> subOrders;

    @SerializedName("DirectPaymentsData")
    public List<DirectPaymentsData> directPaymentsData;

    @SerializedName("FastPaymentData")
    @Nullable
    public FastPaymentData fastPaymentData;
}
