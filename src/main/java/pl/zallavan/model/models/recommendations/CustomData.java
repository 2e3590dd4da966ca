/*
 * Immutable recommendation payload holding a URL, an image URL, a title and a price, read from
 * JSON or built through the constructor.
 */
package pl.zallavan.model.models.recommendations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class CustomData implements Serializable {
	@SerializedName("Url")
	private final String url;
	@SerializedName("ImageUrl")
	private final String imageUrl;
	/**
	 * The price is a boxed Double, so it stays null rather than 0.0 when the JSON omits it; check
	 * it before unboxing.
	 */
	@SerializedName("Price")
	private final Double price;
	@SerializedName("Title")
	private final String title;

	public CustomData(String url, String imageUrl, Double price, String title) {
		this.url = url;
		this.imageUrl = imageUrl;
		this.price = price;
		this.title = title;
	}

	public final String getImageUrl() {
		return this.imageUrl;
	}

	public final Double getPrice() {
		return this.price;
	}

	public final String getTitle() {
		return this.title;
	}

	public final String getUrl() {
		return this.url;
	}
}
