/*
 * Registration form data shared by every sign-up variant: name, address, phone and two consent
 * flags, serialized by Gson under the given keys. The fields are public, so they can be written
 * directly as well as through the package-private constructor, which subclasses such as
 * EmailRegisterData call.
 */
package pl.zallavan.model.oldentities;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseRegisterData implements Serializable {
    @SerializedName("FirstName")
    public String firstName;

    @SerializedName("Surname")
    public String surname;

    @SerializedName("StreetAndNumber")
    public String streetAndNumber;

    @SerializedName("PostalCode")
    public String postalCode;

    @SerializedName("Town")
    public String town;

    @SerializedName("Country")
    public String country;

    @SerializedName("Phone")
    public String phone;

    /**
     * This flag has no getter; read it through the public field.
     */
    @SerializedName("PersonalDataProcessingConsent")
    public boolean personalDataProcessingConsent;

    @SerializedName("MarketingPurposesConsent")
    public boolean marketingPurposesConsent;

    @Keep
    public BaseRegisterData() {

    }

    /**
     * Being package-private, this constructor is reachable only from this package, subclasses
     * included. Arguments are assigned by position, so callers must pass the strings in the order
     * given, with the two consent flags last.
     */
    BaseRegisterData(String firstName, String surname, String streetAndNumber, String postalCode, String town,
					 String country, String phone, boolean personalDataProcessingConsent, boolean marketingPurposesConsent) {
        this.firstName = firstName;
        this.surname = surname;
        this.streetAndNumber = streetAndNumber;
        this.postalCode = postalCode;
        this.town = town;
        this.country = country;
        this.phone = phone;
		this.personalDataProcessingConsent = personalDataProcessingConsent;
		this.marketingPurposesConsent = marketingPurposesConsent;
    }

    public String getCountry() {
        return country;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getStreetAndNumber() {
        return streetAndNumber;
    }

    public String getSurname() {
        return surname;
    }

    public String getTown() {
        return town;
    }

	public boolean isMarketingPurposesConsent() {
		return marketingPurposesConsent;
	}
}
