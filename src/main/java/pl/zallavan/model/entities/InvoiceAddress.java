/*
 * Invoice address read by Gson, with every field nullable, which toString formats as up to four
 * lines: name, company, street, then postcode and city.
 */
package pl.zallavan.model.entities;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pl.zallavan.model.utils.ValueUtils;

public class InvoiceAddress implements Serializable {

    @SerializedName("CompanyName")
    @Nullable
    public String companyName;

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

    @Keep
    public InvoiceAddress() {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The name and postcode lines only need both parts non-null, so empty strings still print;
        // the company and street lines are skipped when null or empty.
        if (firstName != null && lastName != null) {
            sb.append(firstName)
                    .append(" ")
                    .append(lastName)
                    .append("\n");
        }

        if (!ValueUtils.isNullOrEmpty(companyName)) {
            sb.append(companyName)
                    .append("\n");
        }

        if (!ValueUtils.isNullOrEmpty(streetAndNumber)) {
            sb.append(streetAndNumber)
                    .append("\n");
        }

        // Example: first "Ann", last "Lee", street "Main 1", postcode "00-001" and city "Town"
        // give "Ann Lee\nMain 1\n00-001 Town", with no newline after the last line.
        if (postCode != null && city != null) {
            sb.append(postCode)
                    .append(" ")
                    .append(city);
        }

        return sb.toString();
    }
}
