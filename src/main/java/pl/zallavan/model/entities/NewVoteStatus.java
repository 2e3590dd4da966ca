/*
 * Two vote states with int codes, REVOKED 0 and ACTIVE 1, plus a Kotlin entries list built once
 * from values() in declaration order.
 */
package pl.zallavan.model.entities;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NewVoteStatus {
    REVOKED(0),
    ACTIVE(1);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int code;

    NewVoteStatus(int code) {
        this.code = code;
    }

    public static EnumEntries<NewVoteStatus> getEntries() {
        return ENTRIES;
    }

    public final int getCode() {
        return code;
    }
}
