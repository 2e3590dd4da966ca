/*
 * Hosts the reset password screen in a fragment-hosting activity with a fixed toolbar title, the
 * shared edit menu, no navigation drawer and no navigation tab; the fragment is created fresh and
 * is tagged with its class name.
 */
package pl.zallavan.account.password.reset;

import jh.ResetPasswordFragment;

import pl.zallavan.R;
import pl.zallavan.redesign.activity.ZallavanFragmentActivity;

import th.ActionBarMode;

public class ResetPasswordActivity extends ZallavanFragmentActivity<ResetPasswordFragment> {

	@Override
	public String getToolbarTitle() {
		return getString(R.string.reset_password_toolbar_title);
	}

	@Override
	public String getFragmentTag() {
		return ResetPasswordFragment.class.getName();
	}

	@Override
	public ResetPasswordFragment createFragment() {
		return new ResetPasswordFragment();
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
