/*
 * Serializable pair of an AccountAddress and a fromOrder flag. Both fields stay public and can be
 * changed after construction.
 */
package pl.zallavan.model.events.bundles;

import java.io.Serializable;

import pl.zallavan.model.entities.account.AccountAddress;

public class AccountAddressFormBundle implements Serializable {

    public AccountAddress address;
    public boolean fromOrder;

    public AccountAddressFormBundle(AccountAddress address, boolean isFromOrder) {
        this.address = address;
        this.fromOrder = isFromOrder;
    }
}
