/*
 * Gson-mapped target view name. Equality and hashing both use only view, so two instances with the
 * same name, or both with null, are equal.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pl.zallavan.model.utils.ValueUtils;

public class ActionAppView implements Serializable {
    public static final String HOME = "HomePage";
    public static final String DISCOUNTS = "Discounts";
    @SerializedName("View")
    public String view;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals one of this
        // class.
        if (o == null || getClass() != o.getClass()) return false;
        ActionAppView that = (ActionAppView) o;
        return ValueUtils.areEqual(view, that.view);
    }

    @Override
    public int hashCode() {
        return view != null ? view.hashCode() : 0;
    }
}
