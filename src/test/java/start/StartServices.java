package start;

import android.app.Activity;
import org.robolectric.android.controller.ActivityController;

/** StartApp's actions for host services: push messages, the install referrer, consent cookie, migration (issues 9, 11). */
final class StartServices {
    private StartServices() {}

    /** Runs the named action and returns true, or returns false when the name is not one of these. */
    static boolean run(ActivityController<? extends Activity> controller, String name, String argument) throws Exception {
        switch (name) {
            default:
                return false;
        }
    }
}
