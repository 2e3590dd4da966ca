/*
 * Event pairing an AccountAddress with two flags: whether it is selected and whether invoice was
 * checked. All three fields stay public and mutable.
 */
package pl.zallavan.model.events.uievent;

import pl.zallavan.model.entities.account.AccountAddress;

public class AddressSelectedEvent {

    public AccountAddress shippingData;
    public boolean selected;
    public boolean invoiceChecked;

    public AddressSelectedEvent(AccountAddress address, boolean isSelected, boolean isInvoiceChecked) {
        this.shippingData = address;
        this.selected = isSelected;
        this.invoiceChecked = isInvoiceChecked;
    }
}
