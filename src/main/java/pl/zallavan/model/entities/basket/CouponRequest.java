package pl.zallavan.model.entities.basket;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The Coupon request.
 */
public class CouponRequest implements Serializable {

    /**
     * The Shop id.
     */
    @SerializedName("ShopId")
    public final int shopId;
    /**
     * The Value.
     */
    @SerializedName("Value")
    @NonNull
    public final String value;

    /**
     * Instantiates a new Coupon request.
     *
     * @param shopId the shop id
     * @param value  the value
     */
    public CouponRequest(int shopId, @NonNull String value) {
        // The fields are final. Equality stays by identity, so equal shop and value pairs are not
        // merged in a set.
        this.shopId = shopId;
        this.value = value;
    }
}
