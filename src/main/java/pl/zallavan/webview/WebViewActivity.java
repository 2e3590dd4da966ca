/*
 * Hosts a single WebViewFragment inside the app's fragment-activity base, supplying the toolbar
 * title, fragment tag, menu and the absence of a drawer and navigation tab. Back presses go to the
 * web page's history before the activity closes.
 */
package pl.zallavan.webview;

import com.huawei.hms.maps.R;

import web.WebViewFragment;

import pl.zallavan.redesign.activity.ZallavanFragmentActivity;

import common.ActionBarMode;

public class WebViewActivity extends ZallavanFragmentActivity<WebViewFragment> {

    @Override
    public String getToolbarTitle() {
        return getString(R.string.app_name);
    }

    @Override
    public String getFragmentTag() {
        return WebViewFragment.class.getSimpleName();
    }

    @Override
    public WebViewFragment createFragment() {
        // The fragment is created once and then reused. The "pl.zallavan.bundle" extra is passed to
        // newInstance, or null when the activity has no intent.
        if (fragment == null) {
            fragment = WebViewFragment.newInstance(getIntent() == null ? null : getIntent().getSerializableExtra("pl.zallavan.bundle"));
        }
        return fragment;
    }

    @Override
    public int getMenuResId() {
        return 2131689482;
    }

    @Override
    public void onBackPressed() {
        // While the fragment has page history, back steps through it; the default back handling
        // closes the activity only when there is no fragment or no history left.
        if (fragment != null && fragment.canGoBack()) {
            fragment.goBack();
        } else {
            super.onBackPressed();
        }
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
