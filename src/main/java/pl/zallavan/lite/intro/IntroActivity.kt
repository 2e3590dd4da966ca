/*
 * Shows a swipeable onboarding screen and records how the user leaves it. onCreate injects the
 * analytics tracker, wires the close and begin buttons, fills a ViewPager2 with the pages from
 * createIntroPages, links the dot indicator to it, and moves the close button and dots clear of
 * the system bars. The begin button is visible only while the last page is selected. Close records
 * the page index it was pressed on and finishes. Begin records its own event and finishes with a
 * slide-down exit animation.
 */
package pl.zallavan.lite.intro

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import javax.inject.Inject
import pl.zallavan.R
import pl.zallavan.lite.Application

class IntroActivity : AppCompatActivity() {
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    private lateinit var viewPager: ViewPager2
    private lateinit var closeButton: ImageButton
    private lateinit var beginButton: Button
    private lateinit var dotsIndicator: WormDotsIndicator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_intro)

        // Both button listeners read the lateinit analyticsTracker, so injection has to happen in
        // onCreate before any click can arrive.
        injectDependencies()

        closeButton = findViewById(R.id.close_button)
        beginButton = findViewById(R.id.begin_button)
        // This listener reads viewPager, which is assigned only below; that works because clicks
        // arrive only after onCreate has returned.
        closeButton.setOnClickListener {
            analyticsTracker.track(AnalyticsEvent.Close(viewPager.currentItem))
            finish()
        }
        beginButton.setOnClickListener {
            analyticsTracker.track(AnalyticsEvent.Begin)
            finishWithTransition()
        }

        viewPager = findViewById(R.id.viewPager)

        val introPages = createIntroPages()
        val adapter = IntroPageAdapter(introPages)
        viewPager.adapter = adapter

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Compares against the list size, so the button stays tied to the final page if
                // pages change; with three pages it shows at position 2.
                if (position == introPages.size - 1) {
                    // Alpha is reset to 0 first, so the 200 ms fade starts from transparent every
                    // time the last page is reached again.
                    beginButton.alpha = 0f
                    beginButton.visibility = View.VISIBLE
                    beginButton.animate().alpha(1f).setDuration(200).start()
                } else {
                    // INVISIBLE rather than GONE keeps the button's space in the layout while it
                    // is hidden.
                    beginButton.visibility = View.INVISIBLE
                }
            }
        })

        dotsIndicator = findViewById(R.id.dots_indicator)
        dotsIndicator.setViewPager2(viewPager)

        setupWindowInsets()
    }

    private fun createIntroPages(): List<IntroPageAdapter.IntroPage> {
        val titleP1 = getString(R.string.app_intro_title_p1)
        val descriptionP1 = getString(R.string.app_intro_description_p1)

        val titleP2 = getString(R.string.app_intro_title_p2)
        val descriptionP2 = getString(R.string.app_intro_description_p2)

        val titleP3 = getString(R.string.app_intro_title_p3)
        val descriptionP3 = getString(R.string.app_intro_description_p3)

        return listOf(
            IntroPageAdapter.IntroPage(
                image = R.drawable.intro_image_p1,
                title = titleP1,
                description = descriptionP1,
            ),

            IntroPageAdapter.IntroPage(
                image = R.drawable.intro_image_p2,
                title = titleP2,
                description = descriptionP2,
            ),

            IntroPageAdapter.IntroPage(
                image = R.drawable.intro_image_p3,
                title = titleP3,
                description = descriptionP3,
            )
        )
    }

    private fun finishWithTransition() {
        // The exit animation is set after finish(): API 34 and up uses overrideActivityTransition
        // with OVERRIDE_TRANSITION_CLOSE, older versions the deprecated overridePendingTransition,
        // both with no enter animation (0) and slide_down for the leaving screen.
        finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_CLOSE,
                0,
                R.anim.slide_down // current_activity_exit
            )
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(
                0,
                R.anim.slide_down // current_activity_exit
            )
        }
    }

    private fun injectDependencies() {
        (application as Application)
            .appComponent
            .injectIntro(this)
    }

    private fun setupWindowInsets() {
        // Sets the close button's top margin to the status bar height, replacing whatever top
        // margin the layout gave it.
        ViewCompat.setOnApplyWindowInsetsListener(closeButton) { _, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top

            val params = closeButton.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = top
            closeButton.layoutParams = params

            // Insets are returned as they came, so other views still receive them.
            insets
        }

        // The layout's bottom margin is read once, before any insets pass, so repeated passes add
        // the navigation bar height to the original value instead of stacking: a 16 px margin and
        // a 48 px bar give 64 px every time.
        val dotsBottomMargin = (dotsIndicator.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        ViewCompat.setOnApplyWindowInsetsListener(dotsIndicator) { _, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

            val params = dotsIndicator.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = dotsBottomMargin + bottom
            dotsIndicator.layoutParams = params

            insets
        }
    }
}
