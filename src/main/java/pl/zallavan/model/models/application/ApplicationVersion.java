/*
 * Describes one application version as Gson reads it: its version string, creation date, whether
 * an update is required, and the change rows listed for it.
 */
package pl.zallavan.model.models.application;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ApplicationVersion implements Serializable {

    @SerializedName("CreatedDate")
    @NonNull
    public String createdDate;

    @SerializedName("IsUpdateRequired")
    public boolean isUpdateRequired;

    @SerializedName("Rows")
    public List<ApplicationVersionRow> rows;

    @SerializedName("Version")
    @NonNull
    public String version;
}
