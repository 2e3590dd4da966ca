/*
 * One recommendation box that bundles the algorithm tag with a product, an offer and custom data,
 * all read from the matching JSON keys. Nothing here checks which of the four parts are set, so
 * each getter returns null for any key the JSON omitted, and callers decide which part to show.
 */
package pl.zallavan.model.models.recommendations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pl.zallavan.model.entities.Product;
import pl.zallavan.model.oldentities.Offer;

public final class Recommendation implements Serializable {
	@SerializedName("Algorithm")
	private final Algorithm algorithm;
	@SerializedName("Product")
	private final Product product;
	@SerializedName("Offer")
	private final Offer offer;
	@SerializedName("CustomData")
	private final CustomData customData;

	public Recommendation(Algorithm algorithm, Product product, Offer offer, CustomData customData) {
		this.algorithm = algorithm;
		this.product = product;
		this.offer = offer;
		this.customData = customData;
	}

	public final Algorithm getAlgorithm() {
		return this.algorithm;
	}

	public final CustomData getCustomData() {
		return this.customData;
	}

	public final Offer getOffer() {
		return this.offer;
	}

	public final Product getProduct() {
		return this.product;
	}
}
