/*
 * Body for registering an account, serialized by Gson. It carries the encrypted login data and two
 * consent flags.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterAccountData implements Serializable {

    @SerializedName("EncryptedLoginData")
    public String encryptedLoginData;

    @SerializedName("PersonalDataProcessingConsent")
    public boolean personalDataProcessingConsent;

    @SerializedName("MarketingPurposesConsent")
    public boolean marketingPurposesConsent;

    /**
     * The login data is stored exactly as passed, so encrypting it is the caller's job. Each
     * consent flag is sent as the given boolean.
     */
    public RegisterAccountData(String encryptedLoginData, boolean personalDataProcessingConsent,
                               boolean marketingPurposesConsent) {
        this.encryptedLoginData = encryptedLoginData;
        this.personalDataProcessingConsent = personalDataProcessingConsent;
        this.marketingPurposesConsent = marketingPurposesConsent;
    }
}
