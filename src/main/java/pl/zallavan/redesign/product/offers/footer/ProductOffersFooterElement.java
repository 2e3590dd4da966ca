/*
 * Base FrameLayout for the product footer sections. Every constructor calls initialize, which by
 * default inflates the shared layout, starts the section hidden and sets up a vertical list that
 * does not scroll on its own. The title and see-more views are also looked up there. A Fragment
 * set by onAttach and cleared by onDetach backs isAdded and getActivity, so subclasses can drop
 * work while not attached.
 */
package pl.zallavan.redesign.product.offers.footer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import pl.zallavan.R;

public abstract class ProductOffersFooterElement extends FrameLayout {

  protected RecyclerView recyclerView;
  protected TextView title;
  protected TextView seeMore;

  private Fragment fragment;

  public ProductOffersFooterElement(Context context) {
    super(context);
    // initialize runs before subclass field initializers. A subclass field set inside an
    // overridden initialize must have no initializer, or the initializer would overwrite it.
    initialize();
  }

  public ProductOffersFooterElement(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  public ProductOffersFooterElement(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initialize();
  }

  @Nullable
  protected Activity getActivity() {
    return fragment == null ? null : fragment.getActivity();
  }

  protected void initialize() {
    inflate(getContext(), R.layout.view_product_offers_footer_element, this);
    setVisibility(GONE);
    recyclerView = findViewById(R.id.recycler_view);
    // The layout may lack this id, so the list is configured only when it is found.
    if (recyclerView != null) {
      // Nested scrolling is turned off so the list does not scroll separately inside a surrounding
      // scroll container.
      recyclerView.setNestedScrollingEnabled(false);
      recyclerView.setHasFixedSize(false);
      recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }
    title = findViewById(R.id.title);
    seeMore = findViewById(R.id.see_more);
  }

  public boolean isAdded() {
    // This needs both an attached fragment and that fragment being currently added to its host.
    return fragment != null && fragment.isAdded();
  }

  public void onAttach(Fragment fragment) {
    this.fragment = fragment;
  }

  public void onDetach() {
    this.fragment = null;
  }

  public void setOnSeeMoreClickListener(OnClickListener onSeeMoreClickListener) {
    seeMore.setOnClickListener(onSeeMoreClickListener);
  }
}
