/*
 * List layout choices, each with an int value from 0 to 3 that getListViewType maps back to its
 * constant.
 */
package pl.zallavan.model.entities;

import java.io.Serializable;

public enum ListViewType implements Serializable {
    UNSPECIFIED(0),
    LIST(1),
    BOX(2),
    GALLERY(3);

    private final int value;

    ListViewType(int value) {
        this.value = value;
    }

    public static ListViewType getListViewType(int listViewType) {
        // Any other int, such as 0, -1 or 7, maps to UNSPECIFIED.
        switch (listViewType) {
            case 1:
                return LIST;
            case 2:
                return BOX;
            case 3:
                return GALLERY;
            default:
                return UNSPECIFIED;
        }
    }

    public int getValue() {
        return value;
    }
}
