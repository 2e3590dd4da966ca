/*
 * Holds a coupon campaign id and a discount amount, filled by Gson through the kept no-arg
 * constructor or from a JSONObject through the deprecated one.
 */
package pl.zallavan.model.entities;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class Discount implements Serializable {
    @SerializedName("CouponCampaign")
    public int couponCampaign;
    @SerializedName("Amount")
    public BigDecimal amount;

    @SuppressWarnings("unused")
    @Deprecated
    public Discount(JSONObject json) throws JSONException {
        // getInt and getDouble throw JSONException when a key is missing or not numeric, so both
        // keys are required.
        couponCampaign = json.getInt("CouponCampaign");
        amount = new BigDecimal(json.getDouble("Amount"));
    }

    @Keep
    public Discount() {
    }
}
