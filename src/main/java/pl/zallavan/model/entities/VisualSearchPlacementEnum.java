/*
 * A package-private enum of placement constants, each carrying a fixed int in its value field.
 */
package pl.zallavan.model.entities;

import java.io.Serializable;

enum VisualSearchPlacementEnum implements Serializable {
    NOWHERE(0), PRODUCT_PAGE(1), PRODUCT_GALLERY(2), PRODUCT_LISTING(4);

    final int value;

    VisualSearchPlacementEnum(int value) {
        this.value = value;
    }
}
