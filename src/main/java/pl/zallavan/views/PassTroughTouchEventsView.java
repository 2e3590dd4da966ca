package pl.zallavan.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Overlay that re-dispatches its touches to touchReceiverView and to the views under the touch
 * point. Without a receiver it acts as a plain View.
 */
public class PassTroughTouchEventsView extends View {

    private static final String TAG = "PassTroughTouchEventsView";

    private View touchReceiverView;
    private List<View> views;

    public PassTroughTouchEventsView(Context context) {
        super(context);
    }

    public PassTroughTouchEventsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PassTroughTouchEventsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Walks children from the topmost (last) one down and prepends the path to the first leaf
     * whose global visible rect holds (x, y). Returns the group containing it, the leaf itself, or
     * null. An empty group returns null. x and y are compared as window coordinates.
     */
    public static View getHierarchy(View view, List<View> views, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup root = (ViewGroup)view;
            final int childCount = root.getChildCount();

            for (int i = childCount - 1; i >= 0; i--) {
                View v = root.getChildAt(i);
                View result = getHierarchy(v, views, x, y);
                if (result != null) {
                    views.add(0, result);
                    return view;
                }
            }

            return null;
        } else {
            Rect r = new Rect();
            view.getGlobalVisibleRect(r);
            return (r.contains(x, y) ? view : null);
        }
    }

    public View getTouchReceiverView() {
        return touchReceiverView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchReceiverView != null) {
            // The list is rebuilt for each event: the receiver first, then the path down to the
            // touched leaf.
            views.clear();
            // The event's coordinates are this view's own; the rects are the window's.
            int[] location = new int[2];
            getLocationInWindow(location);
            getHierarchy(touchReceiverView, views, (int) event.getX() + location[0], (int) event.getY() + location[1]);
            views.add(0, touchReceiverView);

            boolean done = false;
            boolean consumed = false;

            // dispatchTouchEvent goes outermost first and stops at the first view that handles it.
            for (View v : views) {
                if (!done && v.dispatchTouchEvent(event)) {
                    done = true;
                }
            }

            // onTouchEvent is then called in the same order. The first view that consumes the
            // event ends handling with true.
            for (View v : views) {
                if (!consumed && v.onTouchEvent(event)) {
                    consumed = true;
                    return true;
                }
            }

            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public void setTouchReceiverView(View touchReceiverView) {
        this.touchReceiverView = touchReceiverView;
        // The receiver must be set before any touch, because the view list is created only here.
        views = new ArrayList<>();
    }
}
