/*
 * Gson model with the release string and the SDK level, both fixed at construction; current()
 * fills them from the running device's Build.VERSION.
 */
package pl.zallavan.model.entities;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The Android version sent with a push registration.
 */
public class OSVersion implements Serializable {

    @SerializedName("Release")
    public final String release;

    @SerializedName("SdkInt")
    public final int sdkInt;

    public OSVersion(String release, int sdkInt) {
        this.release = release;
        this.sdkInt = sdkInt;
    }

    public static OSVersion current() {
        return new OSVersion(Build.VERSION.RELEASE, Build.VERSION.SDK_INT);
    }
}
