/*
 * Immutable holder of the "Tag" value that names the algorithm attached to a recommendation.
 */
package pl.zallavan.model.models.recommendations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Algorithm implements Serializable {
	@SerializedName("Tag")
	private final String tag;

	public Algorithm(String tag) {
		this.tag = tag;
	}

	public final String getTag() {
		return this.tag;
	}
}
