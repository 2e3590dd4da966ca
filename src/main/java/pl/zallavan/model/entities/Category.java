/*
 * Gson-mapped category: name, id, subcategory and restriction flags, default view and sort
 * settings and visual-search options. It acts as a BreadcrumbItem through getId and getName, and
 * equality and hashing use only name and id. The shorter constructors all chain to the
 * four-argument one and leave the other fields at their defaults. getProductSorting and
 * isVisualSearchEnabledForProductListing derive results from the stored ints on each call.
 */
package pl.zallavan.model.entities;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sorting.ProductSorting;

public class Category implements Serializable, BreadcrumbItem {
    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @SerializedName("Name")
    public String name;

    @SerializedName("HasSubcategories")
    public boolean hasSubcategories;

    @SerializedName("Id")
    public String id;

    @SerializedName("IsRestricted")
    public boolean isRestricted;

    @SerializedName("DefaultViewType")
    public int defaultViewType;

    @SerializedName("DefaultSortType")
    public int defaultSortType;

    @SerializedName("DefaultSortDirection")
    public int defaultSortDirection;

    @SerializedName("VisualSearchPlacements")
    @Nullable
    public Integer visualSearchPlacements;

    @SerializedName("IsVisualSearchEnabled")
    public boolean isVisualSearchEnabled;

    public Category(String id, String name) {
        this(id, name, false, false);
    }

    /**
     * Leaves name null, and equals treats a null name as a value, so new Category("12") does not
     * equal new Category("12", "Toys").
     */
    public Category(String id) {
        this(id, null);
    }

    public Category(String id, String name, boolean hasSubcategories, boolean isRestricted) {
        this.name = name;
        this.hasSubcategories = hasSubcategories;
        this.id = id;
        this.isRestricted = isRestricted;
    }

    public Category() {
        this(null, null, false, false);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Category)) return false;

        Category category = (Category) o;

        // Null-aware field checks: two null names match, but a null and a non-null name do not.
        if (name != null ? !name.equals(category.name) : category.name != null) return false;
        return id != null ? id.equals(category.id) : category.id == null;
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        return result;
    }

    /**
     * Any underscore in the id marks a filter category. For example, "12_5" gives true and "12"
     * gives false, and a null id gives false.
     */
    public boolean isFilterCategory() {
        return id != null && id.contains("_");
    }

    /**
     * Passes the two raw default sort ints to ProductSorting.of.
     */
    public ProductSorting getProductSorting() {
        return ProductSorting.of(defaultSortType, defaultSortDirection);
    }

    public boolean isVisualSearchEnabledForProductListing() {
        // The placements value is a bit mask. The result is true only when the enabled flag is set
        // and the mask is non-null with the PRODUCT_LISTING bit set.
        return isVisualSearchEnabled && visualSearchPlacements != null && (visualSearchPlacements & VisualSearchPlacementEnum.PRODUCT_LISTING.value) > 0;
    }
}
