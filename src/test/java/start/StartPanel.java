package start;

import android.app.Activity;
import org.robolectric.android.controller.ActivityController;

/** StartApp's actions for the debug panel (issue 12). */
final class StartPanel {
    private StartPanel() {}

    /** Runs the named action and returns true, or returns false when the name is not one of these. */
    static boolean run(ActivityController<? extends Activity> controller, String name, String argument) throws Exception {
        switch (name) {
            default:
                return false;
        }
    }
}
