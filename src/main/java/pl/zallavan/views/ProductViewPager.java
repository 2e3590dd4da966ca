/*
 * ViewPager with swiping turned off: it never intercepts touches and consumes every touch it
 * receives without paging. canScroll treats PassTroughTouchEventsView children as able to scroll.
 */
package pl.zallavan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ProductViewPager extends ViewPager {
	public ProductViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		return v instanceof PassTroughTouchEventsView || super.canScroll(v, checkV, dx, x, y);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Children always get the touch stream, so the pager never takes over a drag.
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning true without calling super swallows the event, so pages can't be dragged.
		return true;
	}
}
