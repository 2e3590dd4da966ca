/*
 * Shows the shopping cart inside the shared container activity, naming ShoppingCartFragment before
 * the presenter starts and swapping it back in on resume if another fragment is showing.
 */
package pl.zallavan.basket

import android.content.Intent
import cart.ShoppingCartFragment
import pl.zallavan.R
import pl.zallavan.redesign.activity.ZallavanContainerActivity

class ShoppingCartActivity : ZallavanContainerActivity() {
    override fun initPresenter() {
        intent.putExtra("pl.zallavan.fragment", ShoppingCartFragment::class.java.canonicalName)
        super.initPresenter()
    }

    override fun getToolbarTitle(): String = getString(R.string.shoppingCartTitle)

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Keeps intent pointing at the newest delivery for later reads.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        if (currentFragment !is ShoppingCartFragment) {
            FragmentSwitcher.replace(this, ShoppingCartFragment())
        }
    }
}
