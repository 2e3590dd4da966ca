/*
 * Serializable wrapper around one LoyaltyCardRetailer, assigned once in the constructor to a final
 * public field.
 */
package pl.zallavan.model.events.bundles;

import java.io.Serializable;

import pl.zallavan.model.entities.LoyaltyCardRetailer;

public class LoyaltyRetailerDetailsBundle implements Serializable {

    final public LoyaltyCardRetailer loyaltyCardRetailer;

    public LoyaltyRetailerDetailsBundle(LoyaltyCardRetailer loyaltyCardRetailer) {
        this.loyaltyCardRetailer = loyaltyCardRetailer;
    }
}
