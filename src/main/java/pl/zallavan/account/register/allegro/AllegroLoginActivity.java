/*
 * Hosts the marketplace login fragment, built by the fragment's factory from the application
 * object, without a drawer or navigation tab. Any configuration change rebuilds the whole
 * activity.
 */
package pl.zallavan.account.register.allegro;

import android.content.res.Configuration;

import androidx.annotation.Nullable;

import pl.zallavan.R;
import pl.zallavan.redesign.activity.ZallavanFragmentActivity;

import th.ActionBarMode;

public class AllegroLoginActivity extends ZallavanFragmentActivity<AllegroLoginFragment> {

	@Override
	public String getToolbarTitle() {
		return getString(R.string.allegro_login_title);
	}

	@Override
	protected String getFragmentTag() {
		return AllegroLoginFragment.class.getSimpleName();
	}

	@Override
	protected AllegroLoginFragment createFragment() {
		// Stored in the inherited field as well as returned, so the activity keeps a reference to
		// the fragment it shows.
		fragment = AllegroLoginFragment.factory.create(getApplication());
		return fragment;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Recreating rebuilds the activity and its fragment from scratch after the configuration
		// update is applied.
		recreate();
	}

	@Override
	public int getMenuResId() {
		return R.menu.edit_menu;
	}

	@Override
	public boolean usesNavigationDrawer() {
		return false;
	}

	@Nullable
	@Override
	public ActionBarMode getNavigationTab() {
		return null;
	}

}
