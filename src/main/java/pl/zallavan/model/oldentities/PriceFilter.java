/*
 * Holds a price filter as a list of named price ranges, each a Price with a name and boxed minimum
 * and maximum bounds, and registers with the superclass under the price id.
 */
package pl.zallavan.model.oldentities;

import java.util.ArrayList;

public class PriceFilter extends Filter{
	
	public static class Price{
		private final String mName;
		private final Double mMinPrice, mMaxPrice;
		
		public Price(String name, Double minPrice, Double maxPrice) {
			mName = name;
			mMinPrice = minPrice;
			mMaxPrice = maxPrice;
		}

		public Double getMaxPrice() {
			return mMaxPrice;
		}

		public Double getMinPrice() {
			return mMinPrice;
		}

		public String getName() {
			return mName;
		}

		@Override
		public String toString() {
			return "PriceFilter [mName=" + mName + ", mMinPrice=" + mMinPrice
					+ ", mMaxPrice=" + mMaxPrice + "]";
		}
		
		
	}
	private final ArrayList<Price> prices;
	private PriceFilter(ArrayList<Price> prices, String value) {
		super("Price", Filters.PRICE_ID, value);
		this.prices = prices;
	}
	@Override
	protected Object clone()  {
		// ArrayList.clone makes a shallow copy, so the clone gets its own list but shares the
		// Price entries, whose fields cannot change after construction.
		return new PriceFilter((ArrayList<Price>)prices.clone(), name);
	}
	
}
