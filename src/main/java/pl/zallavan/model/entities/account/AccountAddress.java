/*
 * Address and contact details for an account, built by Gson from JSON, from constructor arguments,
 * by copying another address, or from a database Cursor row. Two formatters join the filled-in
 * parts into display text. Three checks report whether all fields are blank, whether any is blank,
 * or whether any of name, surname, phone or email is blank. Each check treats null and the empty
 * string alike.
 */
package pl.zallavan.model.entities.account;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountAddress implements Serializable {
	/**
	 * Shared string constants; no member of this class reads them.
	 */
	public static final String DEFAULT_ADDRESS_PREFS = "defAddPref";
	public static final String KEY_DEFAULT_ADDRESS = "defAdd";

	@SerializedName("Id") public Integer id;
	@SerializedName("IsDefault") public boolean isDefault;
	@SerializedName("FirstName") public String firstName;
	@SerializedName("LastName") public String lastName;
	@SerializedName("StreetAndNumber") public String streetAndNumber;
	@SerializedName("City") public String city;
	@SerializedName("PostalCode") public String postalCode;
	@SerializedName("Country") public String country;
	@SerializedName("PhoneNumber") public String phoneNumber;

	public String email;

	/**
	 * This constructor and the field-taking one both set id to -1 rather than leaving it null.
	 */
	public AccountAddress() {
		this.id = -1;
	}

	public AccountAddress(boolean isDefault, String firstName, String lastName, String streetAndNumber, String postalCode, String city, String country, String phoneNumber) {
		this.id = -1;
		this.isDefault = isDefault;
		this.firstName = firstName;
		this.lastName = lastName;
		this.streetAndNumber = streetAndNumber;
		this.city = city;
		this.postalCode = postalCode;
		this.country = country;
		this.phoneNumber = phoneNumber;
	}

	/**
	 * A null source gives id -1 with every other field null or false. Otherwise every field, email
	 * included, is copied by reference.
	 */
	public AccountAddress(AccountAddress other) {
		if (other == null) {
			this.id = -1;
			return;
		}
		this.id = other.id;
		this.isDefault = other.isDefault;
		this.firstName = other.firstName;
		this.lastName = other.lastName;
		this.streetAndNumber = other.streetAndNumber;
		this.city = other.city;
		this.postalCode = other.postalCode;
		this.country = other.country;
		this.phoneNumber = other.phoneNumber;
		this.email = other.email;
	}

	/**
	 * Columns are looked up by name, so their order in the query does not matter. isDefault is not
	 * read and stays false.
	 */
	public AccountAddress(Cursor cursor) {
		int idIndex = cursor.getColumnIndex("_id");
		int cityIndex = cursor.getColumnIndex("city");
		int countryIndex = cursor.getColumnIndex("country");
		int emailIndex = cursor.getColumnIndex("email");
		int firstNameIndex = cursor.getColumnIndex("firstName");
		int phoneIndex = cursor.getColumnIndex("phone");
		int postCodeIndex = cursor.getColumnIndex("postCode");
		int streetIndex = cursor.getColumnIndex("street");
		int surnameIndex = cursor.getColumnIndex("surname");
		int userIdEmailIndex = cursor.getColumnIndex("userIdEmail");

		// The long row id is narrowed to int by the cast.
		this.id = (int)cursor.getLong(idIndex);
		this.city = cursor.getString(cityIndex);
		this.country = cursor.getString(countryIndex);
		this.email = cursor.getString(emailIndex);
		this.firstName = cursor.getString(firstNameIndex);
		this.phoneNumber = cursor.getString(phoneIndex);
		this.postalCode = cursor.getString(postCodeIndex);
		this.streetAndNumber = cursor.getString(streetIndex);
		this.lastName = cursor.getString(surnameIndex);
		// Falls back to the userIdEmail column only when the email column holds null.
		if (this.email == null) this.email = cursor.getString(userIdEmailIndex);
	}

	/**
	 * Skips each null or empty part. With first F, last L, street S 1, postal P and city C the
	 * result is "F L, S 1, P C". With only a first name it is "F " with a trailing space.
	 */
	public String generateAddressString() {
		String result = "";
		if (firstName != null && firstName.length() > 0) { result += firstName + " "; }
		if (lastName != null && lastName.length() > 0) { result += lastName + ", "; }
		if (streetAndNumber != null && streetAndNumber.length() > 0) { result += streetAndNumber + ", "; }
		if (postalCode != null && postalCode.length() > 0) { result += postalCode + " "; }
		if (city != null && city.length() > 0) { result += city; }
		return result;
	}

	/**
	 * Puts the street on its own line, then the postal code and city, and leaves out the names.
	 * For example, S 1, P and C give "S 1", a line break, then "P C".
	 */
	public String generateOnlyAddressString() {
		String result = "";
		if(streetAndNumber != null && streetAndNumber.length() > 0) {
			result += streetAndNumber + "\n";
		}
		if(postalCode != null && postalCode.length() > 0) {
			result += postalCode + " ";
		}
		if(city != null && city.length() > 0) {
			result += city;
		}
		return result;
	}

	/**
	 * True only when all seven text fields are null or empty; id and isDefault are ignored.
	 */
	public boolean isEmpty() {
		return (firstName == null || firstName.length() == 0) &&
				(lastName == null || lastName.length() == 0) &&
				(streetAndNumber == null || streetAndNumber.length() == 0) &&
				(postalCode == null || postalCode.length() == 0) &&
				(city == null || city.length() == 0) &&
				(email == null || email.length() == 0) &&
				(phoneNumber == null || phoneNumber.length() == 0);
	}

	/**
	 * True as soon as any of the same seven fields is null or empty.
	 */
	public boolean isNotFull() {
		return firstName == null || firstName.length() == 0 ||
				lastName == null || lastName.length() == 0 ||
				streetAndNumber == null || streetAndNumber.length() == 0 ||
				postalCode == null || postalCode.length() == 0 ||
				city == null || city.length() == 0 ||
				email == null || email.length() == 0 ||
				phoneNumber == null || phoneNumber.length() == 0;
	}
	/**
	 * Checks only first name, last name, phone and email, so a missing street, postal code or city
	 * does not count.
	 */
	public boolean isPostMachineNotFull() {
		return firstName == null || firstName.length() == 0 ||
				lastName == null || lastName.length() == 0 ||
				phoneNumber == null || phoneNumber.length() == 0 ||
				email == null || email.length() == 0;
	}
}
