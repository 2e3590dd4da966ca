/*
 * Hosts a WishListFragment built by its newInstance factory in the shared fragment activity base,
 * with the wishlists menu, no navigation drawer, no navigation tab and no toolbar title.
 */
package pl.zallavan.wishlists

import actionbar.ActionBarMode
import pl.zallavan.R
import pl.zallavan.redesign.activity.ZallavanFragmentActivity

class WishListActivity : ZallavanFragmentActivity<WishListFragment>() {

    override fun createFragment(): WishListFragment = WishListFragment.newInstance()

    override fun getFragmentTag(): String = WishListFragment.javaClass.simpleName

    override fun usesNavigationDrawer(): Boolean = false

    override fun getNavigationTab(): ActionBarMode? = null

    override fun getMenuResId(): Int = R.menu.wishlists_menu

    override fun getToolbarTitle(): String? = null
}
