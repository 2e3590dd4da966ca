/*
 * FrameLayout that moves its first child vertically by 70% of the scroll offset passed to
 * onScrollY, so the child lags behind the scroll for a parallax effect.
 */
package pl.zallavan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ParallaxContainer extends FrameLayout {

    private static final float PARALLAX_FACTOR = .7f;

    private View child;

    public ParallaxContainer(Context context) {
        super(context);
    }

    public ParallaxContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParallaxContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onScrollY(int y) {
        if (child == null) {
            // The first child is looked up lazily and cached; until one exists, calls do nothing.
            child = getChildAt(0);
        }

        if (child != null) {
            // Example: y = 100 gives a translationY of 70.
            child.setTranslationY(y * PARALLAX_FACTOR);
        }
    }
}
