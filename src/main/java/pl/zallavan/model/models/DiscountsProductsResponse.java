/*
 * Holds the product list of a discounts response, which Gson fills from the "Products" key.
 */
package pl.zallavan.model.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import pl.zallavan.model.entities.Product;

public final class DiscountsProductsResponse implements Serializable {
	@SerializedName("Products")
	private List<? extends Product> products;

	/**
	 * Returns the stored list itself, cast to List<Product> and not copied; it is null when the
	 * key was absent.
	 */
	public final List<Product> getProducts() {
		return (List<Product>) products;
	}

	public final void setProducts(List<? extends Product> products) {
		this.products = products;
	}
}
