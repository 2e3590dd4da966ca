/*
 * Shows a product's description as a RecyclerView of typed paragraph entries, hidden behind a
 * full-page progress overlay until content arrives. newInstance packs the arguments, onCreate
 * reads them and injects two presenters, and onCreateView builds the list hidden and with touch
 * blocked. The first selectedNotification starts the load; the description presenter then calls
 * back the add and show methods. Those methods create the adapter lazily and append
 * DescriptionParagraph entries. A text paragraph or an error dismisses the overlay, and scroll
 * state is shared through overallScroll and previousScroll so the list can be restored to the
 * position last requested.
 */
package pl.zallavan.redesign.product.description;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.zallavan.ZallavanApplicationBase;
import pl.zallavan.R;
import pl.zallavan.model.entities.DescriptionParagraph;
import pl.zallavan.model.entities.Paragraph;
import pl.zallavan.model.entities.Product;
import pl.zallavan.model.entities.RelatedProduct;
import pl.zallavan.model.entities.Specification;
import pl.zallavan.model.models.recommendations.ProductRecommendations;
import pl.zallavan.utils.ProductDescriptionView;
import pl.zallavan.utils.ScrollCallbacks;
import pl.zallavan.views.ProductPageRecyclerView;
import pl.zallavan.views.TouchBlocker;

import recommendations.RecommendationsResult;

import screens.ProductTab;

import tabs.TabSelectionListener;
import productview.ProductViewContext;
import productview.ProductViewListener;
import productpage.ProductPageListener;
import productpage.ProductViewPresenter;
import productpage.ProductDescriptionModule;
import component.ComponentFactory;
import component.ProductAboutModule;
import di.AppComponentProvider;
import events.EventBus;
import animation.AnimatorEndListener;

/**
 * Serves as the view for the description presenter and as a tab and product-page listener. It must
 * be built with newInstance, because onCreate reads its arguments without a null check.
 */
