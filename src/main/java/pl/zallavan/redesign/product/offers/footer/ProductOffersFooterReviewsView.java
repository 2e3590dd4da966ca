/*
 * Footer section that shows product reviews through an OpinionsRecyclerViewAdapter. addReviews
 * takes effect only once: after an adapter is set, later calls return without notifying anyone. A
 * non-empty list shows the section and an empty one hides it, and both report reviewsLoaded. Calls
 * made while the fragment is not added are dropped with no callback.
 */
package pl.zallavan.redesign.product.offers.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import opinions.OpinionsRecyclerViewAdapter;

import java.util.List;

import pl.zallavan.R;
import pl.zallavan.model.entities.ProductReview;

public class ProductOffersFooterReviewsView extends ProductOffersFooterElement implements ReviewsView {

  @Nullable
  protected OpinionsRecyclerViewAdapter opinionsRecyclerViewAdapter;

  @Nullable
  protected FooterCallback callback;

  public ProductOffersFooterReviewsView(Context context) {
    super(context);
  }

  public ProductOffersFooterReviewsView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ProductOffersFooterReviewsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void initialize() {
    super.initialize();
    title.setText(R.string.tab_opinions);
  }

  @Override
  public synchronized void addReviews(@NonNull List<? extends ProductReview> reviews) {
    // For example, a first call with three reviews builds the adapter, while a second call with
    // five reviews returns here and changes nothing.
    if (!isAdded() || (opinionsRecyclerViewAdapter != null)) return;
    // An empty list creates no adapter, so a later call can still fill the section.
    if (!reviews.isEmpty()) {
      opinionsRecyclerViewAdapter = new OpinionsRecyclerViewAdapter(reviews, recyclerView.getContext());
      recyclerView.setAdapter(opinionsRecyclerViewAdapter);
      recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
      setVisibility(VISIBLE);
    } else {
      setVisibility(GONE);
    }
    if (callback != null) callback.reviewsLoaded();
  }

  @Override
  public void onDetach() {
    callback = null;
    super.onDetach();
  }

  public void setCallback(@Nullable FooterCallback callback) {
    this.callback = callback;
  }

  @Override
  public void showProgress() {
  }

  /**
   * The exception is discarded; the owner only hears loadFailed.
   */
  @Override
  public void showError(Exception e) {
    if (callback != null) callback.loadFailed();
  }
}
