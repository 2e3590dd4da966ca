/*
 * One price option as read by Gson. Boxed Float bounds stay null when the JSON omits them.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PriceOptions implements Serializable {

    /**
     * Expose only takes effect when the Gson instance excludes fields lacking it.
     */
    @Expose
    @SerializedName("MaxPrice")
    public Float maxPrice;

    @Expose
    @SerializedName("MinPrice")
    public Float minPrice;

    @Expose
    @SerializedName("Value")
    public String value;
}
