/*
 * Base activity that inflates a subclass-chosen layout, wires a DrawerLayout to a
 * DrawerMenuController and DrawerToggle, and forwards lifecycle and configuration events to them.
 * onCreate only sets the content view; initViews looks up the views and creates drawerMenu and
 * drawerToggle, which onPostCreate, onResume, onPause and onConfigurationChanged then dereference,
 * so subclasses must call initViews after super.onCreate. The start drawer is the left edge and
 * the end drawer the right. removeOptionalView strips the optional container and locks the end
 * drawer unless isDrawerEnabled is overridden to return true.
 */
package pl.zallavan.redesign.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import util.DisplayUtils;

import menu.MenuHelper;
import pl.zallavan.ZallavanApplicationBase;
import pl.zallavan.R;
import pl.zallavan.redesign.menu.DrawerMenuController;
import pl.zallavan.redesign.menu.DrawerToggle;

public abstract class BaseDrawerActivity extends AppCompatActivity {

  /**
   * Built once per activity from the application's menu provider and handed to the drawer
   * controller in initViews.
   */
  protected final MenuHelper                   menuHelper = new MenuHelper(
                                                              ZallavanApplicationBase.getInstance().getMenuProvider());
  DrawerMenuController                         drawerMenu;
  protected DrawerLayout                       drawerLayout;
  protected ConstraintLayout                   headerLayout;
  protected TextView                           headerTitle;
  protected TextView                           headerSubtitle;
  protected ImageView                          headerImage;
  protected ActionBarDrawerToggle              drawerToggle;
  protected View                               statusBarSpacer;

  public DrawerLayout getDrawerLayout() {
    return drawerLayout;
  }

  public ActionBarDrawerToggle getDrawerToggle() {
    return drawerToggle;
  }

  /**
   * Overriding layouts must still contain every id that initViews looks up, or those lookups
   * return null and the following calls fail.
   */
  @LayoutRes
  public int getLayoutResource() {
    return R.layout.base_drawer_activity;
  }

  /**
   * Default false makes removeOptionalView remove the optional container and lock the end drawer.
   */
  public boolean isDrawerEnabled() {
    return false;
  }

  public boolean isStartDrawerOpen() {
    try {
      // Any exception, such as drawerLayout still being null before initViews, is caught and
      // reported as a closed drawer.
      return drawerLayout.isDrawerOpen(Gravity.LEFT);
    } catch (Exception e) {
      e.getMessage();
      return false;
    }
  }

  public boolean isEndDrawerOpen() {
    try {
      return drawerLayout.isDrawerOpen(Gravity.RIGHT);
    } catch (Exception e) {
      e.getMessage();
      return false;
    }
  }

  public void openStartDrawer() {
    try {
      // DrawerLayout throws when no drawer view has this gravity; the catch turns that case into a
      // no-op.
      drawerLayout.openDrawer(Gravity.LEFT);
    } catch (Exception e) {
      e.getMessage();
    }
  }

  public void openEndDrawer() {
    try {
      drawerLayout.openDrawer(Gravity.RIGHT);
    } catch (Exception e) {
      e.getMessage();
    }
  }

  /**
   * LOCKED_CLOSED shuts the right drawer and blocks swipe-opening; UNLOCKED allows both again.
   * Needs initViews to have run.
   */
  public void setEndDrawerEnabled(boolean enabled) {
    if (enabled) {
      drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
    } else {
      drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
    }
  }

  protected void initViews() {
    drawerLayout = findViewById(R.id.drawer_layout);
    drawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.zallavanActionBar));
    drawerLayout.setFocusableInTouchMode(false);

    View drawerMenuView = findViewById(R.id.drawer_menu_container);
    this.drawerMenu = new DrawerMenuController(this, drawerLayout, drawerMenuView, menuHelper);
    // Created after drawerMenu because the toggle receives the controller.
    this.drawerToggle = new DrawerToggle(this, drawerLayout, drawerMenu);

    LinearLayout headerContainer = findViewById(R.id.menu_list_header);
    headerTitle = headerContainer.findViewById(R.id.menu_list_header_title);
    headerSubtitle = headerContainer.findViewById(R.id.menu_list_header_subtitle);
    headerImage = headerContainer.findViewById(R.id.menu_list_header_img);

    headerLayout = headerContainer
        .findViewById(R.id.menu_list_header_container);
    // The controller doubles as the header's click listener.
    headerLayout.setOnClickListener(drawerMenu);

    statusBarSpacer = findViewById(R.id.status_bar_spacer);
    // Pads the content below the status bar by giving the spacer exactly the status bar height.
    statusBarSpacer.getLayoutParams().height = DisplayUtils.getStatusBarHeight(this);

  }

  protected void removeOptionalView() {

    ViewGroup optionalContainer
        = findViewById(R.id.optional_drawer_menu_container);

    if (!isDrawerEnabled()) {

      // findViewById returns null when the layout has no optional container, so removal is skipped
      // then.
      if (optionalContainer != null) {
        ((ViewGroup) optionalContainer.getParent()).removeView(optionalContainer);
      }
      setEndDrawerEnabled(false);

      // The drawer layout is attached to the app-wide drawer handler only on this disabled path.
      ZallavanApplicationBase.getInstance().getDrawerHandler().attach(drawerLayout);

    }
  }

  public void disableDrawerIndicator() {
    // Null check lets these run before initViews without failing.
    if (drawerToggle != null) {
      drawerToggle.setDrawerIndicatorEnabled(false);
    }
  }

  public void enableDrawerIndicator() {
    if (drawerToggle != null) {
      drawerToggle.setDrawerIndicatorEnabled(true);
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Keeps the toggle icon and the menu in step with the new configuration.
    drawerToggle.onConfigurationChanged(newConfig);
    drawerMenu.updateConfiguration(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutResource());
  }

  @Override
  protected void onPause() {
    super.onPause();
    drawerMenu.onPause();
  }

  @Override
  protected void onPostCreate(@Nullable Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Aligns the toggle indicator with any drawer state restored after creation.
    drawerToggle.syncState();
  }

  @Override
  protected void onResume() {
    super.onResume();
    drawerMenu.onResume();
  }

  public void closeEndDrawer() {
    try {
      drawerLayout.closeDrawer(Gravity.RIGHT);
    } catch (Exception e) {
      e.getMessage();
    }
  }

}
