/*
 * Holds up to four URLs of one image in different sizes and picks one from the screen density of
 * the given Context. Each getter falls back to a smaller size when the Context is null.
 */
package pl.zallavan.model.entities;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class Photo implements Serializable {

    @SerializedName("Small")
    private String small;

    @SerializedName("Medium")
    private String medium;

    @SerializedName("Passage")
    private String passage;

    @SerializedName("Original")
    private String original;

    /**
     * Below DENSITY_HIGH (240 dpi) counts as a low-density screen. For example, a 160 dpi screen
     * takes the smaller image and a 320 dpi screen takes the larger.
     */
    private boolean shouldUseSmaller(final Context context) {

        final int dpi = context.getResources().getDisplayMetrics().densityDpi;
        return dpi < DisplayMetrics.DENSITY_HIGH;
    }

    /**
     * Low-density screens or a null context get medium, and any other screen gets original.
     */
    public String getGalleryImage(final Context context) {

        if (context == null) {
            return medium;
        }

        if (shouldUseSmaller(context)) {
            return medium;
        } else {
            return original;
        }
    }

    /**
     * Same choice one size down: small for low density or a null context, otherwise medium.
     */
    public String getListImage(final Context context) {

        if (context == null) {
            return small;
        }

        if (shouldUseSmaller(context)) {
            return small;
        } else {
            return medium;
        }
    }

    /**
     * A missing passage URL also falls back to medium, so a non-null passage is only returned on
     * screens of at least DENSITY_HIGH.
     */
    public String getPassageImage(final Context context) {

        if (passage == null || context == null) {
            return medium;
        }

        if (shouldUseSmaller(context)) {
            return medium;
        } else {
            return passage;
        }
    }

    public String getMedium() {
        return medium;
    }

    public String getOriginal() {
        return original;
    }

    public String getSmall() {
        return small;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setPassage(String passage) {
        this.passage = passage;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    /**
     * Uses instanceof rather than a class check, so a subclass instance with the same four URLs
     * counts as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Photo)) return false;
        Photo photo = (Photo) o;
        return Objects.equals(small, photo.small) && Objects.equals(medium, photo.medium)
                && Objects.equals(passage, photo.passage) && Objects.equals(original, photo.original);
    }

    /**
     * Hashes the same four fields equals compares, keeping the two consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hash(small, medium, passage, original);
    }
}
