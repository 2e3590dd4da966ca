/*
 * Transfer details read by Gson: receiver, IBAN, payment title and order price, with the price
 * boxed so a missing value stays null.
 */
package pl.zallavan.model.entities;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DirectPaymentsData implements Serializable {

    @SerializedName("Receiver")
    public String receiver;

    @SerializedName("IbanNumber")
    public String ibanNumber;

    @SerializedName("PaymentTitle")
    public String paymentTitle;

    @SerializedName("OrderPrice")
    public Double orderPrice;

    @Keep
    public DirectPaymentsData() {
    }
}
