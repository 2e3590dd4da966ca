/*
 * Serializable type with no fields; its instances carry no data.
 */
package pl.zallavan.model.events.bundles;

import java.io.Serializable;

public final class EmptyBundle implements Serializable {
}
