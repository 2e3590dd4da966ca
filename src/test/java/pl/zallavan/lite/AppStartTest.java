/*
 * Launches the main WebView screen as the launcher would. It checks that each start loads the
 * production site but starts the intro only on the first run. startedIntro drains the queue of
 * started activities looking for the intro component. A separate test applies navigation-bar
 * insets to the intro's dots twice and checks that the bottom margin adds the inset only once.
 */
package pl.zallavan.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import pl.zallavan.R;
import pl.zallavan.lite.intro.IntroActivity;
import testing.MainLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Idling after setup lets posted start work run, including the start of the intro.
     */
    private static ActivityController<WebViewActivity> launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static Intent startedIntro(WebViewActivity activity) {
        Intent next;
        // getNextStartedActivity removes each intent it returns, so other started activities are
        // skipped and consumed. The loop returns null once the queue is empty.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(IntroActivity.class.getName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void launcherLoadsProdSiteUrlAndIntroOnlyOnFirstRun() {
        ActivityController<WebViewActivity> first = launch();
        WebView webView = first.get().findViewById(R.id.webview);
        assertEquals("https://www.shop.example", shadowOf(webView).getLastLoadedUrl());
        assertNotNull(startedIntro(first.get()));
        // The first run ends when the start's migration step, in the background, clears the old data.
        MainLooper.idleUntil(() -> !first.get().getPreferencesManager().isFirstRun());
        // The first screen is destroyed before the second launch.
        first.pause().stop().destroy();

        ActivityController<WebViewActivity> second = launch();
        assertNull(startedIntro(second.get()));
    }

    @Test
    public void introDotsStayAboveTheNavigationBarWhenInsetsComeAgain() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        View dots = intro.findViewById(R.id.dots_indicator);
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 48)).build();
        ViewCompat.dispatchApplyWindowInsets(dots, insets);
        // Applied twice on purpose: a listener that adds the inset to the current margin would end
        // at 24dp + 96 instead of 24dp + 48.
        ViewCompat.dispatchApplyWindowInsets(dots, insets);
        // The base margin of 24dp in pixels; at density 1.0 that is 24, so the expected bottom
        // margin would be 72.
        int margin = Math.round(24 * intro.getResources().getDisplayMetrics().density);
        assertEquals(margin + 48, ((ViewGroup.MarginLayoutParams) dots.getLayoutParams()).bottomMargin);
    }
}
