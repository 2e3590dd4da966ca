/*
 * Holds one search response as Gson reads it: the current and parent category, subcategories with
 * product counts, products, price, filters, promoted offers and search-suggestion flags. Fields
 * missing from the JSON keep their Java defaults, null for objects and false for booleans. So any
 * object getter can return null, whether or not it is marked @Nullable.
 */
package pl.zallavan.model.entities;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchResult implements Serializable
{
	@SerializedName("CurrentCategory") private Category currentCategory;
	@SerializedName("ParentCategory") private Category parentCategory;
	@SerializedName("Categories") private List<SearchCategory> categories;
	@SerializedName("Products") private List<Product> products;
	@SerializedName("Price") private Price price;
	@SerializedName("Filters") private List<Filter> filters;
	@SerializedName("PromotedOffers") @Nullable private List<PromotedOffer> promotedOffers;
	/**
	 * These fields have no setters, so deserialization is what fills them. fuzzySearchUsed is also
	 * public and can be written directly.
	 */
	@SerializedName("SuggestedSearchPhrase") private String suggestedSearchPhrase;
	@SerializedName("SuggestionUsed") private boolean suggestionUsed;
	@SerializedName("FuzzySearchUsed") public boolean fuzzySearchUsed;

	@Nullable
	public List<SearchCategory> getCategories() {
		return categories;
	}

	@Nullable
	public Category getCurrentCategory() {
		return currentCategory;
	}

	@Nullable
	public List<Filter> getFilters() {
		return filters;
	}

	public boolean getFuzzySearchUsed() {
		return fuzzySearchUsed;
	}

	@Nullable
	public Category getParentCategory() {
		return parentCategory;
	}

	public Price getPrice() {
		return price;
	}

	public List<Product> getProducts() {
		return products;
	}

	@Nullable
	public List<PromotedOffer> getPromotedOffers() {
		return promotedOffers;
	}

	@Nullable
	public String getSuggestedSearchPhrase() {
		return suggestedSearchPhrase;
	}

	public boolean getSuggestionUsed() {
		return suggestionUsed;
	}

	public void setCategories(List<SearchCategory> categories) {
		this.categories = categories;
	}

	public void setCurrentCategory(Category currentCategory) {
		this.currentCategory = currentCategory;
	}

	public void setFilters(List<Filter> filters) {
		this.filters = filters;
	}

	public void setParentCategory(Category parentCategory) {
		this.parentCategory = parentCategory;
	}

	public void setPrice(Price price) {
		this.price = price;
	}

	public void setProducts(List<Product> products) {
		this.products = products;
	}
}
