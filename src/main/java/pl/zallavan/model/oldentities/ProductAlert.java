/*
 * Carries a price alert for one product as Gson maps it from JSON: the product's current price
 * next to the price the user set, each under its serialized key.
 */
package pl.zallavan.model.oldentities;

import com.google.gson.annotations.SerializedName;

public class ProductAlert {

    @SerializedName("CurrentProductPrice")
    public double currentPrice;

    @SerializedName("ProductId")
    public long productId;

    @SerializedName("UserPrice")
    public double userPrice;

    public double getCurrentPrice() {
        return currentPrice;
    }

    public long getProductId() {
        return productId;
    }

    public double getUserPrice() {
        return userPrice;
    }
}
