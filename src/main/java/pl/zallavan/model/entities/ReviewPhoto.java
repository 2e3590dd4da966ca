/*
 * Gson model with three image addresses for one review photo, read from Small, Medium and
 * Original; any missing size stays null.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A photo attached to a review, in the sizes the API gives for product photos (see Photo).
 */
public class ReviewPhoto implements Serializable {

    @SerializedName("Small")
    public String small;

    @SerializedName("Medium")
    public String medium;

    @SerializedName("Original")
    public String original;
}
