/*
 * Top-level recommendations result: the list of boxes, each one a Recommendation, plus the
 * placement info that goes with them.
 */
package pl.zallavan.model.models.recommendations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class ProductRecommendations implements Serializable {
	@SerializedName("Boxes")
	private final List<Recommendation> boxes;
	@SerializedName("PlacementInfo")
	private final PlacementInfo placementInfo;

	public ProductRecommendations(List<Recommendation> boxes, PlacementInfo placementInfo) {
		this.boxes = boxes;
		this.placementInfo = placementInfo;
	}

	/**
	 * Returns the stored list itself, not a copy, so any change made through it also changes this
	 * object.
	 */
	public final List<Recommendation> getBoxes() {
		return this.boxes;
	}

	public final PlacementInfo getPlacementInfo() {
		return this.placementInfo;
	}
}
