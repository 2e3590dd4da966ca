/*
 * Wish list kinds whose @SerializedName makes Gson read and write them as the strings "0" and "1";
 * getValue returns the matching int.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WishListType {
    @SerializedName("0")
    PREDEFINED(0),

    @SerializedName("1")
    CUSTOM(1);

    /**
     * Built once from values() through Kotlin's enumEntries helper.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    WishListType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static EnumEntries<WishListType> getEntries() {
        return entries;
    }
}
