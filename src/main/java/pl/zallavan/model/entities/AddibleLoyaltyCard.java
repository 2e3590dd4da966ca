/*
 * Gson-mapped loyalty card payload with package-private fields, filled through its setters and
 * read back here only through getDescription.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddibleLoyaltyCard implements Serializable {
    /**
     * Boxed so the retailer can be left null. The primitive codeType, by contrast, stays 0 until
     * setCodeType is called.
     */
    @SerializedName("RetailerId")
    Integer retailerId;

    @SerializedName("CodeType")
    int codeType;

    @SerializedName("Description")
    String description;

    @SerializedName("CustomCardName")
    String customCardName;

    @SerializedName("ClientId")
    String clientId;


    public String getDescription() {
        return description;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public void setCustomCardName(String customCardName) {
        this.customCardName = customCardName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRetailerId(Integer retailerId) {
        this.retailerId = retailerId;
    }
}
