/*
 * Gson-mapped pickup point used as a BaseLocation: it exposes its id and coordinates and joins
 * street, building number and town into one address line.
 */
package pl.zallavan.model.entities.basket;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import pl.zallavan.model.oldentities.BaseLocation;

public class PointOfReception implements BaseLocation {
    @SerializedName("Id")
    @NonNull
    public long id;

    @SerializedName("Name")
    @NonNull
    public String name;

    @SerializedName("Latitude")
    @NonNull
    private double latitude;

    @SerializedName("Longitude")
    @NonNull
    private double longitude;

    @SerializedName("Town")
    @NonNull
    private String town;

    @SerializedName("Street")
    @NonNull
    private String street;

    @SerializedName("BuildingNumber")
    @Nullable
    private String buildingNumber;

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    /**
     * Null or empty parts are skipped. Street "Long St", number "5" and town "Avon" give "Long St
     * 5, Avon". Without a town the result is "Long St 5, " with the separator left at the end.
     * Without a street it is just "Avon".
     */
    @Override
    public String getCompiledAddress() {
        String compiled = "";
        if (street != null && street.length() > 0) {
            compiled += street + ((buildingNumber != null && buildingNumber.length() > 0) ? (" " + buildingNumber) : "") + ", ";
        }
        if (town != null && town.length() > 0) {
            compiled += town;
        }
        return compiled;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public double getReceptionCost() {
        // Returns -1 in every case, since no cost field is mapped for a reception point.
        return -1;
    }
}
