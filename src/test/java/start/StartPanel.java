/*
 * Drives the debug panel as a user would. Each action builds a fresh DebugPanelActivity with no
 * intent and clicks or types in its views; show then idles, prints the panel's labels and
 * overwrites target/start-DebugPanelActivity.png. After an environment change, a second main
 * screen is built from a launcher intent to show which URL it now loads.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import pl.zallavan.R;
import pl.zallavan.lite.WebViewActivity;
import pl.zallavan.lite.views.DebugPanelActivity;

/** StartApp's actions for the debug panel: panel, env:NAME, apiurl:URL. */
final class StartPanel {
    private StartPanel() {}

    /** Runs the named action and returns true, or returns false when the name is not one of these. */
    static boolean run(ActivityController<? extends Activity> controller, String name, String argument) throws Exception {
        switch (name) {
            case "panel":
                show(open());
                return true;
            case "env": {
                DebugPanelActivity panel = open();
                // Any name not listed in radioFor chooses the "other" button; env:staging, for
                // example, clicks rb_other, types "staging" and applies it.
                int radio = radioFor(argument);
                panel.findViewById(radio).performClick();
                if (radio == R.id.rb_other) {
                    ((EditText) panel.findViewById(R.id.et_env_other)).setText(argument);
                    panel.findViewById(R.id.btn_apply_env_other).performClick();
                }
                show(panel);
                // A new main screen is built because the running one has already loaded its page;
                // the new one makes its first load after the change.
                WebViewActivity main = Robolectric.buildActivity(WebViewActivity.class,
                        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("[start] main screen now loads: "
                        + shadowOf((WebView) main.findViewById(R.id.webview)).getLastLoadedUrl());
                return true;
            }
            case "apiurl": {
                // The start command's own setting would win over the panel's: drop it first.
                System.clearProperty("zallavan.api.url");
                DebugPanelActivity panel = open();
                // The same button is clicked before and after the text is set, so the value typed
                // between the two clicks is the one it acts on.
                panel.findViewById(R.id.btn_edit_url).performClick();
                ((EditText) panel.findViewById(R.id.et_url_value)).setText(argument);
                panel.findViewById(R.id.btn_edit_url).performClick();
                show(panel);
                return true;
            }
            default:
                return false;
        }
    }

    private static DebugPanelActivity open() {
        return Robolectric.buildActivity(DebugPanelActivity.class).setup().get();
    }

    /**
     * Fixed names map to their radio buttons; everything else, the empty string included, maps to
     * rb_other.
     */
    private static int radioFor(String environment) {
        switch (environment) {
            case "prod": return R.id.rb_prod;
            case "int": return R.id.rb_int;
            case "mobidick": return R.id.rb_mobidick;
            case "mobidick2": return R.id.rb_mobidick2;
            case "mobidick3": return R.id.rb_mobidick3;
            default: return R.id.rb_other;
        }
    }

    private static void show(DebugPanelActivity panel) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("[start] debug panel: environment " + text(panel, R.id.tv_env_label)
                + ", API address " + text(panel, R.id.tv_url_value)
                + ", " + text(panel, R.id.btn_interceptor) + ", version " + text(panel, R.id.tv_version_value));
        StartApp.screenshot(panel, new File("target/start-DebugPanelActivity.png"));
    }

    private static String text(Activity activity, int id) {
        // Casts to TextView, which also reads a button's label, as for btn_interceptor.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
