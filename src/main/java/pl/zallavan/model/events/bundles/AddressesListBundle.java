/*
 * Serializable arguments for an address list: an email, a fromOrder flag, a long id and an
 * invoiceChecked flag. The constructor copies them into public mutable fields.
 */
package pl.zallavan.model.events.bundles;

import java.io.Serializable;

public class AddressesListBundle implements Serializable {

    public String email;
    public boolean fromOrder;
    public long id;
    public boolean invoiceChecked;

    public AddressesListBundle(String emailAddress, boolean isFromOrder, long id, boolean isInvoicedChecked) {
        this.email = emailAddress;
        this.fromOrder = isFromOrder;
        this.id = id;
        this.invoiceChecked = isInvoicedChecked;
    }
}
