/*
 * Serializable item exposing an id and a name, implemented here by Category.
 */
package pl.zallavan.model.entities;

import java.io.Serializable;

public interface BreadcrumbItem extends Serializable {
    String getId();

    String getName();
}
