/*
 * Gson holder pairing an energy information card with an energy label; the fields are private with
 * getters only, so Gson fills them by reflection.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class EnergyClass implements Serializable {

    @SerializedName("InformationCard")
    private InformationCard card;

    @SerializedName("Label")
    private EnergyLabel label;

    public final InformationCard getCard() {
        return card;
    }

    public final EnergyLabel getLabel() {
        return label;
    }
}
