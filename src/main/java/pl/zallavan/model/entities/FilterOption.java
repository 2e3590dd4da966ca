/*
 * One selectable value of a filter, with an id, a product count and an optional special value,
 * read by Gson or built in code. equals and hashCode both use all four fields, so options work as
 * set members and map keys, and toString returns the bare value.
 */
package pl.zallavan.model.entities;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FilterOption implements Serializable {
    @SerializedName("Id")
    private int id;

    @SerializedName("Value")
    private String value;

    @SerializedName("ProductsCount")
    private int productsCount;

    @SerializedName("SpecialValue")
    private String specialValue;

    /**
     * Shared placeholder with value "-", id and count 0 and no special value; since equals
     * compares fields, new FilterOption("-") equals it.
     */
    public static final FilterOption EMPTY_FILTER_OPTION = new FilterOption("-");

    /**
     * Leaves value null and id and count at 0; Gson then writes the JSON fields over these.
     */
    public FilterOption() {
        this(null, 0, 0);
    }

    public FilterOption(String value) {
        this(value, 0, 0);
    }

    public FilterOption(String value, int id, int productsCount) {
        this.value = value;
        this.id = id;
        this.productsCount = productsCount;
    }

    public int getId() {
        return id;
    }

    public int getProductsCount() {
        return productsCount;
    }

    @Nullable
    public String getSpecialValue() {
        return specialValue;
    }

    public String getValue() {
        return value;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProductsCount(int productsCount) {
        this.productsCount = productsCount;
    }

    public void setSpecialValue(String specialValue) {
        this.specialValue = specialValue;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FilterOption that = (FilterOption) o;

        if (id != that.id) return false;
        if (productsCount != that.productsCount) return false;
        // Null-safe: two null values match, but a null and a non-null do not.
        if (value != null ? !value.equals(that.value) : that.value != null) return false;
        return specialValue != null ? specialValue.equals(that.specialValue) : that.specialValue == null;

    }

    @Override
    public int hashCode() {
        // Built from the same four fields as equals, so equal options always share a hash code.
        int result = value != null ? value.hashCode() : 0;
        result = 31 * result + id;
        result = 31 * result + productsCount;
        result = 31 * result + (specialValue != null ? specialValue.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Returns null when value is null.
        return value;
    }
}
