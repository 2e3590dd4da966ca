/*
 * Serializable holder of a category id, the selected BreadcrumbItem and a product name. The
 * constructor sets all three, and they stay public and mutable.
 */
package pl.zallavan.model.events.bundles;

import java.io.Serializable;

import pl.zallavan.model.entities.BreadcrumbItem;

public class BreadcrumbsBundle implements Serializable {

    public String categoryId;
    public BreadcrumbItem selectedItem;
    public String productName;

    public BreadcrumbsBundle(String categoryId, BreadcrumbItem selectedItem, String productName) {
        this.categoryId = categoryId;
        this.selectedItem = selectedItem;
        this.productName = productName;
    }
}
