/*
 * Gson-mapped product survey whose state code is stored boxed and decoded through
 * AccountShopSurvey.State.
 */
package pl.zallavan.model.entities;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountOrderSurvey implements Serializable {
    @SerializedName("State")
    public Integer state;

    @SerializedName("ProductId")
    public int productId;

    @SerializedName("Url")
    public String url;

    @Keep
    public AccountOrderSurvey() {
    }

    /**
     * Decoded by AccountShopSurvey.State, so any unknown or missing code reads as HIDDEN.
     */
    public AccountShopSurvey.State getState() {
        return state == null ? AccountShopSurvey.State.HIDDEN : AccountShopSurvey.State.parseInt(state);
    }
}
