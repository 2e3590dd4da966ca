/*
 * A Category from a search response with its matching product count added; the count stays 0 when
 * the key is absent.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchCategory extends Category implements Serializable
{
	@SerializedName("ProductsCount") public int productsCount;

	public int getProductsCount() {
		return productsCount;
	}
}
