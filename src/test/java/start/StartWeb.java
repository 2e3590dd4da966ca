package start;

import android.app.Activity;
import org.robolectric.android.controller.ActivityController;

/** StartApp's actions for the main screen: links, intents, JS bridges as the page calls them, sign-in (issues 5, 6, 8, 10). */
final class StartWeb {
    private StartWeb() {}

    /** Runs the named action and returns true, or returns false when the name is not one of these. */
    static boolean run(ActivityController<? extends Activity> controller, String name, String argument) throws Exception {
        switch (name) {
            default:
                return false;
        }
    }
}
