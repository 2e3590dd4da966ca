/*
 * Serializable arguments for a loyalty card view. The card is fixed at construction. The nullable
 * Integer pair brightness and the isFromWidget flag start as null and false, and callers may set
 * them afterwards.
 */
package pl.zallavan.model.events.bundles;

import androidx.annotation.Nullable;

import java.io.Serializable;

import kotlin.Pair;
import pl.zallavan.model.entities.LoyaltyCard;

public class LoyaltyCardDetailsBundle implements Serializable {

    @Nullable
    public Pair<Integer, Integer> brightness;
    final public LoyaltyCard loyaltyCard;
    public boolean isFromWidget = false;

    public LoyaltyCardDetailsBundle(LoyaltyCard loyaltyCard) {
        this.loyaltyCard = loyaltyCard;
    }
}
