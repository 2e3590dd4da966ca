/*
 * Binds the views of the activity_debug_panel layout to typed final fields, so callers reach the
 * buttons, text fields, radio buttons and containers without doing their own lookups. Instances
 * come from inflate, which inflates the layout, or from bind on an already inflated view; both end
 * in bind, which looks up every child by its R.id and calls the private constructor only when all
 * are found. The root must be a LinearLayout, since bind casts it. A missing child aborts with a
 * NullPointerException naming the resource, so the layout and these fields must change together.
 */
package app.ui.debug;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import pl.zallavan.R;

public final class DebugPanelBinding implements ViewBinding {
   /**
    * The view passed to bind and returned by getRoot; it is distinct from debugPanelRoot, which is
    * a child found by id.
    */
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final Button btnApplyEnvOther;

   @NonNull
   public final Button btnClearCache;

   @NonNull
   public final Button btnClearCacheHttp;

   @NonNull
   public final Button btnClearData;

   @NonNull
   public final Button btnCrash;

   /**
    * Typed as AppCompatImageButton while the other buttons are plain Button, so the layout must
    * put a view of that type at btn_edit_url; another type there throws ClassCastException in bind
    * instead of the missing-view exception.
    */
   @NonNull
   public final AppCompatImageButton btnEditUrl;

   @NonNull
   public final Button btnInterceptor;

   @NonNull
   public final LinearLayout buttonsContainer1;

   @NonNull
   public final LinearLayout buttonsContainer2;

   /**
    * A NestedScrollView looked up by id under the root, not the root itself, which is held in
    * rootView.
    */
   @NonNull
   public final NestedScrollView debugPanelRoot;

   @NonNull
   public final EditText etEnvOther;

   @NonNull
   public final EditText etUrlValue;

   @NonNull
   public final LinearLayout otherEnvContainer;

   /**
    * rbInt through rbProd are each found by their own id under the root, not through rgEnv, so
    * whether they sit inside that group depends on the layout alone.
    */
   @NonNull
   public final MaterialRadioButton rbInt;

   @NonNull
   public final MaterialRadioButton rbMobidick;

   @NonNull
   public final MaterialRadioButton rbMobidick2;

   @NonNull
   public final MaterialRadioButton rbMobidick3;

   @NonNull
   public final MaterialRadioButton rbOther;

   @NonNull
   public final MaterialRadioButton rbProd;

   @NonNull
   public final RadioGroup rgEnv;

   @NonNull
   public final MaterialToolbar topAppBar;

   @NonNull
   public final TextView tvEnvLabel;

   @NonNull
   public final MaterialTextView tvUrlLabel;

   @NonNull
   public final TextView tvUrlValue;

   @NonNull
   public final MaterialTextView tvVersionLabel;

   @NonNull
   public final MaterialTextView tvVersionValue;

   @NonNull
   public final ConstraintLayout urlContainer;

