/*
 * Hosts OfferInfoFragment and passes the intent extras straight through as its arguments. Back
 * presses go to the fragment instead of the default handling, so the fragment decides whether to
 * close its overlay, drop focus or finish.
 */
package pl.zallavan.order.offerinfo;

import pl.zallavan.redesign.activity.ZallavanFragmentActivity;

import th.ActionBarMode;

public class OfferInfoActivity extends ZallavanFragmentActivity<OfferInfoFragment> {

    @Override
    public String getToolbarTitle() {
        return getString(2131952312);
    }

    @Override
    public String getFragmentTag() {
        return OfferInfoFragment.class.getCanonicalName();
    }

    @Override
    public OfferInfoFragment createFragment() {
        return OfferInfoFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called here; the activity closes only when the fragment calls
        // finish.
        fragment.handleBackPress();
    }

    @Override
    public int getMenuResId() {
        return 2131689472;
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
