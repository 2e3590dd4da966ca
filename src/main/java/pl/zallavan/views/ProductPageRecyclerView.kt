/*
 * A RecyclerView that can single out one child view. Over that view's bounds, it intercepts a
 * touch only when RecyclerView's own logic wants to and the gesture detector reports a scroll that
 * is more horizontal than vertical. Elsewhere interception is unchanged.
 */
package pl.zallavan.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ProductPageRecyclerView(context: Context?, attrs: AttributeSet?) :
    RecyclerView(context!!, attrs) {
    private val mGestureDetector = GestureDetector(context, GestureListener())
    private var nonInterceptingTouchEventView: View? = null
    private val rect = Rect()

    init {
        setFadingEdgeLength(0)
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        val shouldInterceptTouch = super.onInterceptTouchEvent(e)
        nonInterceptingTouchEventView?.let { noInterceptView ->
            e?.let { motionEvent ->
                noInterceptView.getDrawingRect(rect)
                // The drawing rect is in the child's own coordinates, so it is shifted by the
                // child's position. For example, a 200-pixel-tall child at top 300 maps to
                // 300..500, and a touch at y 350 then counts as inside.
                rect.top = rect.top + noInterceptView.top
                rect.bottom = rect.bottom + noInterceptView.top
                rect.left = rect.left + noInterceptView.left
                rect.right = rect.right + noInterceptView.left
                if (rect.contains(motionEvent.x.toInt(), motionEvent.y.toInt())) {
                    // The detector is always fed the event, even when not intercepting
                    val gestureHandled = mGestureDetector.onTouchEvent(motionEvent)
                    // Both must be true, so a mostly vertical gesture over the child is left to
                    // the child.
                    return shouldInterceptTouch && gestureHandled
                }
            }
        }

        return shouldInterceptTouch
    }

    fun setNonInterceptingTouchEventView(nonInterceptingTouchEventView: View?) {
        // Passing null turns the special handling off.
        this.nonInterceptingTouchEventView = nonInterceptingTouchEventView
    }
}

private class GestureListener : GestureDetector.SimpleOnGestureListener() {
    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // For example, distanceX 10 and distanceY 4 gives true. Equal magnitudes give false.
        return Math.abs(distanceX) > Math.abs(distanceY)
    }
}
