/*
 * The two billing kinds of a main-page ad, which Gson reads from the strings Internal and Paid.
 */
package pl.zallavan.model.entities.mainpage;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdBillingType {
    @SerializedName("Internal")
    Internal,

    @SerializedName("Paid")
    Paid;

    public static EnumEntries<AdBillingType> getEntries() {
        return ENTRIES;
    }

    /**
     * Built once from values(), so getEntries lists the constants in declaration order.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
