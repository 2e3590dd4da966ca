/*
 * Immutable Gson-mapped group of basket items for one shop, with the chosen delivery method and an
 * optional reception point and customer remark. Every field is set once in the constructor and
 * never reassigned.
 */
package pl.zallavan.model.entities.basket;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BasketOrderSubOrder implements Serializable {

    @SerializedName("ShopId")
    @NonNull
    public final Integer shopId;
    @SerializedName("Offers")
    @NonNull
    public final List<BasketItem> basketItems;
    @SerializedName("DeliveryMethodId")
    @NonNull
    public final Integer deliveryMethodId;
    @SerializedName("ReceptionPointId")
    @Nullable
    public final Integer receptionPointId;
    @SerializedName("CustomerRemark")
    @Nullable
    public final String customerRemark;

    /**
     * The annotations are not checked here, and the item list is stored by reference, so later
     * changes the caller makes to it show up in this sub-order.
     */
    public BasketOrderSubOrder(
            @NonNull Integer shopId,
            @NonNull List<BasketItem> basketItems,
            @NonNull Integer deliveryMethodId,
            @Nullable Integer receptionPointId,
            @Nullable String customerRemark
    ) {
        this.shopId = shopId;
        this.basketItems = basketItems;
        this.deliveryMethodId = deliveryMethodId;
        this.receptionPointId = receptionPointId;
        this.customerRemark = customerRemark;
    }
}
