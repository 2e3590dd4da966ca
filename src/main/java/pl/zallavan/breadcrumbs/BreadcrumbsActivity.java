/*
 * Hosts the breadcrumbs fragment, built from a BreadcrumbsBundle passed in the intent, with no
 * menu, no drawer and no navigation tab. If the bundle is missing, the activity reports an
 * exception through the event bus and closes instead of showing the screen.
 */
package pl.zallavan.breadcrumbs;

import pl.zallavan.ZallavanApplicationBase;
import pl.zallavan.R;
import pl.zallavan.model.events.CrashlyticsEvent;
import pl.zallavan.model.events.bundles.BreadcrumbsBundle;
import pl.zallavan.redesign.activity.ZallavanFragmentActivity;

import th.ActionBarMode;

public class BreadcrumbsActivity extends ZallavanFragmentActivity<BreadcrumbsFragment> {

	@Override
	public String getToolbarTitle() {
		return getString(R.string.breadcrumbs_toolbar_title);
	}

	@Override
	public String getFragmentTag() {
		return "BreadcrumbsFragment";
	}

	@Override
	public BreadcrumbsFragment createFragment() {
		getIntent().getSerializableExtra("breadcrumbs_bundle");
		// An existing fragment is reused as is; a new one is built only when the field is still
		// null.
		if (fragment == null) {
			BreadcrumbsBundle breadcrumbsBundle = (BreadcrumbsBundle) getIntent().getSerializableExtra("breadcrumbs_bundle");
			if (breadcrumbsBundle != null) {
				fragment = BreadcrumbsFragment.newInstance(breadcrumbsBundle);
			} else {
				// Posts the missing bundle as a crash report event before finishing, and the
				// method then returns null.
				ZallavanApplicationBase.getAppComponent().getEventBus().post(new CrashlyticsEvent(new Exception("BreadcrumbsBundle is null")));
				finish();
			}
		}
		return fragment;
	}

	@Override
	public int getMenuResId() {
		// Zero is returned as the menu resource, where the other activities return the shared edit
		// menu.
		return 0;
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
