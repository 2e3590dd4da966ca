/*
 * Immutable pair of the placement name and tag that accompany a set of product recommendations.
 */
package pl.zallavan.model.models.recommendations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PlacementInfo implements Serializable {
	/**
	 * Both values are final and are set only by the constructor or by Gson.
	 */
	@SerializedName("Name")
	private final String name;
	@SerializedName("Tag")
	private final String tag;

	public PlacementInfo(String name, String tag) {
		this.name = name;
		this.tag = tag;
	}

	public final String getName() {
		return this.name;
	}

	public final String getTag() {
		return this.tag;
	}
}
