/*
 * Compound row of vote controls: up-vote and down-vote counts, each with an icon, plus report and
 * answer actions. Construction reads the show_answer attribute, inflates the layout and applies
 * typefaces. Callers then attach click callbacks, set counts with setVotes and colour both sides
 * with setVoteStatus. The showAnswer and showReport properties switch those two actions between
 * visible and gone.
 */
package pl.zallavan.redesign.product.questions

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import en.VoteStatus
import pl.zallavan.R
import pl.zallavan.views.TypefaceProvider

class VoteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Backing fields for showReport and showAnswer; both start false.
     */
    private var mShowReport: Boolean = false
    private var mShowAnswer: Boolean = false

    /**
     * Each lookup runs once, on first access, and its result is kept for later calls.
     */
    private val upVoteLayout by lazy {
        findViewById<View>(R.id.upVoteLayout)
    }
    private val upVoteImage by lazy {
        findViewById<ImageView>(R.id.upVoteImage)
    }
    private val upVoteText by lazy {
        findViewById<TextView>(R.id.upVoteText)
    }
    private val downVoteLayout by lazy {
        findViewById<View>(R.id.downVoteLayout)
    }
    private val downVoteImage by lazy {
        findViewById<ImageView>(R.id.downVoteImage)
    }
    private val downVoteText by lazy {
        findViewById<TextView>(R.id.downVoteText)
    }
    private val reportView by lazy {
        findViewById<TextView>(R.id.reportView)
    }
    private val answerView by lazy {
        findViewById<TextView>(R.id.answerView)
    }

    /**
     * Colours are resolved once, on first use, from the view's context: green marks a like, the
     * warn colour a dislike, and gray an unselected side.
     */
    private val greenColor by lazy {
        ContextCompat.getColor(context, R.color.zallavan_green)
    }
    private val redColor by lazy {
        ContextCompat.getColor(context, R.color.zallavan_warn)
    }
    private val grayColor by lazy {
        ContextCompat.getColor(context, R.color.gray_color)
    }

    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.VoteView, 0, 0
        ).apply {
            // The finally block recycles the typed array even if reading fails; when the attribute
            // is absent, the value is false.
            try {
                mShowAnswer = getBoolean(R.styleable.VoteView_show_answer, false)
            } finally {
                recycle()
            }
        }
        // Inflation happens after the attribute is read and before bind(), so the lazy lookups
        // find the inflated children; the attribute's value is then applied to the answer view.
        LayoutInflater.from(context).inflate(R.layout.item_vote, this)
        bind()
        showAnswer = mShowAnswer
    }

    private fun bind(){
        TypefaceProvider.bind(this)
    }

    /**
     * Setting true shows the answer action; false uses GONE, so the action takes no space in the
     * row.
     */
    var showAnswer: Boolean
        get() = mShowAnswer
        set(value) {
            mShowAnswer = value
            if (mShowAnswer)
                answerView.visibility = View.VISIBLE
            else
                answerView.visibility = View.GONE
        }

    /**
     * Init never assigns this property, so the report view keeps the inflated layout's visibility
     * until the first assignment; until then the getter returns false.
     */
    var showReport: Boolean
        get() = mShowReport
        set(value) {
            mShowReport = value
            if (showReport)
                reportView.visibility = View.VISIBLE
            else
                reportView.visibility = View.GONE
        }

    /**
     * Each call replaces any earlier listener on the up-vote area, because a view holds only one
     * click listener.
     */
    fun onUpVoteClicked(listener: () -> Unit) {
        upVoteLayout.setOnClickListener { listener() }
    }

    fun onDownVoteClicked(listener: () -> Unit) {
        downVoteLayout.setOnClickListener { listener() }
    }

    fun onReportClicked(listener: () -> Unit) {
        reportView.setOnClickListener { listener() }
    }

    fun onAnswerClicked(listener: () -> Unit) {
        answerView.setOnClickListener { listener() }
    }

    /**
     * Sets the text colour and tints the icon with SRC_IN, which keeps the icon's shape but
     * replaces its colours; both views are then invalidated and laid out again.
     */
    private fun setColor(pair: Pair<TextView, ImageView>, color: Int) {
        pair.first.setTextColor(color)
        pair.second.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        for (view in pair.toList()) {
            view.invalidate()
            view.requestLayout()
        }
    }

    /**
     * Colours each side separately: for DISLIKE the up pair turns gray and the down pair red, and
     * for NONE both pairs are gray.
     */
    fun setVoteStatus(voteStatus: VoteStatus) {
        when (voteStatus) {
            VoteStatus.NONE -> {
                setColor(
                    upVoteText to upVoteImage, grayColor
                )
                setColor(
                    downVoteText to downVoteImage, grayColor
                )
            }
            VoteStatus.LIKE -> {
                setColor(
                    upVoteText to upVoteImage, greenColor
                )
                setColor(
                    downVoteText to downVoteImage, grayColor
                )
            }
            VoteStatus.DISLIKE -> {
                setColor(
                    upVoteText to upVoteImage, grayColor
                )
                setColor(
                    downVoteText to downVoteImage, redColor
                )
            }
        }
    }

    /**
     * Counts are shown as plain decimals, for example setVotes(12, 3) shows "12" and "3", with no
     * grouping or abbreviation.
     */
    fun setVotes(upVotes: Int, downVotes: Int) {
        upVoteText.text = upVotes.toString()
        downVoteText.text = downVotes.toString()
    }
}
