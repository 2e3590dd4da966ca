/*
 * Mutable Serializable state for a loyalty card form. The constructor creates a new LoyaltyCard,
 * so loyaltyCard starts non-null. The retailer and customPhotoUri start null, and the boolean
 * flags start false, until callers set them.
 */
package pl.zallavan.model.events.bundles;

import java.io.Serializable;

import pl.zallavan.model.entities.LoyaltyCard;
import pl.zallavan.model.entities.LoyaltyCardRetailer;

public class NewLoyaltyCardBundle implements Serializable {

    public LoyaltyCard loyaltyCard;
    public LoyaltyCardRetailer loyaltyCardRetailer;
    public boolean isScan;
    public boolean isEditMode;
    public boolean ignoreNextTrackPageRequest;
    public String customPhotoUri;

    public NewLoyaltyCardBundle() {
        this.loyaltyCard = new LoyaltyCard();
    }
}
