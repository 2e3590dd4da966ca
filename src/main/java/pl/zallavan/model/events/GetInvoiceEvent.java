/*
 * Event that hands listeners one Invoice, fixed when the event is constructed.
 */
package pl.zallavan.model.events;

import pl.zallavan.model.entities.Invoice;

public final class GetInvoiceEvent {

    public final Invoice invoice;

    public GetInvoiceEvent(Invoice invoice) {
        this.invoice = invoice;
    }
}
