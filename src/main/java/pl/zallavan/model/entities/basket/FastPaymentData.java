package pl.zallavan.model.entities.basket;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The Fast payment data.
 */
public final class FastPaymentData implements Serializable {

    /**
     * The Continue url.
     */
    @SerializedName("ContinueUrl")
    private String continueUrl;

    /**
     * The Is sandbox.
     */
    @SerializedName("IsSandbox")
    private Boolean sandbox;

    /**
     * The Token.
     */
    @SerializedName("Token")
    private String token;

    /**
     * Gets continue url.
     *
     * @return the continue url
     */
    @NonNull
    public final String getContinueUrl() {
        // Never null for callers: a missing URL becomes an empty string.
        return continueUrl == null ? "" : continueUrl;
    }

    /**
     * Gets sandbox.
     *
     * @return the sandbox
     */
    public final Boolean getSandbox() {
        // Boxed, so this is null when the flag is absent. Unboxing it directly would then throw
        // NullPointerException.
        return this.sandbox;
    }

    /**
     * Gets token.
     *
     * @return the token
     */
    public final String getToken() {
        // Unlike the URL, the token is returned as stored and may be null.
        return this.token;
    }

    /**
     * Sets continue url.
     *
     * @param continueUrl the continue url
     */
    public final void setContinueUrl(String continueUrl) {
        // Accepts null; getContinueUrl still returns an empty string then.
        this.continueUrl = continueUrl;
    }

    /**
     * Sets sandbox
     *
     * @param sandbox the value of sandbox
     */
    public final void setSandbox(Boolean sandbox) {
        this.sandbox = sandbox;
    }

    /**
     * Sets token
     * @param token the value of token
     */
    public final void setToken(String token) {
        this.token = token;
    }
}
