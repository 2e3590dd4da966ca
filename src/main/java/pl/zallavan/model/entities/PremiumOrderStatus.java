/*
 * Gson model carrying the hashes of coupons applied to a premium order.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PremiumOrderStatus implements Serializable {
    public @SerializedName("AppliedCouponsHashes") List<String> appliedCouponsHashes;
}