public class ProductAboutFragment extends Fragment implements
        ProductDescriptionView,
        TabSelectionListener,
        ProductViewListener,
        ProductPageListener {

    /**
     * The overlay's visibility also suppresses scroll callbacks in onScrolled and tells
     * hideProgressBar whether the reveal has already happened.
     */
    private View wholePageProgress;
    private ProductPageRecyclerView paragraphsRecyclerView;
    private View galleryWrapper;

    /**
     * Scroll positions reported to callbacks and requested through scrollToPositionFromTop are
     * measured relative to this padding.
     */
    private int scrollViewTopPadding;
    private ParagraphsAdapter paragraphsAdapter;

    /**
     * Starts at minus the top padding. setScrollViewTopPadding moves it to the new negative
     * padding only while it still holds that starting value.
     */
    private int currentScroll;
    /**
     * Last target passed to scrollToPositionFromTop. Integer.MIN_VALUE means no target yet, so the
     * first request is never skipped as a duplicate.
     */
    private int previousScroll = Integer.MIN_VALUE;
    private ScrollCallbacks scrollCallbacks;
    /**
     * Scroll amount in pixels: recomputed exactly while item 0 is visible, otherwise accumulated
     * from scroll deltas.
     */
    private int overallScroll = 0;
    /**
     * Makes fetchData run only on the first selectedNotification.
     */
    private boolean firstInit = false;
    /**
     * Set when the delayed hide runs. After that showProgress does nothing, so the overlay cannot
     * return.
     */
    private boolean fetchFinished = false;

    private Product product;
    private ProductViewContext productViewContext;

    /**
     * Stays null until setRecommendations, which may arrive before or after the adapter exists.
     */
    @Nullable
    private ProductRecommendations recommendations;

    @Inject ProductDescriptionPresenter productDescriptionPresenter;
    @Inject ProductViewPresenter productViewPresenter;

    /**
     * Loading is skipped while detached, because every result callback needs the attached fragment
     * and its views.
     */
    private void fetchData() {
        if (isAdded()) {
            productDescriptionPresenter.loadDescription(product);
        }
    }

    /**
     * The argument keys written here must match those read in onCreate.
     */
    public static ProductAboutFragment newInstance(Product product, int scrollViewTopPadding,
                                                   int slideableTopPadding,
                                                   ProductViewContext productViewContext) {
        ProductAboutFragment productAboutFragment = new ProductAboutFragment();
        Bundle args = new Bundle();
        args.putSerializable("prod", product);
        args.putInt("initTopPadding", scrollViewTopPadding);
        args.putInt("tabsBarHeight", slideableTopPadding);
        args.putSerializable("product_context", productViewContext);
        productAboutFragment.currentScroll = -scrollViewTopPadding;
        productAboutFragment.setArguments(args);
        return productAboutFragment;
    }

    /**
     * Creates the adapter once, on the first content callback, and binds the product to the view
     * presenter under the context id. If recommendations arrived earlier, it appends them now. The
     * method is synchronized so two callers cannot both see a null adapter.
     */
    private synchronized void setUpAdapter() {
        if (paragraphsAdapter == null) {
            paragraphsAdapter =
                    new ParagraphsAdapter(new ArrayList<>(), getActivity(), productViewContext, product);
            paragraphsRecyclerView.setAdapter(paragraphsAdapter);
            paragraphsAdapter.attachTo(scrollViewTopPadding, paragraphsRecyclerView, galleryWrapper);
            productViewPresenter.bindProduct(product, productViewContext.getContextId());
            if (recommendations != null) {
                addSimilarGrid();
            }
        }
    }

    @Override
    public void addParagraphMovieView(Paragraph paragraph) {
        // Callbacks arriving after detach are dropped, since setUpAdapter needs getActivity() and
        // the inflated list.
        if (!isAdded()) {
            return;
        }

        setUpAdapter();

        DescriptionParagraph descriptionParagraph = new DescriptionParagraph();
        descriptionParagraph.paragraph = paragraph;
        // Each entry carries one payload field plus a type number. This one carries the paragraph
        // with type 2; the picture variant uses 1 and text uses 0.
        descriptionParagraph.type = 2;
        paragraphsAdapter.addParagraph(descriptionParagraph);
    }

    @Override
    public void addParagraphPictureView(Paragraph paragraph) {
        if (!isAdded()) {
            return;
        }

        setUpAdapter();

        DescriptionParagraph descriptionParagraph = new DescriptionParagraph();
        descriptionParagraph.paragraph = paragraph;
        descriptionParagraph.type = 1;
        paragraphsAdapter.addParagraph(descriptionParagraph);
    }

    @Override
    public void addParagraphPriceHistory(Paragraph paragraph, @Nullable Double priceMin) {
        if (!isAdded()) {
            return;
        }

        setUpAdapter();

        // The price history entry receives both the minimum passed by the presenter, which may be
        // null, and the product's own priceMin.
        DescriptionParagraph descriptionParagraph =
                new PriceHistoryParagraph(priceMin, product.priceMin);
        descriptionParagraph.paragraph = paragraph;
        descriptionParagraph.type = 8;
        paragraphsAdapter.addParagraph(descriptionParagraph);
    }

    @Override
    public void addParagraphRelatedProductsView(Paragraph paragraph) {
        if (!isAdded()) {
            return;
        }

        setUpAdapter();

        // Adds one entry per related product and never the paragraph itself. A paragraph with
        // three related products adds three rows; an empty list adds none.
        for (RelatedProduct relatedProduct : paragraph.relatedProducts) {
            DescriptionParagraph descriptionParagraph = new DescriptionParagraph();
            descriptionParagraph.relatedProduct = relatedProduct;
            descriptionParagraph.type = 3;
            paragraphsAdapter.addParagraph(descriptionParagraph);
        }
    }

    @Override
    public void addParagraphTextView(Paragraph paragraph) {
        if (!isAdded()) {
            return;
        }

        setUpAdapter();

        // Of the content callbacks, only text paragraphs dismiss the progress overlay.
        hideProgressBar();

        DescriptionParagraph descriptionParagraph = new DescriptionParagraph();
        descriptionParagraph.paragraph = paragraph;
        descriptionParagraph.type = 0;
        paragraphsAdapter.addParagraph(descriptionParagraph);
    }

    @Override
    public void addSimilarGrid() {
        if (!isAdded()) {
            return;
        }

        // Without any boxes there is nothing to show, so this returns before any adapter is
        // created.
        if (recommendations == null || recommendations.getBoxes() == null || recommendations.getBoxes().isEmpty()) {
            return;
        }

        setUpAdapter();

        // Both setUpAdapter and setRecommendations can reach this point, and this check keeps the
        // grid from being appended twice.
        if (paragraphsAdapter.hasRecommendations()) return;

        DescriptionParagraph descriptionParagraph = new DescriptionParagraph();
        descriptionParagraph.recommendations = recommendations;
        descriptionParagraph.type = 5;
        paragraphsAdapter.addParagraph(descriptionParagraph);
    }

    @Override
    public void addSpecificationView(List<Specification> specificationList) {
        if (!isAdded()) {
            return;
        }

        setUpAdapter();

        // Adds one entry per specification, in list order.
        for (Specification specification : specificationList) {
            DescriptionParagraph descriptionParagraph = new DescriptionParagraph();
            descriptionParagraph.specification = specification;
            descriptionParagraph.type = 4;
            paragraphsAdapter.addParagraph(descriptionParagraph);
        }
    }

    @Override
    public void hideProgressBar() {
        if (getActivity() == null) {
            return;
        }

        // Returns before the views exist, or once the list is visible and the overlay gone, which
        // means the reveal already ran.
        if(paragraphsRecyclerView == null ||
                (paragraphsRecyclerView.getVisibility() == View.VISIBLE && wholePageProgress.getVisibility() != View.VISIBLE)) {
            return;
        }

        View view = wholePageProgress;
        if (view != null) {
            // After 200 ms the overlay fades from alpha 1 to 0. When the fade ends, the overlay is
            // hidden, the touch blocker is removed and the list is shown.
            view.postDelayed(() -> {
                fetchFinished = true;

                ObjectAnimator objectAnimator =
                        ObjectAnimator.ofFloat(wholePageProgress, "alpha", 1f, 0f);

                objectAnimator.addListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        wholePageProgress.setVisibility(View.GONE);
                        wholePageProgress.setClickable(false);
                        paragraphsRecyclerView.setOnTouchListener(null);
                        paragraphsRecyclerView.setVisibility(View.VISIBLE);
                    }
                });

                objectAnimator.start();

                int scrollTo = previousScroll;
                // previousScroll is reset before the call so the duplicate check in
                // scrollToPositionFromTop cannot skip it. For example, if it held 120, scrollTo
                // becomes 120, the scroll is applied, and previousScroll ends at 120 again.
                previousScroll = Integer.MIN_VALUE;
                scrollToPositionFromTop(scrollTo);
            }, 200);
        }
    }

    /**
     * Rebinds every row so rows pick up configuration-dependent values.
     */
    @Override public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (paragraphsAdapter != null) {
            paragraphsAdapter.notifyDataSetChanged();
        }
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first so the presenters exist before any lifecycle callback uses them.
        setupComponent(ZallavanApplicationBase.getAppComponent());
        this.product = (Product) getArguments().getSerializable("prod");
        this.scrollViewTopPadding = getArguments().getInt("initTopPadding");
        currentScroll = -scrollViewTopPadding;
        this.productViewContext = (ProductViewContext) getArguments().getSerializable("product_context");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_product_description_about, container, false);
        wholePageProgress = rootView.findViewById(R.id.whole_page_progress);
        paragraphsRecyclerView = rootView.findViewById(R.id.paragraphs_recycler_view);

        // Products without offers get zero bottom padding on the list.
        if (!product.hasOffers()) {
            paragraphsRecyclerView.setPadding(paragraphsRecyclerView.getPaddingLeft(),
                    paragraphsRecyclerView.getPaddingTop(), paragraphsRecyclerView.getPaddingRight(), 0);
        }

        paragraphsRecyclerView.setHasFixedSize(false);
        // The list does not restore its own position; scrollToPositionFromTop drives it instead.
        paragraphsRecyclerView.setSaveEnabled(false);

        paragraphsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // While item 0 is visible, overallScroll is derived from that item's top. For
                // example, with padding 300 and the child's top at 250, overallScroll is 50 and
                // osPosition is -250. Further down the list, dy is added instead.
                int firstVisibleItem =
                        ((LinearLayoutManager) paragraphsRecyclerView.getLayoutManager())
                                .findFirstVisibleItemPosition();

                int osPosition;
                if (firstVisibleItem == 0) {
                    int firstVisibleItemTop = paragraphsRecyclerView.getChildAt(0).getTop();
                    overallScroll = scrollViewTopPadding - firstVisibleItemTop;
                    osPosition = overallScroll - scrollViewTopPadding;
                } else {
                    overallScroll += dy;
                    osPosition = overallScroll - scrollViewTopPadding;
                }

                // No scroll positions are reported while the overlay covers the list.
                if (scrollCallbacks != null && wholePageProgress.getVisibility() != View.VISIBLE) {
                    scrollCallbacks.onScrollChanged(ProductAboutFragment.this, osPosition);
                }

                // Holds only the latest delta offset by the padding, not a running total.
                currentScroll = dy - scrollViewTopPadding;
            }
        });

        // With clipping off, rows draw through the padded area above the first item.
        paragraphsRecyclerView.setClipToPadding(false);
        paragraphsRecyclerView.setScrollBarStyle(RecyclerView.SCROLLBARS_OUTSIDE_OVERLAY);

        // prevents recyclerview from handling touch events in this case (when progress bar is displayed)
        paragraphsRecyclerView.setOnTouchListener(new TouchBlocker());
        // The list stays hidden and unresponsive until hideProgressBar reveals it.
        paragraphsRecyclerView.setVisibility(View.GONE);

        setScrollViewTopPadding(scrollViewTopPadding);
        // This view is looked up in the activity layout, not in this fragment's view, and passed
        // to the adapter in setUpAdapter.
        galleryWrapper = getActivity().findViewById(R.id.product_overlay);

        return rootView;
    }

    @Override public void onStart() {
        super.onStart();
        productDescriptionPresenter.onStart();
        productViewPresenter.onStart();
    }

    @Override public void onStop() {
        super.onStop();
        productDescriptionPresenter.onStop();
        productViewPresenter.onStop();
    }

    @Override public void scrollToPositionFromTop(int scrollY) {
        // A request equal to the last target is ignored.
        if (previousScroll == scrollY) {
            return;
        }

        if (paragraphsRecyclerView != null) {
            // With padding 300 and scrollY 100, overallScroll becomes 200 and item 0 is placed at
            // offset -200.
            overallScroll = scrollViewTopPadding - scrollY;
            LinearLayoutManager linearLayoutManager =
                    (LinearLayoutManager) paragraphsRecyclerView.getLayoutManager();
            linearLayoutManager.scrollToPositionWithOffset(0, -(overallScroll));
        }

        previousScroll = scrollY;
    }

    @Override public void selectedNotification(int scrollY, int tabsBarHeight) {
        // The overlay is shown on every selection, but data is fetched only on the first one.
        showProgress();

        if (!firstInit) {
            fetchData();
            firstInit = true;
        }
    }

    /**
     * Sets the {@link ScrollCallbacks} notified about scroll changes of the paragraphs list.
     */
    public void setObservableScrollViewCallbacks(ScrollCallbacks scrollCallbacks) {
        this.scrollCallbacks = scrollCallbacks;
    }

    @Override public void setRecommendations(@NonNull RecommendationsResult similarProductsResult) {
        // If the adapter does not exist yet, setUpAdapter will add the grid when it creates the
        // adapter.
        recommendations = similarProductsResult.getRecommendations();

        if (paragraphsAdapter == null) {
            return;
        }

        addSimilarGrid();
    }

    /**
     * This needs paragraphsRecyclerView, so it works only after onCreateView. For example, with
     * padding going from 300 to 350, a currentScroll of -300 becomes -350, while a scrolled value
     * is kept.
     */
    public void setScrollViewTopPadding(int scrollViewTopPadding) {
        if (currentScroll == -this.scrollViewTopPadding) {
            currentScroll = -scrollViewTopPadding;
        }

        this.scrollViewTopPadding = scrollViewTopPadding;
        paragraphsRecyclerView.setScrollBarStyle(RecyclerView.SCROLLBARS_OUTSIDE_OVERLAY);
        if (paragraphsAdapter != null) {
            paragraphsAdapter.setTopPadding(scrollViewTopPadding);
        }
    }

    /**
     * Builds the component with this fragment in both modules and a new EventBus, then injects the
     * presenters. Because it is protected, a subclass can override it.
     */
    protected void setupComponent(@NonNull AppComponentProvider appComponentProvider) {
        ComponentFactory.builder()
                .appComponent(appComponentProvider)
                .productAboutModule(new ProductAboutModule(this))
                .productDescriptionModule(new ProductDescriptionModule(new EventBus(), this,
                        ProductTab.ProductDescription))
                .build()
                .inject(this);
    }

    @Override public void showEmptyDescriptionView() {
        if (!isAdded()) {
            return;
        }

        setUpAdapter();

        DescriptionParagraph descriptionParagraph = new DescriptionParagraph();
        // An entry with type 7 and no payload.
        descriptionParagraph.type = 7;
        paragraphsAdapter.addParagraph(descriptionParagraph);
    }

    @Override public void showError(Exception throwable) {
        // The overlay is hidden first, then the empty entry is appended.
        hideProgressBar();
        showEmptyDescriptionView();
    }

    @Override public void showProgress() {
        View view = wholePageProgress;

        // Does nothing before the view exists or after the first reveal. Otherwise it raises the
        // overlay above the list.
        if (view != null && !fetchFinished) {
            view.bringToFront();

            if (!fetchFinished && wholePageProgress.getVisibility() != View.VISIBLE) {
                wholePageProgress.setVisibility(View.VISIBLE);
            }

            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) wholePageProgress.getLayoutParams();

            // The overlay's top margin follows the last scroll target.
            if (previousScroll != layoutParams.topMargin) {
                layoutParams.topMargin = previousScroll;
                wholePageProgress.setLayoutParams(layoutParams);
            }
        }
    }

    @Override public void visibleNotification(int scrollY, int tabsBarHeight) {
        // Unlike selectedNotification, this never starts a fetch.
        showProgress();
    }
}
