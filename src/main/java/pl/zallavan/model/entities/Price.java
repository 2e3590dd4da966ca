/*
 * Gson model pairing a price-filter name with its array of options.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Price implements Serializable {

    @SerializedName("Name")
    public String name;

    @SerializedName("Options")
    public PriceOptions[] options;
}
