package pl.zallavan.model.entities;

import enums.EntryList;
import enums.EntryLists;

public enum NewVoteStatus {
    REVOKED(0),
    ACTIVE(1);

    /**
     * Built once when the class loads, from values() in declaration order.
     */
    private static final EntryList $ENTRIES = EntryLists.of(values());
    /**
     * Use code rather than ordinal, so reordering the constants does not change stored or sent
     * values.
     */
    private final int code;

    NewVoteStatus(int code) {
        this.code = code;
    }

    public static EntryList<NewVoteStatus> getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return code;
    }
}