   /**
    * Private, so instances come only from bind, which has already checked every argument for null.
    */
   private DebugPanelBinding(
      @NonNull LinearLayout rootView,
      @NonNull Button btnApplyEnvOther,
      @NonNull Button btnClearCache,
      @NonNull Button btnClearCacheHttp,
      @NonNull Button btnClearData,
      @NonNull Button btnCrash,
      @NonNull AppCompatImageButton btnEditUrl,
      @NonNull Button btnInterceptor,
      @NonNull LinearLayout buttonsContainer1,
      @NonNull LinearLayout buttonsContainer2,
      @NonNull NestedScrollView debugPanelRoot,
      @NonNull EditText etEnvOther,
      @NonNull EditText etUrlValue,
      @NonNull LinearLayout otherEnvContainer,
      @NonNull MaterialRadioButton rbInt,
      @NonNull MaterialRadioButton rbMobidick,
      @NonNull MaterialRadioButton rbMobidick2,
      @NonNull MaterialRadioButton rbMobidick3,
      @NonNull MaterialRadioButton rbOther,
      @NonNull MaterialRadioButton rbProd,
      @NonNull RadioGroup rgEnv,
      @NonNull MaterialToolbar topAppBar,
      @NonNull TextView tvEnvLabel,
      @NonNull MaterialTextView tvUrlLabel,
      @NonNull TextView tvUrlValue,
      @NonNull MaterialTextView tvVersionLabel,
      @NonNull MaterialTextView tvVersionValue,
      @NonNull ConstraintLayout urlContainer
   ) {
      this.rootView = rootView;
      this.btnApplyEnvOther = btnApplyEnvOther;
      this.btnClearCache = btnClearCache;
      this.btnClearCacheHttp = btnClearCacheHttp;
      this.btnClearData = btnClearData;
      this.btnCrash = btnCrash;
      this.btnEditUrl = btnEditUrl;
      this.btnInterceptor = btnInterceptor;
      this.buttonsContainer1 = buttonsContainer1;
      this.buttonsContainer2 = buttonsContainer2;
      this.debugPanelRoot = debugPanelRoot;
      this.etEnvOther = etEnvOther;
      this.etUrlValue = etUrlValue;
      this.otherEnvContainer = otherEnvContainer;
      this.rbInt = rbInt;
      this.rbMobidick = rbMobidick;
      this.rbMobidick2 = rbMobidick2;
      this.rbMobidick3 = rbMobidick3;
      this.rbOther = rbOther;
      this.rbProd = rbProd;
      this.rgEnv = rgEnv;
      this.topAppBar = topAppBar;
      this.tvEnvLabel = tvEnvLabel;
      this.tvUrlLabel = tvUrlLabel;
      this.tvUrlValue = tvUrlValue;
      this.tvVersionLabel = tvVersionLabel;
      this.tvVersionValue = tvVersionValue;
      this.urlContainer = urlContainer;
   }

