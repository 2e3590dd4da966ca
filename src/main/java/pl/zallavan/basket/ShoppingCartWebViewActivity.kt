/*
 * Shows the cart in a web view fragment with the home-only menu and no drawer or navigation tab.
 * The fragment is built once from the serializable bundle extra, and Back steps through the web
 * view's history before it closes the activity.
 */
package pl.zallavan.basket

import actionbar.ActionBarMode
import pl.zallavan.R
import pl.zallavan.redesign.activity.ZallavanFragmentActivity
import webview.UniversalWebViewFragment

class ShoppingCartWebViewActivity : ZallavanFragmentActivity<UniversalWebViewFragment>() {

    override fun getToolbarTitle(): String = getString(R.string.shoppingCartTitle)

    public override fun getFragmentTag(): String = UniversalWebViewFragment::class.java.simpleName

    override fun getNavigationTab(): ActionBarMode? = null

    override fun getMenuResId(): Int {
        return R.menu.onlyhome
    }

    override fun usesNavigationDrawer(): Boolean {
        return false
    }

    public override fun createFragment(): UniversalWebViewFragment {

        // Reuses an existing fragment, so repeated calls hand back the same instance.
        if (fragment == null) {

            fragment = UniversalWebViewFragment.newInstance(intent?.extras?.getSerializable("pl.zallavan.bundle"))

        }

        return fragment
    }

    override fun onBackPressed() {
        when {
            this.fragment.canGoBack() -> {
                this.fragment.goBack()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }
}
