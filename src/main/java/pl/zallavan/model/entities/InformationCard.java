/*
 * Gson holder for an information card's document URL and text; the private fields have getters but
 * no setters.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class InformationCard implements Serializable {

    @SerializedName("DocumentUrl")
    private String documentUrl;

    @SerializedName("Text")
    private String text;

    public final String getDocumentUrl() {
        return documentUrl;
    }

    public final String getText() {
        return text;
    }
}
