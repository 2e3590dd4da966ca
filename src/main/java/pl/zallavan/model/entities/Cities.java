/*
 * Gson-mapped lists of all and of promoted locations; @Expose matters only when Gson is set to
 * require it.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Cities implements Serializable {
    @SerializedName("All")
    @Expose
    public List<Location> all;
    @SerializedName("Promoted")
    @Expose
    public List<Location> promoted;
}
