/*
 * Hosts the address list fragment, with layout adjustment turned on and no drawer. The fragment is
 * built from an AddressesListBundle when an intent is present. When the user presses back, the
 * fragment is told about it first and the activity then closes.
 */
package pl.zallavan.addresses;

import nh.AddressesListFragment;

import pl.zallavan.R;
import pl.zallavan.model.events.bundles.AddressesListBundle;
import pl.zallavan.redesign.activity.ZallavanFragmentActivity;

import th.ActionBarMode;

public class AddressesListActivity extends ZallavanFragmentActivity<AddressesListFragment> {

	@Override
	public String getToolbarTitle() {
		return getString(R.string.addresses_list_action_bar_title);
	}

	@Override
	public boolean shouldAdjustLayout() {
		return true;
	}

	@Override
	public String getFragmentTag() {
		return AddressesListFragment.class.getCanonicalName();
	}

	@Override
	public AddressesListFragment createFragment() {
		// With an intent but no "extra.bundle" extra, the cast passes null to newInstance; the
		// plain constructor is used only when there is no intent at all.
		if (getIntent() != null) {
			return AddressesListFragment.newInstance((AddressesListBundle) getIntent().getSerializableExtra("extra.bundle"));
		}
		else {
			return new AddressesListFragment();
		}
	}

	@Override
	public void onBackPressed() {
		// The fragment gets its back notification before finish(), so it can act while the
		// activity is still alive.
		fragment.onBackRequested();
		finish();
	}

	@Override
	public int getMenuResId() {
		return R.menu.edit_menu;
	}

	@Override
	public boolean usesNavigationDrawer() {
		return false;
	}

	@Override
	public ActionBarMode getNavigationTab() {
		return null;
	}
}
