/*
 * Vertical container that inflates the whole product offers footer. It holds the four sections
 * (best prices, description, reviews, questions), a progress bar and a slot for recommendations.
 * onAttach passes the fragment to every section, with the questions section also receiving the
 * product and presenter, and onDetach clears them all. setViewLoadedCallback gives the four
 * sections one shared FooterCallback, so a single owner receives each section's loaded and failed
 * events.
 */
package pl.zallavan.redesign.product.offers.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import questions.QuestionsPresenter;

import recommendations.RecommendationsController;
import recommendations.RecommendationsFooter;

import pl.zallavan.R;
import pl.zallavan.model.entities.Product;

public class ProductOffersFooterView extends LinearLayout {

  protected ProgressBar progressBar;
  protected ProductOffersFooterQuestionsView questionsView;
  protected ProductOffersFooterReviewsView reviewsView;
  protected ProductOffersFooterBestPricesView pricesView;
  protected ProductOffersFooterDescriptionView descriptionView;

  protected Fragment fragment;
  ViewGroup recommendationsContainer;

  public ProductOffersFooterView(Context context) {
    super(context);
    init();
  }

  /**
   * Called from every constructor. The sections are found by id, so the inflated layout has to
   * contain all of these ids.
   */
  protected void init() {
    inflate(getContext(), R.layout.product_offers_footer, this);
    setOrientation(VERTICAL);
    progressBar = findViewById(R.id.progress_bar);
    pricesView = findViewById(R.id.footer_best_prices_view);
    descriptionView = findViewById(R.id.footer_description_view);
    reviewsView = findViewById(R.id.footer_reviews_view);
    questionsView = findViewById(R.id.footer_questions_view);
    recommendationsContainer = findViewById(R.id.cdp_recommendation_footer);
  }

  public ProductOffersFooterView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public ProductOffersFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public void addRecommendationsFooter(@NonNull RecommendationsController fragmentManager, @NonNull Fragment fragment) {
    // The footer is built inside recommendationsContainer for the given fragment and registered
    // with the controller, despite the parameter name.
    fragmentManager.addFooter(RecommendationsFooter.instance.create(recommendationsContainer, fragment));
  }

  public ProductOffersFooterDescriptionView getDescriptionView() {
    return descriptionView;
  }

  public ProductOffersFooterQuestionsView getQuestionsView() {
    return questionsView;
  }

  public ProductOffersFooterReviewsView getReviewsView() {
    return reviewsView;
  }

  public void hideProgressBar() {
    progressBar.setVisibility(GONE);
  }

  public boolean isAdded() {
    // Unlike the sections' isAdded, this only checks that onAttach was called, not whether the
    // fragment is currently added.
    return fragment != null;
  }

  /**
   * This must run before sections receive data, because they drop data while not attached.
   */
  public void onAttach(Fragment fragment, Product product, QuestionsPresenter questionsPresenter) {
    this.fragment = fragment;
    pricesView.onAttach(fragment);
    descriptionView.onAttach(fragment);
    reviewsView.onAttach(fragment);
    questionsView.onAttach(fragment, product, questionsPresenter);
  }

  /**
   * Each section's onDetach also clears its callback, so setViewLoadedCallback has to be called
   * again after a new onAttach.
   */
  public void onDetach() {
    fragment = null;
    descriptionView.onDetach();
    reviewsView.onDetach();
    pricesView.onDetach();
    questionsView.onDetach();
  }

  public void setViewLoadedCallback(@NonNull FooterCallback callback) {
    descriptionView.setCallback(callback);
    reviewsView.setCallback(callback);
    pricesView.setCallback(callback);
    questionsView.setCallback(callback);
  }
}
