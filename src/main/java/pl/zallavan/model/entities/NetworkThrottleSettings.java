package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Network throttle settings simulation
 */
public class NetworkThrottleSettings implements Serializable {

    /**
     * To enable it change this setting
     */
    @SerializedName("isEnabled")
    public boolean isEnabled;

    /**
     * Network request delay in ms
     */
    @SerializedName("requestDelayInMs")
    public long requestDelayInMs;

    /**
     * Network response delay in ms
     */
    @SerializedName("responseDelayInMs")
    public long responseDelayInMs;

    /**
     * Network packet loss percentage
     */
    @SerializedName("packetLossPercentage")
    public float packetLossPercentage;

    /**
     * Everything starts off: disabled, 0 ms delays, 0 loss. Gson keeps these values for keys
     * missing from the JSON.
     */
    public NetworkThrottleSettings() {
    }

    /**
     * Values are stored exactly as given. No range check is made on the delays or the loss.
     */
    public NetworkThrottleSettings(boolean isEnabled,
                                   long requestDelayInMs,
                                   long responseDelayInMs,
                                   float packetLossPercentage) {
        this.isEnabled = isEnabled;
        this.requestDelayInMs = requestDelayInMs;
        this.responseDelayInMs = responseDelayInMs;
        this.packetLossPercentage = packetLossPercentage;
    }
}
