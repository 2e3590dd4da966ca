/*
 * An extra category entry for the main screen, holding a label, an image URL and an action URL,
 * filled either by Gson or by the constructor.
 */
package pl.zallavan.model.models.main;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ExtraMainScreenCategory implements Serializable {
	/**
	 * The label is final and has no setter, while both URLs can be replaced later through their
	 * setters.
	 */
	@SerializedName("Label")
	private final String label;
	@SerializedName("ImageUrl")
	private String imageUrl;
	@SerializedName("ActionUrl")
	private String actionUrl;

	public ExtraMainScreenCategory(String label, String imageUrl, String actionUrl) {
		this.label = label;
		this.imageUrl = imageUrl;
		this.actionUrl = actionUrl;
	}

	public final String getActionUrl() {
		return this.actionUrl;
	}

	public final String getImageUrl() {
		return this.imageUrl;
	}

	public final String getLabel() {
		return this.label;
	}

	public final void setActionUrl(String actionUrl) {
		this.actionUrl = actionUrl;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
