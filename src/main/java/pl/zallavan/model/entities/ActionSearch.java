/*
 * Gson-mapped search action: query, category and its restriction, sort, filters, shops, city and
 * price bounds. Boxed fields stay null when the JSON omits them, so an absent city or price bound
 * is distinct from zero. The primitive flags default to false.
 */
package pl.zallavan.model.entities;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ActionSearch implements Serializable {

    @SerializedName("IsCategoryRestricted")
    public boolean isCategoryRestricted;

    @SerializedName("CategoryId")
    @Nullable
    public String categoryId;

    @SerializedName("Query")
    @Nullable
    public String query;

    /**
     * Also boxed, so it may be null even though it carries no Nullable mark.
     */
    @SerializedName("CategoryViewType")
    public Integer categoryViewType;

    @SerializedName("SortDirection")
    public String sortDirection;

    @SerializedName("SortType")
    public String sortType;

    @SerializedName("Filters")
    public List<ActionSearchFilter> filters;

    @SerializedName("BasketOffersOnly")
    public boolean basketOffersOnly;

    @SerializedName("DiscountOnly")
    public boolean discountOnly;

    @SerializedName("ShopsFilter")
    public List<IdAndName> shopsFilters;

    @SerializedName("CityId")
    @Nullable
    public Integer cityId;

    @SerializedName("MinPrice")
    @Nullable
    public Integer minPrice;

    @SerializedName("MaxPrice")
    @Nullable
    public Integer maxPrice;
}
