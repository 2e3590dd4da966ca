/*
 * Gson wrapper whose only field is read from the JSON key "Inspirations", with a plain getter and
 * setter.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class InspirationsResponse implements Serializable {

    @SerializedName("Inspirations")
    private Inspirations inspirations;

    public final Inspirations getInspirations() {
        return inspirations;
    }

    public final void setInspirations(Inspirations inspirations) {
        this.inspirations = inspirations;
    }
}
