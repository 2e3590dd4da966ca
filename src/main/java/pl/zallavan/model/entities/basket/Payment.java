/*
 * Gson-mapped payment payload: a Method built from a PaymentMethod's id and type, plus an SDK
 * version string.
 */
package pl.zallavan.model.entities.basket;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class Payment {

    /**
     * The Method.
     */
    @SerializedName("Method")
    public Method method;

    /**
     * The Sdk version.
     */
    @SerializedName("SdkVersion")
    public String sdkVersion;

    /**
     * Instantiates a new Payment.
     */
   public Payment(@NonNull PaymentMethod paymentMethod) {
        // With no explicit version, the fixed string "1.0.15" is sent.
        this(paymentMethod, "1.0.15");
    }

    /**
     * Instantiates a new Payment.
     */
    public Payment(@NonNull PaymentMethod paymentMethod, String sdkVersion) {
        this.sdkVersion = sdkVersion;

        // A new Method is built so that only the id and type are copied into the payload.
        this.method = new Method();
        this.method.id = paymentMethod.getId();
        this.method.type = paymentMethod.getType();
    }
}
