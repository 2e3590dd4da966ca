/*
 * Gson model of a shipping address with five text fields read from capitalized JSON keys. Every
 * field is marked nullable, so readers must handle a missing name, street, city or post code.
 */
package pl.zallavan.model.entities;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Where an order is shipped; the same address fields as InvoiceAddress, without the company.
 */
public class ShippingAddress implements Serializable {

    @SerializedName("FirstName")
    @Nullable
    public String firstName;

    @SerializedName("LastName")
    @Nullable
    public String lastName;

    @SerializedName("StreetAndNumber")
    @Nullable
    public String streetAndNumber;

    @SerializedName("City")
    @Nullable
    public String city;

    @SerializedName("PostCode")
    @Nullable
    public String postCode;
}
