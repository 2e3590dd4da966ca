/*
 * Immutable-by-convention event that bundles a selected delivery point id, the chosen account
 * address and its display text, and whether an invoice was requested.
 */
package pl.zallavan.model.events;

import pl.zallavan.model.entities.account.AccountAddress;

public class ParcelAddressSelectedEvent {

	public long           deliveryPointId;
	public AccountAddress address;
	public String         addressString;
	public boolean        invoiceChecked;

	public ParcelAddressSelectedEvent(long deliveryPointId, AccountAddress address, String addressString, boolean invoiceChecked) {
		this.deliveryPointId = deliveryPointId;
		this.address = address;
		this.addressString = addressString;
		this.invoiceChecked = invoiceChecked;
	}
}
