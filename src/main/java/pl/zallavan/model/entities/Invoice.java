/*
 * Extends an account address with invoice data: a company flag, a company name and a tax id. It
 * can be built from explicit values, from another address, or from the "generalPreferences" store,
 * and loadFromPrefs and saveToPrefs read and write the same nine invoice.* keys there.
 */
package pl.zallavan.model.entities;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.io.Serializable;

import pl.zallavan.model.entities.account.AccountAddress;

public class Invoice extends AccountAddress implements Serializable {
    public static final String INVOICE_FOR_COMPANY = "invoice.forCompany";
    public static final String INVOICE_COMPANY = "invoice.company";
    public static final String INVOICE_TAXID = "invoice.taxid";
    public static final String INVOICE_FIRSTNAME = "invoice.firstname";
    public static final String INVOICE_SURNAME = "invoice.surname";
    public static final String INVOICE_STREET = "invoice.street";
    public static final String INVOICE_POSTCODE = "invoice.postcode";
    public static final String INVOICE_COUNTRY = "invoice.country";
    public static final String INVOICE_CITY = "invoice.city";

    public Invoice(boolean forCompany, String company, String firstName, String lastName, String taxId, String streetAndNumber, String postalCode, String country, String city) {
        // Address values go up to AccountAddress; only the three invoice fields are set in this
        // class.
        super(false, firstName, lastName, streetAndNumber, postalCode, city, country, null);
        this.forCompany = forCompany;
        this.company = company;
        this.taxId = taxId;
    }

    public Invoice(@Nullable AccountAddress source) {
        // Starts as a non-company invoice with an empty company and tax id, copying the address
        // part from source.
        this(false, "", "", source);
    }

    public Invoice() {
        this(false, "", "", null);
    }

    public Invoice(boolean forCompany, String company, String taxId, AccountAddress source) {
        super(source);
        this.forCompany = forCompany;
        this.company = company;
        this.taxId = taxId;
    }

    @SuppressWarnings("unused")
    public Invoice(Context source) {
        // The implicit no-arg AccountAddress constructor runs first; with a null context,
        // forCompany stays false and company and taxId stay null.
        this.loadFromPrefs(source);
    }

    public boolean forCompany;
    public String company;
    public String taxId;

    public void loadFromPrefs(Context source) {
        if (source == null) {
            return;
        }

        SharedPreferences prefs = source.getSharedPreferences("generalPreferences", Context.MODE_PRIVATE);

        // forCompany and company fall back to false and empty; each other key falls back to the
        // field's current value, so address values already set survive when nothing is stored.
        forCompany = prefs.getBoolean(INVOICE_FOR_COMPANY, false);
        company = prefs.getString(INVOICE_COMPANY, "");
        firstName = prefs.getString(INVOICE_FIRSTNAME, this.firstName);
        lastName = prefs.getString(INVOICE_SURNAME, this.lastName);
        taxId = prefs.getString(INVOICE_TAXID, this.taxId);
        streetAndNumber = prefs.getString(INVOICE_STREET, this.streetAndNumber);
        postalCode = prefs.getString(INVOICE_POSTCODE, this.postalCode);
        country = prefs.getString(INVOICE_COUNTRY, this.country);
        city = prefs.getString(INVOICE_CITY, this.city);
    }

    public void saveToPrefs(Context destination) {
        if (destination == null) {
            return;
        }

        // Same file name and MODE_PRIVATE as loadFromPrefs, so both sides use one store.
        SharedPreferences.Editor prefs = destination.getSharedPreferences("generalPreferences", Context.MODE_PRIVATE).edit();

        prefs.putBoolean(INVOICE_FOR_COMPANY, forCompany);
        prefs.putString(INVOICE_COMPANY, company);
        prefs.putString(INVOICE_FIRSTNAME, firstName);
        prefs.putString(INVOICE_SURNAME, lastName);
        prefs.putString(INVOICE_TAXID, taxId);
        prefs.putString(INVOICE_STREET, streetAndNumber);
        prefs.putString(INVOICE_POSTCODE, postalCode);
        prefs.putString(INVOICE_COUNTRY, country);
        prefs.putString(INVOICE_CITY, city);

        // commit writes synchronously before returning, so a load right after sees these values.
        prefs.commit();
    }
}
