/*
 * One entry of a version's change list, holding its importance and its type both as text and as a
 * numeric id.
 */
package pl.zallavan.model.models.application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApplicationVersionRow implements Serializable {

    public enum Type {
        FEATURE, FIX, IMPROVEMENT
    }

    @SerializedName("Importance")
    @NonNull
    public String importance;

    @SerializedName("ImportanceId")
    public int importanceId;

    @SerializedName("Message")
    @NonNull
    public String message;

    @SerializedName("Type")
    @NonNull
    public String type;

    @SerializedName("TypeId")
    public int typeId;

    @Nullable
    public Type getType() {
        // Matching is exact and case-sensitive: "feature" gives FEATURE but "Feature" returns
        // null. A null type throws NullPointerException, because a switch on a null String does
        // so. The numeric typeId is not consulted.
        switch (type) {
            case "feature": return Type.FEATURE;
            case "improvement": return Type.IMPROVEMENT;
            case "fix": return Type.FIX;
            default: return null;
        }
    }
}
