/*
 * NestedScrollView whose touch scrolling can be switched off. While it is locked, it neither
 * intercepts nor handles touch events, so it never drags. Scrolling started from code is not gated
 * by the flag.
 */
package pl.zallavan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class LockableNestedScrollView extends NestedScrollView {

    private boolean scrollable = true;

    public LockableNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public LockableNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        // Short-circuit: when locked, the superclass is never called, so it keeps no drag state
        // from these events.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }

    /**
     * Enabled by default; the change applies from the next touch event.
     */
    public void setScrollingEnabled(boolean enabled) {
        scrollable = enabled;
    }

}
