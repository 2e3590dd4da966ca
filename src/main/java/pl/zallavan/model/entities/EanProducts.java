/*
 * Gson result of an EAN lookup: a validity flag and the matching products, both marked @Expose so
 * Gson setups that read only exposed fields still bind them.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EanProducts implements Serializable {

    @Expose
    @SerializedName("Products")
    public List<Product> products;

    @Expose
    @SerializedName("IsValidEan")
    public boolean isValidEan;
}
