/*
 * Compound row for one user: it inflates its layout into itself, keeps references to the avatar,
 * star, name, rank and time-span children, and creates a presenter from this view and the
 * application component.
 */
package pl.zallavan.redesign.product.questions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pl.zallavan.ZallavanApplicationBase
import pl.zallavan.R
import xm.UserItemPresenter

class UserItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Property initializers and init blocks run in declaration order, so the presenter is built
     * while the child view fields below are still unassigned.
     */
    val presenter = UserItemPresenter(this, ZallavanApplicationBase.component())

    val avatarImage: ImageView
    val avatarBackground: ImageView
    val starContainer: RelativeLayout
    val starBackgroundColor: ImageView
    val starBackgroundWhite: ImageView
    val starImage: ImageView
    val userName: TextView
    val userRank: TextView
    val timeSpan: TextView

    init {
        // Inflating with this as root attaches the layout's children to this view and returns it,
        // so every lookup below searches this view's own hierarchy.
        val view = LayoutInflater.from(context).inflate(R.layout.user_item_view, this)
        avatarImage = view.findViewById(R.id.avatar_image)
        avatarBackground = view.findViewById(R.id.avatar_background)
        starContainer = view.findViewById(R.id.star_container)
        starBackgroundColor = view.findViewById(R.id.star_background_color)
        starBackgroundWhite = view.findViewById(R.id.star_background_white)
        starImage = view.findViewById(R.id.star_image)
        userName = view.findViewById(R.id.user_name)
        userRank = view.findViewById(R.id.user_rank)
        timeSpan = view.findViewById(R.id.time_span)
    }
}