   /**
    * Returns the LinearLayout given to bind, as ViewBinding requires.
    */
   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   /**
    * Looks up each required child in a fixed order under the given root; the first lookup that
    * returns null breaks out of the missingView block.
    */
   @NonNull
   public static DebugPanelBinding bind(@NonNull View rootView) {
      // Set before each lookup so that, after a break, it still holds the id of the view that was
      // not found.
      int id;
      String missingId;
      // The labeled block lets any failed lookup jump straight to the error path after it,
      // skipping the constructor call.
      missingView: {
         id = R.id.btn_apply_env_other;
         Button btnApplyEnvOther = ViewBindings.findChildViewById(rootView, id);
         if (btnApplyEnvOther == null) {
            break missingView;
         }

         id = R.id.btn_clear_cache;
         Button btnClearCache = ViewBindings.findChildViewById(rootView, id);
         if (btnClearCache == null) {
            break missingView;
         }

         id = R.id.btn_clear_cache_http;
         Button btnClearCacheHttp = ViewBindings.findChildViewById(rootView, id);
         if (btnClearCacheHttp == null) {
            break missingView;
         }

         id = R.id.btn_clear_data;
         Button btnClearData = ViewBindings.findChildViewById(rootView, id);
         if (btnClearData == null) {
            break missingView;
         }

         id = R.id.btn_crash;
         Button btnCrash = ViewBindings.findChildViewById(rootView, id);
         if (btnCrash == null) {
            break missingView;
         }

         id = R.id.btn_edit_url;
         AppCompatImageButton btnEditUrl = ViewBindings.findChildViewById(rootView, id);
         if (btnEditUrl == null) {
            break missingView;
         }

         id = R.id.btn_interceptor;
         Button btnInterceptor = ViewBindings.findChildViewById(rootView, id);
         if (btnInterceptor == null) {
            break missingView;
         }

         id = R.id.buttons_container_1;
         LinearLayout buttonsContainer1 = ViewBindings.findChildViewById(rootView, id);
         if (buttonsContainer1 == null) {
            break missingView;
         }

         id = R.id.buttons_container_2;
         LinearLayout buttonsContainer2 = ViewBindings.findChildViewById(rootView, id);
         if (buttonsContainer2 == null) {
            break missingView;
         }

         // The scroll view must be found under the passed root; if the scroll view itself is
         // passed as the root, this lookup fails.
         id = R.id.debug_panel_root;
         NestedScrollView debugPanelRoot = ViewBindings.findChildViewById(rootView, id);
         if (debugPanelRoot == null) {
            break missingView;
         }

         id = R.id.et_env_other;
         EditText etEnvOther = ViewBindings.findChildViewById(rootView, id);
         if (etEnvOther == null) {
            break missingView;
         }

         id = R.id.et_url_value;
         EditText etUrlValue = ViewBindings.findChildViewById(rootView, id);
         if (etUrlValue == null) {
            break missingView;
         }

         id = R.id.other_env_container;
         LinearLayout otherEnvContainer = ViewBindings.findChildViewById(rootView, id);
         if (otherEnvContainer == null) {
            break missingView;
         }

         id = R.id.rb_int;
         MaterialRadioButton rbInt = ViewBindings.findChildViewById(rootView, id);
         if (rbInt == null) {
            break missingView;
         }

         id = R.id.rb_mobidick;
         MaterialRadioButton rbMobidick = ViewBindings.findChildViewById(rootView, id);
         if (rbMobidick == null) {
            break missingView;
         }

         id = R.id.rb_mobidick2;
         MaterialRadioButton rbMobidick2 = ViewBindings.findChildViewById(rootView, id);
         if (rbMobidick2 == null) {
            break missingView;
         }

         id = R.id.rb_mobidick3;
         MaterialRadioButton rbMobidick3 = ViewBindings.findChildViewById(rootView, id);
         if (rbMobidick3 == null) {
            break missingView;
         }

         id = R.id.rb_other;
         MaterialRadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
         if (rbOther == null) {
            break missingView;
         }

         id = R.id.rb_prod;
         MaterialRadioButton rbProd = ViewBindings.findChildViewById(rootView, id);
         if (rbProd == null) {
            break missingView;
         }

         id = R.id.rg_env;
         RadioGroup rgEnv = ViewBindings.findChildViewById(rootView, id);
         if (rgEnv == null) {
            break missingView;
         }

         id = R.id.topAppBar;
         MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
         if (topAppBar == null) {
            break missingView;
         }

         id = R.id.tv_env_label;
         TextView tvEnvLabel = ViewBindings.findChildViewById(rootView, id);
         if (tvEnvLabel == null) {
            break missingView;
         }

         id = R.id.tv_url_label;
         MaterialTextView tvUrlLabel = ViewBindings.findChildViewById(rootView, id);
         if (tvUrlLabel == null) {
            break missingView;
         }

         id = R.id.tv_url_value;
         TextView tvUrlValue = ViewBindings.findChildViewById(rootView, id);
         if (tvUrlValue == null) {
            break missingView;
         }

         id = R.id.tv_version_label;
         MaterialTextView tvVersionLabel = ViewBindings.findChildViewById(rootView, id);
         if (tvVersionLabel == null) {
            break missingView;
         }

         id = R.id.tv_version_value;
         MaterialTextView tvVersionValue = ViewBindings.findChildViewById(rootView, id);
         if (tvVersionValue == null) {
            break missingView;
         }

         id = R.id.url_container;
         ConstraintLayout urlContainer = ViewBindings.findChildViewById(rootView, id);
         if (urlContainer == null) {
            break missingView;
         }

         // Reached only when all 27 lookups succeeded; the cast throws ClassCastException if the
         // given root is not a LinearLayout.
         return new DebugPanelBinding(
            (LinearLayout) rootView,
            btnApplyEnvOther,
            btnClearCache,
            btnClearCacheHttp,
            btnClearData,
            btnCrash,
            btnEditUrl,
            btnInterceptor,
            buttonsContainer1,
            buttonsContainer2,
            debugPanelRoot,
            etEnvOther,
            etUrlValue,
            otherEnvContainer,
            rbInt,
            rbMobidick,
            rbMobidick2,
            rbMobidick3,
            rbOther,
            rbProd,
            rgEnv,
            topAppBar,
            tvEnvLabel,
            tvUrlLabel,
            tvUrlValue,
            tvVersionLabel,
            tvVersionValue,
            urlContainer
         );
      }

      // getResourceName turns the numeric id into its full resource name for the message; only the
      // first missing view is reported, because bind stops at the first null.
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Inflates with no parent, so the root element's layout params are not resolved against any
    * parent and nothing is attached.
    */
   @NonNull
   public static DebugPanelBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Always inflates with attachToParent false and adds the root by hand when asked, so bind
    * receives the layout root rather than the parent that an attaching inflate would return.
    */
   @NonNull
   public static DebugPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_debug_panel, parent, false);
      if (attachToParent) {
         // parent is dereferenced here, so attachToParent true requires a non-null parent; a null
         // one throws NullPointerException.
         parent.addView(root);
      }

      return bind(root);
   }
}
