/*
 * Gson holder for the single DestinationUrl string that the WebView key of Action carries.
 */
package pl.zallavan.model.entities.mainpage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WebViewModel implements Serializable {

    @SerializedName("DestinationUrl")
    public String destinationUrl;
}
