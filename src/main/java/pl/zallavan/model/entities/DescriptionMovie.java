/*
 * Holds a YouTube id and URL from JSON and derives cleaned copies: every '?' becomes '&', and the
 * bare id is the fixed id cut at its first '&'.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DescriptionMovie implements Serializable {
    @SerializedName("YouTubeId")
    public String youTubeId;
    @SerializedName("YouTubeUrl")
    public String youTubeUrl;

    public String getFixedYouTubeId() {
        if (youTubeId != null) {
            return youTubeId.replaceAll("\\?", "&");
        }
        return null;
    }

    public String getFixedYouTubeUrl() {
        if (youTubeUrl != null) {
            return youTubeUrl.replaceAll("\\?", "&");
        }
        return null;
    }

    /**
     * Example: "abc?t=5" becomes "abc&t=5" and then "abc"; an id with no '&' comes back whole, and
     * a null id gives null.
     */
    public String getOnlyYouTubeId() {
        if (getFixedYouTubeId() != null) {
            int index = getFixedYouTubeId().indexOf("&");
            return index == -1 ? getFixedYouTubeId() : getFixedYouTubeId().substring(0, index);
        }
        return null;
    }
}
