/*
 * Hosts the orders list screen in a fragment-hosting activity with the navigation drawer enabled,
 * the shared edit menu and no navigation tab.
 */
package pl.zallavan.account.orders;

import hh.OrdersListFragment;

import pl.zallavan.R;
import pl.zallavan.redesign.activity.ZallavanFragmentActivity;

import th.ActionBarMode;

public class OrdersListActivity extends ZallavanFragmentActivity<OrdersListFragment> {

	@Override
	public String getToolbarTitle() {
		return getString(R.string.orders_list_action_bar_title);
	}

	@Override
	public String getFragmentTag() {
		return OrdersListFragment.class.getCanonicalName();
	}

	@Override
	public OrdersListFragment createFragment() {
		// Stores the new fragment in the inherited field as well as returning it, so later code in
		// this activity can reach it.
		fragment = new OrdersListFragment();
		return fragment;
	}

	@Override
	public int getMenuResId() {
		return R.menu.edit_menu;
	}

	@Override
	public boolean usesNavigationDrawer() {
		return true;
	}

	@Override
	public ActionBarMode getNavigationTab() {
		return null;
	}
}
