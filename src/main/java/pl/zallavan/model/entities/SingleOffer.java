/*
 * One offer with its id, a basket flag and a click link, compared by value over all three fields.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class SingleOffer implements Serializable
{
	@SerializedName("Id") public int id;
	@SerializedName("IsBasketOffer") public boolean isBasketOffer;
	@SerializedName("OfferClickLink") public String offerClickLink;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// instanceof lets a subclass instance equal a SingleOffer. hashCode uses the same three
		// fields, so equal offers hash alike.
		if (!(o instanceof SingleOffer)) return false;
		SingleOffer that = (SingleOffer) o;
		return id == that.id && isBasketOffer == that.isBasketOffer && Objects.equals(offerClickLink, that.offerClickLink);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, isBasketOffer, offerClickLink);
	}
}
