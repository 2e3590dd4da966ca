/*
 * Gson-mapped part of a basket summary for one shop: its offers, the delivery methods available
 * for them, and the sub-order total. BasketSummary searches offers across these sub-orders.
 */
package pl.zallavan.model.entities.basket;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import pl.zallavan.model.entities.BasketOffer;
import pl.zallavan.model.entities.DeliveryMethod;

public class SubOrder implements Serializable {

    @SerializedName("Shop")
    @NonNull
    public BasketShop shop;

    @SerializedName("Offers")
    @NonNull
    public List<BasketOffer> offers;

    @SerializedName("DeliveryMethods")
    @NonNull
    public List<DeliveryMethod> deliveryMethods;

    @SerializedName("TotalPrice")
    public double totalPrice;
}
