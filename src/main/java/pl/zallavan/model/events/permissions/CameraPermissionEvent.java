/*
 * Camera permission result; PermissionEvent derives the granted flag from the grant code.
 */
package pl.zallavan.model.events.permissions;

public final class CameraPermissionEvent extends PermissionEvent {

    public CameraPermissionEvent(int grantResult) {
        super(grantResult);
    }
}
