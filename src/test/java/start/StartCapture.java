package start;

import android.app.Activity;
import org.robolectric.android.controller.ActivityController;

/** StartApp's actions for capture: a barcode or a picture delivered at the camera boundary (issue 7). */
final class StartCapture {
    private StartCapture() {}

    /** Runs the named action and returns true, or returns false when the name is not one of these. */
    static boolean run(ActivityController<? extends Activity> controller, String name, String argument) throws Exception {
        switch (name) {
            default:
                return false;
        }
    }
}
