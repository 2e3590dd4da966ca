/*
 * Four rating scores of a product review, read by Gson and convertible to the older rating type.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

public class ProductRating {
    @SerializedName("Overall")
    public float overall;

    @SerializedName("Quality")
    public float quality;

    @SerializedName("Price")
    public float price;

    @SerializedName("Design")
    public float design;

    /**
     * Passes the scores in the order overall, quality, price, design.
     */
    public pl.zallavan.model.oldentities.ProductReview.Rating toOldRating() {
        return new pl.zallavan.model.oldentities.ProductReview.Rating(overall, quality, price, design);
    }
}
