/*
 * Builds a view tree by hand. A 200 by 300 receiver holds a bar over its top 100 px and a content
 * view below it. An overlay with the content's size and top margin sits over the lower part. A
 * touch is sent to the overlay, and the test checks that it is forwarded to whichever view of the
 * receiver lies under that point in the window.
 */
package pl.zallavan.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PassTroughTouchEventsViewTest {

    /** An overlay 100 px below the window's top passes a touch on to the receiver's view under it. */
    @Test
    public void touchBelowTheTopReachesTheViewUnderIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        FrameLayout receiver = new FrameLayout(activity);
        View bar = new View(activity);
        View content = new View(activity);
        List<String> touched = new ArrayList<>();
        // The bar records a touch and returns false, so it never consumes one. The content records
        // a touch and returns true, because add returns true.
        bar.setOnTouchListener((v, e) -> touched.add("bar") && false);
        content.setOnTouchListener((v, e) -> touched.add("content"));
        receiver.addView(bar, new FrameLayout.LayoutParams(200, 100));
        FrameLayout.LayoutParams below = new FrameLayout.LayoutParams(200, 200);
        below.topMargin = 100;
        receiver.addView(content, below);
        PassTroughTouchEventsView overlay = new PassTroughTouchEventsView(activity);
        overlay.setTouchReceiverView(receiver);
        root.addView(receiver, new FrameLayout.LayoutParams(200, 300));
        // The copy constructor keeps the 100 px top margin, so the overlay covers exactly the
        // content's area.
        root.addView(overlay, new FrameLayout.LayoutParams(below));
        activity.setContentView(root);
        // Idling lets layout run, so the views have their positions before the touch is sent.
        shadowOf(Looper.getMainLooper()).idle();

        long now = SystemClock.uptimeMillis();
        // Point (10, 20) on the overlay lies 120 px below the window top. That is inside the
        // content (100 to 300) and below the bar (0 to 100).
        overlay.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 20, 0));

        // Only the last entry is checked, so the result is the view the forwarded touch finally
        // reached.
        assertEquals("content", touched.get(touched.size() - 1));
    }
}
