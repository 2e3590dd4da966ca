/*
 * Immutable carrier of a single checked flag, set once at construction.
 */
package pl.zallavan.model.entities;

public class InvoiceStateChange {

    public final boolean checked;

    public InvoiceStateChange(boolean checked) {
        this.checked = checked;
    }
}
