/*
 * Event carrying one Invoice in a final field that is set at construction.
 */
package pl.zallavan.model.events;

import pl.zallavan.model.entities.Invoice;

public class InvoiceDataSavedEvent {

    public final Invoice invoice;

    public InvoiceDataSavedEvent(Invoice invoice) {
        this.invoice = invoice;
    }
}
