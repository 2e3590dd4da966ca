/*
 * Gson-mapped product action with optional offer and shop filters and a basket-offers-only flag.
 */
package pl.zallavan.model.entities;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ActionProduct implements Serializable {
    @SerializedName("ProductId")
    public int productId;

    @SerializedName("ProductName")
    @Nullable
    public String productName;

    @SerializedName("OfferFilters")
    @Nullable
    List<Integer> offerFilters;

    @SerializedName("ShopsFilter")
    @Nullable
    public List<IdAndName> shopsFilters;

    @SerializedName("BasketOffersOnly")
    public boolean basketOffersOnly;

    /**
     * True only when offerFilters is non-null and contains the code 4; a missing list gives false.
     */
    public boolean hasAuthorizedManufacturersOnlyFilter() {
        return offerFilters != null && offerFilters.contains(4);
    }
}
