/*
 * Gson-deserialized wrapper whose only content is the FastPaymentData object stored under the key
 * of the same name. getFastPaymentData returns null when that key is absent from the JSON.
 */
package pl.zallavan.model.entities.repay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pl.zallavan.model.entities.basket.FastPaymentData;

public final class BasketOrderRepayResponse implements Serializable {

    @SerializedName("FastPaymentData")
    private FastPaymentData fastPaymentData;

    public final FastPaymentData getFastPaymentData() {
        return this.fastPaymentData;
    }

    public final void setFastPaymentData(FastPaymentData fastPaymentData) {
        this.fastPaymentData = fastPaymentData;
    }
}
