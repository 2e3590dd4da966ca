/*
 * Frame layout that passes each click on itself to its first child view.
 */
package pl.zallavan.views.wishlist

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class WishlistCheckboxLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // With no children, getChildAt returns null and the click is dropped.
        setOnClickListener { getChildAt(0)?.callOnClick() }
    }
}
