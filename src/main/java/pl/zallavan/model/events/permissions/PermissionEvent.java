/*
 * Base for permission result events. Subclasses pass an Android grant result code, and the base
 * turns it into a boolean that getGranted returns.
 */
package pl.zallavan.model.events.permissions;

import android.content.pm.PackageManager;

public abstract class PermissionEvent {

    private final boolean granted;

    /**
     * Private, so subclasses must go through the int constructor. For example, PERMISSION_DENIED
     * (-1) yields false.
     */
    private PermissionEvent(boolean granted) {
        this.granted = granted;
    }

    // A grant result of 0 means the permission was granted
    public PermissionEvent(int grantResult) {
        this(grantResult == PackageManager.PERMISSION_GRANTED);
    }

    public final boolean getGranted() {
        return this.granted;
    }
}
