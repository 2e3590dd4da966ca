package pl.zallavan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

/**
 * SwipeRevealLayout that sizes both of its layers to the largest child.
 */
public class MeasuredSwipeRevealLayout extends SwipeRevealLayout {

    /**
     * Constructor for the layout
     *
     * @param context Current context the layout is associated with
     */
    public MeasuredSwipeRevealLayout(Context context) {
        super(context);
    }

    /**
     * Constructor for the layout which is called when inflated in an Xml file
     *
     * @param context Current context the layout is associated with
     * @param attrs   Attribute from Xml
     */
    public MeasuredSwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Secondary constructor for the layout which is called when inflated in an Xml file
     *
     * @param context  Current context the layout is associated with
     * @param attrs    Attributes from Xml
     * @param defStyle Default style for the layout
     */
    public MeasuredSwipeRevealLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Needs at least two children. Fewer throws during measure.
        if (getChildCount() < 2) {
            throw new IllegalStateException("Layout must have two children");
        }

        ViewGroup.LayoutParams params = getLayoutParams();

        int widthMode  = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int desiredWidth  = 0;
        int desiredHeight = 0;
        int measuredWidth = 0;
        int measuredHeight = 0;

        // first find the largest child

        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            final ViewGroup.LayoutParams childParams = child.getLayoutParams();
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // With a left or right drag edge, wrap_content children decide the height and the
            // others only give a fallback. Width works the same way for top or bottom edges.
            if (childParams.height == ViewGroup.LayoutParams.WRAP_CONTENT && (getDragEdge() == DRAG_EDGE_LEFT || getDragEdge() == DRAG_EDGE_RIGHT)) {
                desiredHeight = Math.max(child.getMeasuredHeight(), desiredHeight);
            } else {
                measuredHeight = Math.max(child.getMeasuredHeight(), measuredHeight);
            }
            if (childParams.width == ViewGroup.LayoutParams.WRAP_CONTENT && (getDragEdge() == DRAG_EDGE_TOP || getDragEdge() == DRAG_EDGE_BOTTOM)) {
                desiredWidth = Math.max(child.getMeasuredWidth(), desiredWidth);
            } else {
                measuredWidth = Math.max(child.getMeasuredWidth(), measuredWidth);
            }

        }
        // If nothing qualified, or all qualifying sizes were 0, the other children's maximum is
        // used. Example: with a left edge, a wrap_content height of 0 and a fixed height of 120
        // give 120.
        if (desiredHeight == 0) {
            desiredHeight = measuredHeight;
        }
        if (desiredWidth == 0) {
            desiredWidth = measuredWidth;
        }

        // create new measure spec using the largest child width
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(desiredWidth, widthMode);
        // Height is forced to EXACTLY so every child is re-measured to one height. Width keeps the
        // parent's mode.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY);

        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

        // measure children again
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);

            ViewGroup.LayoutParams childParams = child.getLayoutParams();
            if (childParams != null) {
                // Changes the children's layout params: non-wrap heights and match_parent widths
                // become fixed pixel values, and they stay that way in later passes.
                if (childParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    childParams.height = measuredHeight;
                }

                if (childParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                    childParams.width = measuredWidth;
                }
            }

            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }

        // Setup overall width and height

        int width = desiredWidth + getPaddingLeft() + getPaddingRight();
        int height = desiredHeight + getPaddingTop() + getPaddingBottom();

        // When a mode is EXACTLY, the size stays the largest child's. Otherwise padding is added
        // and AT_MOST caps the result. Example: desired width 300 with 16 padding on each side
        // gives 332 under UNSPECIFIED and min(332, 300) = 300 under AT_MOST.
        if (widthMode != MeasureSpec.EXACTLY) {
            // MATCH_PARENT under a non-exact spec uses the largest child's size without padding.
            if (params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                width = measuredWidth;
            }

            if (widthMode == MeasureSpec.AT_MOST) {
                measuredWidth = Math.min(width, measuredWidth);
            } else {
                measuredWidth = width;
            }
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                height = measuredHeight;
            }

            if (heightMode == MeasureSpec.AT_MOST) {
                measuredHeight = Math.min(height, measuredHeight);
            } else {
                measuredHeight = height;
            }
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
