/*
 * Gson model of a latitude and longitude pair. The fields have no setters and are filled only by
 * Gson, so an absent value reads as 0.0.
 */
package pl.zallavan.model.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Position of a reception point.
 */
public class Coordinates implements Serializable {

    @SerializedName("Latitude")
    private double latitude;

    @SerializedName("Longitude")
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
