/*
 * Hosts PaymentAndDeliveryFragment in the shared fragment activity, giving it a string-resource
 * title, a menu, the DEFAULT action bar mode and no navigation drawer.
 */
package pl.zallavan.order.delivery;

import fl.PaymentAndDeliveryFragment;

import pl.zallavan.redesign.activity.ZallavanFragmentActivity;

import th.ActionBarMode;

public class PaymentAndDeliveryActivity extends ZallavanFragmentActivity<PaymentAndDeliveryFragment> {

    @Override
    public String getToolbarTitle() {
        return getResources().getString(2131951950);
    }

    @Override
    public String getFragmentTag() {
        return PaymentAndDeliveryFragment.class.getSimpleName();
    }

    @Override
    public PaymentAndDeliveryFragment createFragment() {
        // Created lazily, so repeated calls return the same fragment instance.
        if (fragment == null) {
            fragment = new PaymentAndDeliveryFragment();
        }
        return fragment;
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
        return ActionBarMode.Kind.DEFAULT;
    }
}
