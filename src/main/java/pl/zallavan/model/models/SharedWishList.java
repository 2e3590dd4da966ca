/*
 * Immutable holder for the "Url" value returned when a wish list is shared.
 */
package pl.zallavan.model.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SharedWishList implements Serializable {
	@SerializedName("Url")
	private final String url;

	public SharedWishList(String url) {
		this.url = url;
	}

	public final String getUrl() {
		return url;
	}
}
