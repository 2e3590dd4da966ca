/*
 * One option of a range filter: its label, the ids it covers and a product count, all read by
 * Gson.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RangeOption implements Serializable {
    @SerializedName("Value")
    private String value;

    @SerializedName("Ids")
    private List<Integer> ids;

    /**
     * Has no getter or setter, so it is only filled by deserialization.
     */
    @SerializedName("ProductsCount")
    private int productsCount;

    public List<Integer> getIds() {
        return ids;
    }

    public String getValue() {
        return value;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the label itself so the option prints as its value, which is null when the JSON
     * omits "Value".
     */
    @Override
    public String toString() {
        return value;
    }

}
