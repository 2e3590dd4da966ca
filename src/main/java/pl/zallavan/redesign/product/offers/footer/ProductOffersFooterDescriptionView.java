/*
 * Footer section that gathers product description content into a ParagraphsAdapter on the
 * inherited list. Each entry is wrapped in a DescriptionParagraph tagged with a type code: 0 for
 * text, 1 for picture, 2 for movie, 4 for a specification entry. The adapter is created on the
 * first add call, and add calls do nothing while the owning fragment is not added. The section
 * stays hidden until addSimilarGrid, which shows it only if an adapter exists.
 * showEmptyDescriptionView hides it. Errors and the grid step are forwarded to the FooterCallback,
 * and several interface methods are empty here.
 */
package pl.zallavan.redesign.product.offers.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import contracts.TabSelectionListener;

import java.util.ArrayList;
import java.util.List;

import pl.zallavan.R;
import pl.zallavan.model.entities.DescriptionParagraph;
import pl.zallavan.model.entities.Paragraph;
import pl.zallavan.model.entities.Specification;
import pl.zallavan.redesign.product.description.ParagraphsAdapter;

public class ProductOffersFooterDescriptionView extends ProductOffersFooterElement implements TabSelectionListener {

  @Nullable
  protected FooterCallback callback;
  @Nullable
  protected ParagraphsAdapter paragraphsAdapter;

  public ProductOffersFooterDescriptionView(Context context) {
    super(context);
  }

  public ProductOffersFooterDescriptionView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ProductOffersFooterDescriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Callers reach this only after isAdded succeeded, so the fragment is set when getActivity is
   * read. The adapter starts with an empty list and grows through add.
   */
  private synchronized void setUpAdapter() {
    paragraphsAdapter = new ParagraphsAdapter(new ArrayList<>(), getActivity(), null, null);
    recyclerView.setAdapter(paragraphsAdapter);
    recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
  }

  @Override
  protected void initialize() {
    // The shared footer layout is inflated and its list configured before the title is set.
    super.initialize();
    title.setText(R.string.description_title);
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
  public void hideProgressBar() {
  }

  @Override
  public void showEmptyDescriptionView() {
    setVisibility(GONE);
  }

  @Override
  public void addParagraphPictureView(Paragraph paragraph) {
    if (!isAdded()) return;
    if (paragraphsAdapter == null) {
      setUpAdapter();
    }
    DescriptionParagraph descriptionParagraph = new DescriptionParagraph();
    descriptionParagraph.paragraph = paragraph;
    // picture paragraph
    descriptionParagraph.type = 1;
    paragraphsAdapter.add(descriptionParagraph);
  }

  @Override
  public void addParagraphTextView(Paragraph paragraph) {
    if (!isAdded()) return;
    if (paragraphsAdapter == null) {
      setUpAdapter();
    }

    // This is an empty override here, so the call has no effect in this section.
    hideProgressBar();

    DescriptionParagraph descriptionParagraph = new DescriptionParagraph();
    descriptionParagraph.paragraph = paragraph;
    // text paragraph
    descriptionParagraph.type = 0;
    paragraphsAdapter.add(descriptionParagraph);
  }

  @Override
  public void addParagraphMovieView(Paragraph paragraph) {
    if (!isAdded()) return;
    if (paragraphsAdapter == null) {
      setUpAdapter();
    }
    DescriptionParagraph descriptionParagraph = new DescriptionParagraph();
    descriptionParagraph.paragraph = paragraph;
    // movie paragraph
    descriptionParagraph.type = 2;
    paragraphsAdapter.add(descriptionParagraph);
  }

  /**
   * The exception is not shown; only the owner is told that loading failed.
   */
  @Override
  public void showError(Exception e) {
    if (callback != null) callback.loadFailed();
  }

  @Override
  public void showProgress() {
  }

  @Override
  public void addParagraphRelatedProductsView(Paragraph paragraph) {
  }

  @Override
  public void addParagraphPriceHistory(Paragraph paragraph, Double priceHistoryValue) {
  }

  @Override
  public void addSpecificationView(List<Specification> specification) {
    // Like the paragraph methods, nothing is built when not added. An empty list adds nothing.
    if (!isAdded()) return;
    if (paragraphsAdapter == null) {
      setUpAdapter();
    }
    for (Specification data : specification) {
      DescriptionParagraph descriptionParagraph = new DescriptionParagraph();
      descriptionParagraph.specification = data;
      // specification entry
      descriptionParagraph.type = 4;
      paragraphsAdapter.add(descriptionParagraph);
    }
  }

  /**
   * An adapter exists once any add call got past the isAdded check, even an empty specification
   * list. With no content the section stays hidden.
   */
  @Override
  public void addSimilarGrid() {
    if (paragraphsAdapter != null) {
      setVisibility(VISIBLE);
    }
    // The owner is notified whether or not the section became visible.
    if (callback != null) callback.similarGridAdded();
  }
}
