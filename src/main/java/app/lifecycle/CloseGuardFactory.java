/*
 * Returns a new CloseGuard on every call; nothing is cached.
 */
package app.lifecycle;

import android.util.CloseGuard;

public final class CloseGuardFactory {

    public static CloseGuard create() {
        return new CloseGuard();
    }

}
