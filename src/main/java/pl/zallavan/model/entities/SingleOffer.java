package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The id and flag default to 0 and false when absent.
 */
public class SingleOffer implements Serializable
{
	@SerializedName("Id") public int id;
	@SerializedName("IsBasketOffer") public boolean isBasketOffer;
	@SerializedName("OfferClickLink") public String offerClickLink;
}
