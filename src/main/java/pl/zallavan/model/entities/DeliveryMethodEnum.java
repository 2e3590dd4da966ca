/*
 * Lists the delivery methods, each tied to a fixed int id running from 0 to 29 in declaration
 * order, and exposes the constants through a Kotlin entries list. The nested SupportedTypes
 * singleton offers the ids 0 through 29 as a plain integer list.
 */
package pl.zallavan.model.entities;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.ranges.IntRange;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeliveryMethodEnum {

    NOT_SET(0),
    PERSONAL_RECEPTION(1),
    POST_OFFICE(2),
    DHL(3),
    TNT(4),
    UPS(5),
    SIODEMKA(6),
    INPOST(7),
    DPD(8),
    INPOST_PACZKOMATY(9),
    POST_OFFICE_RECEPTION_POINT(10),
    GLS(11),
    KEX(12),
    FEDEX(13),
    DBSCHENKER(14),
    POCZTEXEMS(15),
    RABEN(16),
    PACZKA_W_RUCHU(17),
    STACJA_Z_PACZKA(18),
    PEKAES(19),
    POLECONY_INPOST(20),
    PRZESYLKA_ZAGRANICZNA(21),
    WYSYLKA_ELEKTRONICZNA(22),
    PATRON(23),
    KURIER(24),
    KURIER_INPOST(25),
    POST_OFFICE_ORLEN(26),
    GEIS(27),
    POST_OFFICE_ZABKA(28),
    POST_OFFICE_BIEDRONKA(29);

    /**
     * Built once from values(), so it keeps declaration order, and getEntries returns this same
     * list on every call.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int id;

    DeliveryMethodEnum(int id) {
        this.id = id;
    }

    public static EnumEntries<DeliveryMethodEnum> getEntries() {
        return ENTRIES;
    }

    public final int getId() {
        return id;
    }

    public static final class SupportedTypes {
        public static final SupportedTypes INSTANCE = new SupportedTypes();

        private SupportedTypes() {
        }

        /**
         * IntRange(0, 29) includes both ends, so this holds 30 values; a constant with id 30 would
         * fall outside it.
         */
        private static final List<Integer> list = CollectionsKt.toList(new IntRange(0, 29));

        public final List<Integer> getList() {
            return list;
        }
    }
}
