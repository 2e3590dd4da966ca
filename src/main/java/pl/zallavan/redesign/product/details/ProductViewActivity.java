/*
 * Hosts one ProductViewFragment inside the shared ZallavanFragmentActivity frame and feeds the
 * base class the layout, menu, subtitle and fragment tag it asks for. The fragment is built from
 * the launching intent's extras. An activity-result launcher is registered when the activity is
 * constructed and handed out through getResultLauncher. Every returning result, whatever its code
 * or data, ends in ActivityHelper.onResultReceived. On each resume, the fragment's activity is set
 * up again through ActivityHelper.
 */
package pl.zallavan.redesign.product.details;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import pl.zallavan.R;
import pl.zallavan.redesign.activity.ZallavanFragmentActivity;
import pl.zallavan.utils.ActivityHelper;

import productview.ProductViewFragment;

import actionbar.ActionBarMode;

public class ProductViewActivity extends ZallavanFragmentActivity<ProductViewFragment> {

  private final ActivityResultLauncher<Intent> resultLauncher;

  public ProductViewActivity() {
    // Registration happens in the constructor because AndroidX requires launchers to be registered
    // before the activity reaches STARTED. Calling this later would throw.
    resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleResult);
  }

  /**
   * The result code and data are ignored; only the fact that a result came back matters here.
   */
  private void handleResult(ActivityResult result) {
    ActivityHelper.onResultReceived(this);
  }

  @Override
  public String getSubtitle() {
    return ActionBarMode.ProductDetails.instance.getName();
  }

  @Override
  public boolean usesNavigationDrawer() {
    return false;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.activity_product_detail;
  }

  @Override
  public void updateNotificationBadge() {
    super.updateNotificationBadge();
  }

  @Override
  public String getToolbarTitle() {
    return null;
  }

  @Override
  public boolean shouldAdjustLayout() {
    return true;
  }

  @Override
  public String getFragmentTag() {
    // Using the canonical class name gives one fixed tag for this fragment type, so the base class
    // can find an existing instance by that tag.
    return ProductViewFragment.class.getCanonicalName();
  }

  @Override
  public ProductViewFragment createFragment() {
    // Extras may be null when the intent carries none; they are passed on unchanged.
    return ProductViewFragment.newInstance(getIntent().getExtras());
  }

  public ActivityResultLauncher<Intent> getResultLauncher() {
    return resultLauncher;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs after super.onCreate, so the base setup is done before the toolbar background is
    // replaced.
    getToolbar().setBackground(getResources().getDrawable(R.drawable.toolbar_background));
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The inherited fragment field can still be null here, so setup is skipped in that case.
    if (fragment != null) ActivityHelper.setupFragmentActivity(fragment.getActivity());
  }

  @Override
  public int getMenuResId() {
    return R.menu.product_details_action_items;
  }
}
