/*
 * Opens the discounts list in a fragment activity with its own menu and no title, tab or drawer.
 * The fragment is fed a Discounts value taken from the intent's bundle extra or built from this
 * activity.
 */
package pl.zallavan.discounts

import actionbar.ActionBarMode
import android.os.Bundle
import discountdata.Discounts
import discountlist.DiscountsFragment
import navigation.AppNavigator
import pl.zallavan.R
import pl.zallavan.redesign.activity.ZallavanFragmentActivity

class DiscountsActivity : ZallavanFragmentActivity<DiscountsFragment>() {

    private var params: Discounts? = null

    override fun openDefaultScreen() {
        AppNavigator.open(this, (fragment as DiscountsFragment).getDefaultScreen())
    }


    override fun getToolbarTitle(): String? {
        return null
    }

    override fun getNavigationTab(): ActionBarMode? {
        return null
    }

    override fun getMenuResId(): Int {
        return R.menu.discounts
    }

    override fun usesNavigationDrawer(): Boolean {
        return false
    }

    override fun getFragmentTag(): String {
        return DiscountsFragment::class.java.simpleName
    }

    override fun createFragment(): DiscountsFragment {
        return DiscountsFragment.newInstance(params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Filled before super.onCreate, so it is already in place if the base class builds the
        // fragment during creation; a missing extra falls back to Discounts(this).
        if (params == null) {
            params = intent?.getSerializableExtra("bundle") as Discounts? ?: Discounts(this)
        }

        super.onCreate(savedInstanceState)
    }
}
