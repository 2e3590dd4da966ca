/*
 * Location permission result; PermissionEvent derives the granted flag from the grant code.
 */
package pl.zallavan.model.events.permissions;

public final class LocationPermissionEvent extends PermissionEvent {

    public LocationPermissionEvent(int grantResult) {
        super(grantResult);
    }
}
