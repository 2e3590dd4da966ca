/*
 * Restriction level of a product, read by Gson from the codes "0" to "2" through the serialized
 * names. getValue gives the same code as an int.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProductRestrictionType implements Serializable {
    @SerializedName("0")
    NONE(0),
    @SerializedName("1")
    RESTRICTED(1),
    @SerializedName("2")
    EROTIC(2);

    private final int value;

    ProductRestrictionType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Exposes the constants as Kotlin EnumEntries, so Kotlin-style callers can use the entries API
     * from this Java enum.
     */
    public static EnumEntries<ProductRestrictionType> getEntries() {
        return ENTRIES;
    }

    /**
     * Declared after the constants, which the enum sets up first, so values() is complete at this
     * point.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
