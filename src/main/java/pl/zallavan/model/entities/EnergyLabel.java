/*
 * Gson holder for an energy label's document URL, image URL and text; the private fields have
 * getters only and are filled by reflection from the annotated JSON keys.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class EnergyLabel implements Serializable {

    @SerializedName("DocumentUrl")
    private String documentUrl;

    @SerializedName("ImageUrl")
    private String imageUrl;

    @SerializedName("Text")
    private String text;

    public final String getDocumentUrl() {
        return documentUrl;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getText() {
        return text;
    }
}
