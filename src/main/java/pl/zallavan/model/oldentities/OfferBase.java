/*
 * A common read-only view of an offer: its id, shop id, price, name, click link, basket-only flag
 * and optional payment types.
 */
package pl.zallavan.model.oldentities;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Interfejs implementowany przez
 *  - {@link Offer}
 */
public interface OfferBase {
	long getId();

	long getShopId();

	double getPrice();

	String getName();

	String getOfferClickLink();

	boolean isBasketOnlyOffer();

	@Nullable
	List<Integer> getPaymentTypes();
}
