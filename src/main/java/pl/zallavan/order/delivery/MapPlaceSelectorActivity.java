/*
 * Hosts the screen for choosing a delivery place on a map, picking between two fragment
 * implementations depending on whether Google Play services are usable on the device. The intent
 * extras feed both paths: onCreate takes the delivery method's name for the title, and the
 * fragment receives either the whole extras bundle or a DeliveryArguments built from three of its
 * entries. Permission results are also relayed over the application event bus as a
 * LocationPermissionEvent.
 */
package pl.zallavan.order.delivery;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import fl.DeliveryArguments;
import fl.DeliveryMapFragmentFactory;
import fl.MapPlaceFragment;

import pl.zallavan.ZallavanApplicationBase;
import pl.zallavan.model.entities.DeliveryMethod;
import pl.zallavan.model.events.permissions.LocationPermissionEvent;
import pl.zallavan.redesign.activity.ZallavanFragmentActivity;

import th.ActionBarMode;

public class MapPlaceSelectorActivity extends ZallavanFragmentActivity<Fragment> {

    /**
     * Filled from the "deliveryMethod" extra in onCreate and returned by getToolbarTitle, so it is
     * null before onCreate runs.
     */
    private String deliveryName;

    @Override
    protected void onStoragePermissionResult(int requestCode) {
        super.onStoragePermissionResult(requestCode);
        // After the base handling, the request code goes out on the app event bus for any
        // subscriber to act on.
        ZallavanApplicationBase.getAppComponent().getEventBus().post(new LocationPermissionEvent(requestCode));
    }

    @Override
    public String getToolbarTitle() {
        return deliveryName;
    }

    @Override
    public Fragment createFragment() {
        // The fragment is built once, and later calls return the stored instance.
        if (fragment == null) {
            int playServicesStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
            // When Play services report SUCCESS, MapPlaceFragment gets the intent extras unchanged
            // as its arguments.
            if (playServicesStatus == ConnectionResult.SUCCESS) {
                fragment = new MapPlaceFragment();
                fragment.setArguments(getIntent().getExtras());
            } else {
                // Otherwise the extras are unpacked by hand into DeliveryArguments; a missing
                // "pointOfReceptionId" reads as 0 through getLong's default.
                DeliveryMethod deliveryMethod = (DeliveryMethod) getIntent().getExtras().get("deliveryMethod");
                Object[] basketitems = (Object[]) getIntent().getExtras().get("basketitems");
                long pointOfReceptionId = getIntent().getExtras().getLong("pointOfReceptionId");
                DeliveryArguments deliveryArguments = new DeliveryArguments(deliveryMethod, basketitems, pointOfReceptionId);
                fragment = DeliveryMapFragmentFactory.create(deliveryArguments);
            }
        }
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        // The tag is MapPlaceFragment's class name even when the factory path built the fragment.
        return MapPlaceFragment.class.getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires a "deliveryMethod" extra holding a DeliveryMethod; its name sets both the
        // window title and the toolbar title.
        deliveryName = ((DeliveryMethod) getIntent().getExtras().getSerializable("deliveryMethod")).name;
        setTitle(deliveryName);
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
