/*
 * Reason kind read by Gson from the codes "1" and "2". getCode returns the same number as an int.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReasonType implements Serializable {
    @SerializedName("1")
    WITH_MINIMAL_PRICE(1),
    @SerializedName("2")
    WITHOUT_MINIMAL_PRICE(2);

    private final int code;

    ReasonType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    public static EnumEntries<ReasonType> getEntries() {
        return ENTRIES;
    }

    /**
     * Built after both constants exist, so the entries list is complete.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
