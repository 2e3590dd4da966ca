/*
 * Shows one wish list in a SingleWishListFragment, copying the WishListBundle from the launching
 * intent into the fragment arguments and using the list name as the toolbar title. A static
 * callback receives the fragment's wish list state on back press and is cleared once the screen
 * finishes. Login state is captured at construction and checked on each resume.
 */
package pl.zallavan.wishlists.single

import actionbar.ActionBarMode
import android.os.Bundle
import bundles.WishListBundle
import callbacks.WishListCallback
import pl.zallavan.ZallavanApplicationBase
import pl.zallavan.R
import pl.zallavan.redesign.activity.ZallavanFragmentActivity
import java.io.Serializable

class SingleWishListActivity : ZallavanFragmentActivity<SingleWishListFragment>() {

    /**
     * Read once per instance, so a recreated activity takes the login state at its own creation.
     */
    private val wasLoggedIn = ZallavanApplicationBase.getAppComponent().userSession.isLoggedIn

    override fun onBackPressed() {
        fragment?.let {
            // The state is reported before the fragment's own back handling and before the
            // activity closes.
            callback?.onWishListUpdated(it.getWishListState())
            it.handleBackPressed()
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The callback is static, so clear it when this screen is finished; a recreated screen keeps it.
        if (isFinishing) callback = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Close the screen when the login state changed while it was in the background.
        if (ZallavanApplicationBase.getAppComponent().userSession.isLoggedIn != wasLoggedIn) {
            finish()
        }
    }

    override fun createFragment(): SingleWishListFragment {
        return SingleWishListFragment().apply {
            arguments = Bundle().apply {
                // getToolbarTitle reads the same key; a missing extra is stored as null.
                putSerializable("pl.zallavan.bundle", intent.extras?.get("pl.zallavan.bundle") as Serializable?)
            }
        }
    }

    override fun getFragmentTag(): String = SingleWishListFragment.javaClass.canonicalName

    override fun getMenuResId(): Int = R.menu.wishlists_menu

    override fun getToolbarTitle(): String? =
        (intent.extras?.get("pl.zallavan.bundle") as WishListBundle?)?.wishList?.name

    override fun usesNavigationDrawer(): Boolean = false

    override fun getNavigationTab(): ActionBarMode? = null

    companion object {
        var callback: WishListCallback? = null
    }
}
