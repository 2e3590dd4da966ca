/*
 * Hosts the shop pager screen without a navigation drawer. The intent's "bundle" extra carries a
 * ShopInfo, which titles the toolbar and is handed to the single ShopPagerFragment. Back presses
 * go to the fragment first. The home button either feeds the drawer toggle, when its indicator is
 * on, or pops the fragment back stack before falling back to the base class. showBackButton and
 * showDrawerButton switch which of those applies.
 */
package pl.zallavan.redesign.shops;

import android.os.Bundle;
import android.view.MenuItem;

import pl.zallavan.R;
import pl.zallavan.redesign.activity.ZallavanFragmentActivity;
import pl.zallavan.utils.ReviewCountFormatter;
import tracking.TrackingScreens;

public class ShopViewActivity extends ZallavanFragmentActivity<ShopPagerFragment> {

	@Override
	public String getFragmentTag() {
		return "ShopViewFragment";
	}

	@Override
	public ShopPagerFragment createFragment() {
		// Reuses the cached fragment, so repeated calls return the same instance and only the
		// first call builds one.
		if (fragment == null) {
			fragment = ShopPagerFragment.Companion.newInstance();
		}
		return fragment;
	}

	@Override
	public String getSubtitle() {
		return TrackingScreens.Screen.SHOP.getValue();
	}

	@Override
	public String getToolbarTitle() {
		return "";
	}

	@Override
	public boolean usesNavigationDrawer() {
		return false;
	}

	public void showBackButton() {
		if (getSupportActionBar() != null)
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getDrawerToggle().setDrawerIndicatorEnabled(false);
	}

	public void showDrawerButton() {
		if (getSupportActionBar() != null)
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getDrawerToggle().setDrawerIndicatorEnabled(true);
	}

	@Override
	public void onBackPressed() {
		// The fragment gets first refusal; when it reports the press handled, the activity stays
		// open.
		if (fragment.handleBackPressed()) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without an intent there is no ShopInfo to read, so toolbar and fragment setup are
		// skipped.
		if (getIntent() == null)
			return;
		ShopInfo shopInfo = (ShopInfo) getIntent().getSerializableExtra("bundle");
		ReviewCountFormatter.setupToolbar(getToolbar(), getSupportActionBar(), this, shopInfo.name);
		fragment.setShopInfo(shopInfo);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// With the drawer indicator enabled, the toggle consumes the home tap; after
		// showBackButton turns it off, the tap falls through to the back-stack pop below.
		if (getDrawerToggle().isDrawerIndicatorEnabled() && getDrawerToggle().onOptionsItemSelected(item)) {
			return true;
		}
		if (item.getItemId() == android.R.id.home) {
			// Pops one fragment transaction if there is one; with an empty back stack the tap goes
			// to the base class.
			if (getSupportFragmentManager().popBackStackImmediate()) {
				return true;
			}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public int getMenuResId() {
		return R.menu.redesign_toolbar_menu;
	}
}
