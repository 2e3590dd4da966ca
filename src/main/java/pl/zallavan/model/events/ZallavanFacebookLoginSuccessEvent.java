/*
 * Event carrying a raw byte-array session token and a flag that says whether it came from a login
 * request.
 */
package pl.zallavan.model.events;

public class ZallavanFacebookLoginSuccessEvent {

    public final byte[] sessionToken;
    public final boolean loginRequest;

    /**
     * The array is stored by reference, so later changes the sender makes to it show through.
     */
    public ZallavanFacebookLoginSuccessEvent(byte[] sessionToken, boolean loginRequest) {
        this.sessionToken = sessionToken;
        this.loginRequest = loginRequest;
    }
}
