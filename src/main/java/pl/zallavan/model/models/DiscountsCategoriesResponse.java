/*
 * Holds the category list of a discounts response, which Gson fills from the "Categories" key.
 */
package pl.zallavan.model.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import pl.zallavan.model.entities.Category;

public final class DiscountsCategoriesResponse implements Serializable {
	@SerializedName("Categories")
	private List<? extends Category> categories;

	/**
	 * Returns the stored list itself, cast to List<Category> and not copied; it is null when the
	 * key was absent.
	 */
	public final List<Category> getCategories() {
		return (List<Category>) categories;
	}

	public final void setCategories(List<? extends Category> categories) {
		this.categories = categories;
	}
}
