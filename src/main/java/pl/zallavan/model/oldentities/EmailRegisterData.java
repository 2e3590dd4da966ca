/*
 * Registration data for e-mail sign-up, which adds an "Email" field to the base data.
 */
package pl.zallavan.model.oldentities;

import com.google.gson.annotations.SerializedName;

public class EmailRegisterData extends BaseRegisterData {
	@SerializedName("Email")
	public String email;

	/**
	 * The e-mail comes first here, and the remaining arguments are passed on unchanged, in the
	 * base constructor's order.
	 */
	protected EmailRegisterData(String email, String firstName, String surname, String streetAndNumber, String postalCode, String town, String country, String phone, boolean personalDataProcessingConsent, boolean marketingPurposesConsent) {
		super(firstName, surname, streetAndNumber, postalCode, town, country, phone, personalDataProcessingConsent, marketingPurposesConsent);
		this.email = email;
	}

	public String getEmail() {
		return email;
	}
}
