/*
 * Builds the shop "about" page inside a pager: it inflates a layout once and binds shop details
 * from the fragment arguments into rows that hide themselves when data is absent. Address, email,
 * phone and URL rows become tappable links that start map, mail, dialer or browser activities.
 * Each view creation makes a new offer presenter, chosen by whether Google Play services are
 * available, and onViewCreated starts it; a sliding panel locks page scrolling while expanded and
 * reports that state to the presenter. Reviews, recommendations and shop data arrive as event-bus
 * events while the fragment is started, and recommendations wait for a first layout pass that
 * measures the width of their cards.
 */
package pl.zallavan.redesign.shops;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.net.URLEncoder;
import java.util.List;

import mh.ReviewActionListener;
import mh.ReviewData;
import mh.RecommendationsAdapter;
import mh.ReviewsAdapter;

import mi.ShopDataEvent;
import mi.OffersLoadedEvent;

import pl.zallavan.ZallavanApplicationBase;
import pl.zallavan.R;
import pl.zallavan.model.entities.ProductRestrictionType;
import pl.zallavan.model.entities.ShoppingCartOfferDetails;
import pl.zallavan.model.models.shop.Owner;
import pl.zallavan.model.models.shop.Shop;
import pl.zallavan.model.models.shop.ShopRecommendation;
import pl.zallavan.model.models.shop.ShopReview;
import pl.zallavan.model.oldentities.Offer;
import pl.zallavan.utils.IntentUtils;
import pl.zallavan.utils.OnViewClickListener;
import pl.zallavan.utils.ConfigProvider;
import pl.zallavan.utils.ReviewCountFormatter;
import pl.zallavan.views.LockableNestedScrollView;
import pl.zallavan.views.TypefaceProvider;

import gk.AppNavigator;

import ri.ImageLoader;

import th.AnalyticsEvents;
import th.ScreenEvents;

import tm.OfferViewHolder;

import pi.BackPressHandler2;
import pi.ReviewDetailsFragment;

/**
 * Back presses are consumed only to collapse an expanded sliding panel; every other back press is
 * left to the caller.
 */
public class ShopAboutFragment extends Fragment implements BackPressHandler2 {
    /**
     * Fired through notifyListener when the header back control is tapped.
     */
    public interface ShopAboutListener {
        void onAction();
    }

    /**
     * Stores both objects in the arguments under the keys "shop" and "bundle", which onCreate
     * reads back. Arguments survive fragment recreation, which goes through the empty constructor.
     */
    public static ShopAboutFragment newInstance(Shop shop, ShopInfo bundle){
        ShopAboutFragment result = new ShopAboutFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("shop", shop);
        arguments.putSerializable("bundle", bundle);
        result.setArguments(arguments);
        return result;
    }

    /**
     * Created lazily in setupReviews and kept across view recreations, so reviews already
     * delivered by an event survive a rebuilt view.
     */
    private ReviewsAdapter reviewsAdapter;

    private ImageLoader imageLoader;

    /**
     * Replaced on every onCreateView by createOfferPresenter; the sliding listener and the
     * ShopDataEvent handler both call into it.
     */
    private OfferPresenter presenter;

    /**
     * Optional; while it is null, taps on the header back control do nothing.
     */
    private ShopAboutListener listener;

    /**
     * Set by the layout listener to 90% of half the root width, with integer halving first: a 1081
     * px root gives 1081/2 = 540, then 0.9 * 540 = 486. Passed to the recommendations adapter.
     */
    private int contentWidth;

    private ShopInfo offerBundle;

    /**
     * Null until the first successful RecommendationsLoadedEvent. Once non-null, later events are
     * ignored and the layout listener rebuilds the list instead of showing the loading child.
     */
    private List<ShopRecommendation> recommendations;

    /**
     * Fills the reviews section at most once: it returns if the header is already visible or the
     * event carries an error. Only the first three reviews are shown, e.g. 7 reviews gives
     * subList(0, 3) and 2 reviews gives subList(0, 2). With zero reviews nothing changes, so the
     * section keeps its current visibility.
     */
    public void onEventMainThread(OffersLoadedEvent event) {
        if(reviewsHeader.getVisibility() == View.VISIBLE || event.error != null) return;
        int reviewsCount = event.getReviews().size();
        if(reviewsCount > 0) {
            reviewsAdapter.setReviews(event.getReviews().subList(0, Math.min(3, reviewsCount)));
            reviewsAdapter.refresh();
            reviewsHeader.setVisibility(View.VISIBLE);
            reviewsSectionView.setVisibility(View.VISIBLE);
            reviewsFooter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the first event is accepted. On success at most ten recommendations are kept, e.g. 25
     * becomes the first 10 and 4 stays 4, and the list is built. On error the animator switches to
     * child 2, the same child shown for an empty list.
     */
    public void onEventMainThread(RecommendationsLoadedEvent event) {
        if(recommendations != null) return;
        if(event.error == null){
            this.recommendations = event.recommendations.subList(0, Math.min(event.recommendations.size(), 10));
            setupRecommendations();
        }else{
            contentAnimator.setDisplayedChild(2);
        }
    }

    /**
     * Hands the loaded shop data, or the error when no data came, to the presenter, and asks it to
     * refresh in both cases.
     */
    public void onEventMainThread(ShopDataEvent event)
    {
        if (event.getData() != null)
        {
            presenter.showData(event.getData());
            event.getData();
        }
        else
        {
            presenter.showError(event.getError());
        }

        presenter.refresh();
    }

    /**
     * Produces "street\nzip city", blanking any part that equals the literal text "null". For
     * example, "Main 1", "00-001", "Town" gives "Main 1\n00-001 Town"; a foreign shop with country
     * "DE" gets ", DE" appended. The result always contains the newline, so it is never empty and
     * setClickableText never hides the address row. The same string is the map search query.
     */
    private String formatAddress(Shop shop){
        String result = "";
        String street = shop.getAddress().getStreet();
        String zipCode = shop.getAddress().getZipCode();
        String city = shop.getAddress().getCity();
        street = "null".equals(street) ? "" : street;
        zipCode = "null".equals(zipCode) ? "" : zipCode;
        city = "null".equals(city) ? "" : city;
        result += street + "\n" + zipCode + " " + city;
        if (shop.isForeign()){
            String country = shop.getAddress().getCountry();
            if (country != null && !country.isEmpty()){
                result +=  ", " + country;
            }
        }

        return result;
    }

    /**
     * onCreateView calls this on every view creation, so the layout manager and adapter are
     * reattached to the new list each time. If the reused adapter already holds items, the header,
     * section and footer are shown at once; otherwise they wait for OffersLoadedEvent.
     */
    private void setupReviews(){
        if(reviewsAdapter == null){
            reviewsAdapter = new ReviewsAdapter(shop, imageLoader, reviewClickListener);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        reviewsList.setLayoutManager(layoutManager);
        reviewsList.setAdapter(reviewsAdapter);
        if (reviewsAdapter.getItemCount() != 0)
        {
            reviewsHeader.setVisibility(View.VISIBLE);
            reviewsSectionView.setVisibility(View.VISIBLE);
            reviewsFooter.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Joins "first last" names with ", ", e.g. two owners give "Ann Bo, Cy Di". It returns null
     * unless the business is personal and the list is non-null; both null and an empty list's ""
     * make setOptionalText hide the owners row.
     */
    private String formatOwners(boolean businessTypePersonal, List<Owner> owners) {
        String ownersStr = null;
        if(businessTypePersonal && owners != null) {
            StringBuilder ownerString = new StringBuilder();
            for(Owner owner : owners) {
                if(ownerString.length() > 0) {
                    ownerString.append(", ");
                }
                ownerString.append(owner.getFirstName())
                        .append(" ")
                        .append(owner.getLastName());
            }
            ownersStr = ownerString.toString();
        }
        return ownersStr;
    }

    /**
     * The single positive button has no listener, so tapping it just dismisses the dialog.
     */
    private void showErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getResources().getString(R.string.shop_details_trusted_error));
        builder.setMessage(getResources().getString(R.string.shop_details_trusted_error_text));
        builder.setPositiveButton(getResources().getString(R.string.all_decline), null);
        builder.create().show();
    }

    private String stripUrlScheme(String url){
        if(url.startsWith("https://")) url = url.substring(8);
        if(url.startsWith("http://")) url = url.substring(7);
        if(url.startsWith("www.")) url = url.substring(4);
        return url;
    }

    /**
     * Page scrolling stays disabled while the panel is expanded so drags reach the panel, and the
     * presenter is told the current state. An analytics event is tracked on each expansion.
     */
    private final SlidingPanelController.SlidingPanelListener slidingListener = new SlidingPanelController.SlidingPanelListener() {
        @Override
        public void onExpanded() {
            ZallavanApplicationBase.getAppComponent().getAnalytics().trackEvent(AnalyticsEvents.OfferCartEvent.INSTANCE);
            presenter.setPanelExpanded(true);
            scrollView.setScrollingEnabled(false);
            if (presenter != null){
                presenter.onPanelExpanded();
            }
        }

        @Override
        public void onCollapsed() {
            scrollView.setScrollingEnabled(true);
            presenter.setPanelExpanded(false);
        }
    };

    /**
     * Removes itself on the first layout, so each registration measures the width once;
     * onConfigurationChanged registers it again. It shows child 0 while recommendations are still
     * unknown; otherwise it rebuilds the list with the new width.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener =  new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            contentWidth = (int) (0.9 * (rootView.getWidth()/2));
            if (recommendations == null) {
                contentAnimator.setDisplayedChild(0);
            } else {
                setupRecommendations();
            }
        }
    };

    private final ReviewActionListener reviewClickListener = new ReviewActionListener() {
        @Override
        public void onItemAction(ReviewData.ReviewItemCallback reviewData) {

        }

        // Returns early when a fragment tagged "reviewDetails" is found or the shop is missing.
        // Otherwise it tracks the screen and adds the details fragment over detailsContainer on
        // the activity's back stack, so Back removes it again.
        @Override
        public void onReviewClick(final ShopReview review) {
            if(getActivity().getSupportFragmentManager().findFragmentByTag("reviewDetails") != null ||
                    shop == null) return;

            ZallavanApplicationBase.getAppComponent().getAnalytics().trackScreen(getActivity(), ScreenEvents.ReviewEvent.INSTANCE);

            getActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(2130772020, 2130772023, 2130772021, 2130772024)
                    .add(R.id.detailsContainer, ReviewDetailsFragment.Companion.newInstance(review, shop))
                    .addToBackStack(null)
                    .commit();
        }
    };

    /**
     * A placeholder Offer is built only when the bundle carries an offerId, using -1 and null for
     * the fields it lacks; otherwise the presenter gets a null offer. The Play-services presenter
     * is used only when availability is SUCCESS, and the basic presenter with a dialog helper
     * otherwise. initialize runs here, while start runs later in startPresenter.
     */
    private OfferPresenter createOfferPresenter(){
        Offer offer = null;
        Long offerId = offerBundle.offerId;
        if (offerId != null) {
            offer = new Offer(-1, offerId, -1, null, 0, false, false, offerBundle.productName, false, null, null, shop);
        }
        ConfigProvider configProvider = ZallavanApplicationBase.getAppComponent().getConfigProvider();
        OfferPresenter offerPresenter;
        if(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity()) == ConnectionResult.SUCCESS) {
            offerPresenter = new PlayServicesOfferPresenter(configProvider, offer, shop, this, ZallavanApplicationBase.getAppComponent().getLocationProvider());
        }else {
            offerPresenter = new BasicOfferPresenter(offer, shop, this, new ActivityDialogHelper(getActivity()));
        }
        offerPresenter.initialize();
        return offerPresenter;
    }

    /**
     * Called from onViewCreated, after onCreateView has assigned the presenter.
     */
    private void startPresenter(){
        if(presenter != null){
            presenter.start();
        }
    }

    /**
     * Requires non-null recommendations and a measured contentWidth. It shows child 1 when the
     * list has items and child 2 when it is empty.
     */
    private void setupRecommendations(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendationsList.setLayoutManager(layoutManager);

        RecyclerView.Adapter adapter = new RecommendationsAdapter(getActivity(), recommendations, shop, contentWidth);
        recommendationsList.setAdapter(adapter);
        if(!recommendations.isEmpty()) contentAnimator.setDisplayedChild(1);
        else contentAnimator.setDisplayedChild(2);
    }

    /**
     * The parent fragment must be a ShopPagerFragment, otherwise the cast throws. Page index 1 is
     * selected.
     */
    private void openOffersTab(){
        ZallavanApplicationBase.getAppComponent().getAnalytics().trackEvent(AnalyticsEvents.OfferEvent.INSTANCE);
        ((ShopPagerFragment)getParentFragment()).selectPage(1);
    }

    private void notifyListener(){
        if(listener != null) {
            listener.onAction();
        }
    }

    private void openRegulation(Shop shop) {
        String regulationUrl = shop.getRegulationUrl();
        if(!regulationUrl.startsWith("https://") && !regulationUrl.startsWith("http://")) {
            regulationUrl = "https://" + regulationUrl;
        }
        IntentUtils.openUrl(getActivity(), regulationUrl);
    }

    /**
     * The geo URI has 0,0 coordinates and the encoded address as its query, so map apps search by
     * the address text. If no app can handle it, a toast appears only while the fragment is still
     * added.
     */
    private void openMap(Shop shop) {
        String geoUri = "geo:0,0?q=" + URLEncoder.encode(formatAddress(shop));
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri)));
        }catch (ActivityNotFoundException e) {
            e.printStackTrace();
            if(isAdded()) {
                Toast.makeText(getActivity(), R.string.all_no_map_application, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * ACTION_SENDTO with a mailto URI limits the chooser to mail apps; the chooser title is empty.
     */
    private void sendEmail(Shop shop) {
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", shop.getEmail(), null)), ""));
    }

    private void sendComplaintEmail(Shop shop) {
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", shop.getEmailForComplaints(), null)), ""));
    }

    private void callPhone(Shop shop) {
        IntentUtils.dial(getActivity(), shop.getPhone());
    }

    private void callCallCenter(Shop shop) {
        IntentUtils.dial(getActivity(), shop.getCallCenter());
    }

    private void openWebsite(Shop shop) {
        String url = shop.getUrl();
        if(!url.startsWith("https://") && !url.startsWith("http://")) {
            url = "https://" + url;
        }
        IntentUtils.openUrl(getActivity(), url);
    }

    private void openWithdrawalForm(Shop shop) {
        String url = shop.getWithdrawalFormUrl();
        if(!url.startsWith("https://") && !url.startsWith("http://")) {
            url = "https://" + url;
        }
        IntentUtils.openUrl(getActivity(), url);
    }

    /**
     * Makes the whole text one link whose tap runs onClick instead of following the empty URL.
     * LinkMovementMethod is needed for the span to receive taps. Null or empty text hides both the
     * text view and its row.
     */
    private void setClickableText(String text, TextView textView, View hide, final Runnable onClick){
        if (text != null && text.length() > 0)
        {
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            spannable.append(text);
            spannable.setSpan(new URLSpan("") {
                @Override
                public void onClick(View widget) {
                    onClick.run();
                }
            }, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        else
        {
            textView.setVisibility(View.GONE);
            hide.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the row and the text when the text is null, the literal "null" or empty. Otherwise it
     * sets the text without touching visibility, so a row hidden once stays hidden on later binds.
     * A null textView returns early.
     */
    private void setOptionalText(View hide, TextView textView, String text) {
        if(textView == null) return;

        if (text == null || text.equals("null") || text.equals("")) {
            hide.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }
        else
        {
            textView.setText(text);
        }
    }

    private void onTrustedBadgeClick(View view){
        showErrorDialog();
    }

    private void onBackClick(View view){
        notifyListener();
    }

    private void onOffersTabClick(View view){
        openOffersTab();
    }

    /**
     * Runs only on first inflation, because the root view is reused afterwards. It also wires the
     * back, offers-tab and trusted-badge clicks, and builds the sliding controller from views
     * inside the scroll view.
     */
    private void bindViews() {
        this.scrollView = this.rootView.findViewById(R.id.shop_scroll_view);
        this.headerView = this.rootView.findViewById(R.id.shop_details_presenter_header);
        this.reviewsHeader = rootView.findViewById(R.id.shop_details_reviews_header);
        this.reviewsList = rootView.findViewById(R.id.shop_details_review_list);
        this.reviewsFooter = rootView.findViewById(R.id.shop_details_reviews_footer);
        this.recommendationsList = rootView.findViewById(R.id.shop_about_recommendations_list);
        this.contentAnimator = rootView.findViewById(R.id.shop_about_content_container);
        this.logoView = rootView.findViewById(R.id.shop_details_review_logo);
        this.trustedBadge = rootView.findViewById(R.id.trusted_badge_icon);
        this.positiveRecommendationsText = rootView.findViewById(R.id.shop_details_review_positive_recommendations);
        this.ratingBar = rootView.findViewById(R.id.shop_details_review_rating_bar);
        this.reviewsCountText = rootView.findViewById(R.id.shop_details_review_reviews);
        this.ownersRow = rootView.findViewById(R.id.shop_details_shop_owners_row);
        this.ownersText = rootView.findViewById(R.id.shop_details_shop_owners);
        this.companyNameRow = rootView.findViewById(R.id.shop_details_shop_description_row);
        this.companyNameText = rootView.findViewById(R.id.shop_details_shop_description);
        this.shopNameRow = rootView.findViewById(R.id.shop_details_trader_row);
        this.shopNameText = rootView.findViewById(R.id.shop_details_trader);
        this.nipRow = rootView.findViewById(R.id.shop_details_NIP_row);
        this.nipText = rootView.findViewById(R.id.shop_details_NIP);
        this.registrationNumberText = rootView.findViewById(R.id.shop_details_registration_number);
        this.addressRow = rootView.findViewById(R.id.shop_details_address_row);
        this.addressText = rootView.findViewById(R.id.shop_details_address);
        this.emailRow = rootView.findViewById(R.id.shop_details_email_row);
        this.emailText = rootView.findViewById(R.id.shop_details_email);
        this.emailComplaintsRow = rootView.findViewById(R.id.shop_details_email_for_complaints_row_2);
        this.emailComplaintsText = rootView.findViewById(R.id.shop_details_email_for_complaints_2);
        this.phoneRow = rootView.findViewById(R.id.shop_details_phone_row);
        this.phoneText = rootView.findViewById(R.id.shop_details_phone);
        this.callCenterRow = rootView.findViewById(R.id.shop_details_call_center_row);
        this.callCenterText = rootView.findViewById(R.id.shop_details_call_center);
        this.websiteRow = rootView.findViewById(R.id.shop_details_url_row);
        this.websiteText = rootView.findViewById(R.id.shop_details_url);
        this.withdrawalRow = rootView.findViewById(R.id.shop_details_withdrawal_form_row);
        this.withdrawalText = rootView.findViewById(R.id.shop_details_withdrawal_form);
        this.regulationRow = rootView.findViewById(R.id.shop_details_regulation_row);
        this.regulationText = rootView.findViewById(R.id.shop_details_regulation);
        this.reviewsSectionView = rootView.findViewById(R.id.shop_details_review_section);
        this.reliableSellerBadge = rootView.findViewById(R.id.shop_details_reliable_seller);
        this.ceidgBadge = rootView.findViewById(R.id.shop_details_ceidg);
        this.offersComplianceBadge = rootView.findViewById(R.id.shop_details_offers_compliance);
        this.rootView.findViewById(R.id.shop_details_header_back).setOnClickListener(v -> this.onBackClick(v));
        this.rootView.findViewById(R.id.shop_details_offers_tab).setOnClickListener(v -> this.onOffersTabClick(v));
        this.rootView.findViewById(R.id.trusted_badge_icon).setOnClickListener(v -> this.onTrustedBadgeClick(v));
        slidingController = new SlidingPanelController(this.scrollView.findViewById(R.id.panel_main), this.scrollView.findViewById(R.id.panel_drag_handle), this.scrollView.findViewById(R.id.panel_empty_background), this.scrollView.findViewById(R.id.shop_details_presenter_header));
        slidingController.setListener(slidingListener);
    }

    /**
     * Needs a non-null offer and a product with a main photo. A tap while still added either opens
     * add-to-cart and adds the product to the cart manager, when the cart is available, or opens
     * the offer itself. Offer, product and shop ids are narrowed from long to int.
     */
    private void bindOfferCard(View rootView) {
        final Offer offer = offerBundle.offer;
        View offerCard = rootView.findViewById(R.id.card_subpage_offer_layout);
        offerCard.setVisibility(View.VISIBLE);
        OfferViewHolder holder = new OfferViewHolder(offerCard);
        holder.bind(offer, offerBundle.shoppingCartAvailable);
        holder.itemView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(@NonNull View view) {
                if (isAdded())
                {
                    if (offerBundle.shoppingCartAvailable)
                    {
                        AppNavigator.openAddToCart(new ShoppingCartOfferDetails(
                                offer.getName(),
                                offerBundle.product.mainPhoto.getMedium(),
                                ProductRestrictionType.NONE,
                                (int) offer.getId(),
                                1,
                                (int) offer.getProductId(),
                                offer.getPrice(),
                                1,
                                null
                        ),
                                shop.getName(),
                                getActivity(),
                                (int)(offer.getShopId()),
                                shop.getLogoUrl(),
                                offer.getPaymentTypes());

                        ZallavanApplicationBase.getAppComponent().getShoppingCartManager().addProduct(offerBundle.product);
                    }
                    else
                    {
                        IntentUtils.openOffer(getActivity(), offer);
                    }

                    ZallavanApplicationBase.getAppComponent().getAnalytics().trackEvent(AnalyticsEvents.OfferCardEvent.INSTANCE);
                }
            }
        });
        ImageView image = holder.itemView.findViewById(R.id.card_subpage_offer_image);
        ZallavanApplicationBase.getAppComponent().getImageLoader().load(offerBundle.product.mainPhoto.getMedium(), image);
    }

    /**
     * Filled by bindViews and valid for as long as rootView is reused.
     */
    private View rootView;
    private View reviewsSectionView;
    private TextView shopNameText;
    private TextView companyNameText;
    private ImageView logoView;
    private TextView callCenterText;
    private View trustedBadge;
    private TextView positiveRecommendationsText;
    private TextView reviewsCountText;
    private TextView nipText;
    private TextView registrationNumberText;
    private TextView ownersText;
    private TextView addressText;
    private TextView emailText;
    private TextView phoneText;
    private TextView regulationText;
    private TextView withdrawalText;
    private TextView emailComplaintsText;
    private View addressRow;
    private View ownersRow;
    private View nipRow;
    private View companyNameRow;
    private View shopNameRow;
    private View emailRow;
    private View emailComplaintsRow;
    private View phoneRow;
    private TextView websiteText;
    private View regulationRow;
    private View withdrawalRow;
    private View websiteRow;
    private View callCenterRow;
    private View offersComplianceBadge;
    private View ceidgBadge;
    private View reviewsFooter;
    private View reviewsHeader;
    private View headerView;
    private RatingBar ratingBar;
    private RecyclerView reviewsList;
    private View reliableSellerBadge;

    private ViewAnimator contentAnimator;
    private SlidingPanelController slidingController;
    private Shop shop;
    private RecyclerView recommendationsList;
    private LockableNestedScrollView scrollView;
    /**
     * Attached to the header in bindShop; it toggles the panel only for clicks whose source is
     * headerView.
     */
    private final View.OnClickListener headerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == headerView && slidingController != null){
                slidingController.toggle();
            }
        }
    };

    /**
     * Scrolls back to the top and registers the layout listener again, so the content width and
     * recommendations are recomputed for the new size.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(scrollView != null) this.scrollView.scrollTo(0,0);
        registerLayoutListener();
    }

    /**
     * Adding to an observer that is no longer alive would throw, so the listener is added only
     * while the observer is alive.
     */
    private void registerLayoutListener(){
        if (rootView.getViewTreeObserver().isAlive())
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public ShopAboutFragment() {
        // Required empty public constructor
    }

    /**
     * Without arguments, shop and offerBundle stay null, but onCreateView dereferences both, so
     * the fragment must be built by newInstance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            shop = (Shop) getArguments().getSerializable("shop");
            offerBundle = (ShopInfo) getArguments().getSerializable("bundle");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept across recreation; detach it from its old parent before reuse
        if (rootView != null)
        {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
            {
                parent.removeView(rootView);
            }
        }
        else
        {
            rootView = inflater.inflate(R.layout.shop_about_presenter, container, false);
            this.bindViews();
        }

        // Created again on every view creation, even when the root view is reused.
        presenter = createOfferPresenter();
        registerLayoutListener();
        // Without an offer, the card's whole parent container is hidden rather than just the card.
        if (offerBundle.offer == null)
        {
            View offerCard = rootView.findViewById(R.id.card_subpage_offer_layout);
            View parent = (View) offerCard.getParent();
            parent.setVisibility(View.GONE);
        }
        else
        {
            bindOfferCard(rootView);
        }
        imageLoader = ZallavanApplicationBase.getAppComponent().getImageLoader();
        setupReviews();
        // Shows the list child up front; once the layout listener runs, it switches to child 0 if
        // recommendations have not arrived yet.
        contentAnimator.setDisplayedChild(1);
        bindShop(shop);
        return rootView;
    }

    /**
     * Everything here is read from the shop, and row visibility set here persists on the reused
     * root view.
     */
    private void bindShop(final Shop shop)
    {
        TypefaceProvider.applyTypeface((ViewGroup) rootView);

        ZallavanApplicationBase.getAppComponent().getImageLoader().load(shop.getLogoUrl(), logoView);

        if (shop.isTrusted())
        {
            trustedBadge.setVisibility(View.VISIBLE);
        }
        else
        {
            trustedBadge.setVisibility(View.GONE);
        }

        Runnable mapCallback = () -> openMap(shop);

        // A count of zero or less shows the "not available" string instead of a formatted count.
        if (shop.getReviewsStatistics().getPositiveRecommendations() <= 0)
        {
            positiveRecommendationsText.setText(getResources().getString(R.string.shop_details_review_not_available));
        }
        else
        {
            positiveRecommendationsText.setText(ReviewCountFormatter.format(this.getActivity(), shop.getReviewsStatistics().getPositiveRecommendations()));
        }

        ratingBar.setRating(shop.getRating());

        // A null Boolean is treated the same as false.
        if (shop.getReliableSeller() == null || !shop.getReliableSeller())
        {
            reliableSellerBadge.setVisibility(View.GONE);
        }
        else
        {
            reliableSellerBadge.setVisibility(View.VISIBLE);
        }

        reviewsCountText.setText("(" + shop.getReviewsCount() + ")");

        // Business types 1 and 10 count as personal; this gates the owners row, the registration
        // number and the CEIDG badge.
        boolean personalBusiness =
            shop.getBusinessType() == 1 ||
            shop.getBusinessType() == 10;

        setOptionalText(ownersRow, ownersText, formatOwners(personalBusiness, shop.getOwners()));

        setOptionalText(companyNameRow, companyNameText, shop.getCompanyName());
        setOptionalText(shopNameRow, shopNameText, shop.getName());
        setOptionalText(nipRow, nipText, shop.getNIP());

        String companyRegistrationNumber = shop.getCompanyRegistrationNumber();
        // && binds tighter than ||, so the number is hidden when it is missing or blank, or when
        // the business is personal and domestic. Foreign shops use the company-registration
        // string, other shops the plain registration string.
        if (companyRegistrationNumber == null || companyRegistrationNumber.isBlank() || personalBusiness && !shop.isForeign()){
            registrationNumberText.setVisibility(View.GONE);
        } else {
            if (shop.isForeign()){
                registrationNumberText.setText(getString(R.string.shop_details_company_registration_number, companyRegistrationNumber));
            } else {
                registrationNumberText.setText(getString(R.string.shop_details_registration_number,companyRegistrationNumber));
            }
            registrationNumberText.setVisibility(View.VISIBLE);
        }

        // formatAddress never returns an empty string, so the address row always becomes a map
        // link.
        setClickableText(formatAddress(shop), addressText, addressRow, mapCallback);
        setOptionalText(emailRow, emailText, shop.getEmail());

        // setOptionalText has already hidden the row for null, "null" or empty values, so the link
        // is built only for a real address.
        if (emailRow.getVisibility() != View.GONE)
            setClickableText(shop.getEmail(), emailText, emailRow, () -> sendEmail(shop));

        setOptionalText(emailComplaintsRow, emailComplaintsText, shop.getEmailForComplaints());

        if (emailComplaintsRow.getVisibility() != View.GONE)
            setClickableText(shop.getEmailForComplaints(), emailComplaintsText, emailComplaintsRow, () -> sendComplaintEmail(shop));

        setOptionalText(phoneRow, phoneText, shop.getPhone());

        if (phoneRow.getVisibility() != View.GONE)
            setClickableText(shop.getPhone(), phoneText, phoneRow, () -> callPhone(shop));

        setOptionalText(callCenterRow, callCenterText, shop.getCallCenter());

        if (callCenterRow.getVisibility() != View.GONE)
            setClickableText(shop.getCallCenter(), callCenterText, callCenterRow, () -> callCallCenter(shop));

        // The row shows the shortened URL, but a tap opens the full one.
        setClickableText(stripUrlScheme(shop.getUrl()), websiteText, websiteRow, () -> openWebsite(shop));

        setOptionalText(withdrawalRow, withdrawalText, shop.getWithdrawalFormUrl());

        // The link text is a fixed resource string rather than the URL itself; setOptionalText
        // above still hides the row when the URL is null, "null" or empty.
        if (shop.getWithdrawalFormUrl() != null && shop.getWithdrawalFormUrl().length() > 0)
            setClickableText(getString(R.string.shop_details_withdrawal_form_download), withdrawalText, withdrawalRow, () -> openWithdrawalForm(shop));

        setOptionalText(regulationRow, regulationText, shop.getRegulationUrl());

        // The link text is the regulation format string filled with the shop name.
        if (shop.getRegulationUrl() != null && shop.getRegulationUrl().length() > 0)
            setClickableText(String.format(getString(R.string.shop_details_regulation_format), shop.getName()), regulationText, regulationRow, () -> openRegulation(shop));


        ceidgBadge.setVisibility(personalBusiness && shop.isCompanyInCEIDG() ? View.VISIBLE : View.GONE);
        offersComplianceBadge.setVisibility(shop.isOffersComplianceWithEU() ? View.VISIBLE : View.GONE);

        // The header is made transparent, tapping it toggles the panel, and the activity title
        // becomes the shop name.
        headerView.setBackgroundResource(android.R.color.transparent);
        headerView.setOnClickListener(headerClickListener);
        getActivity().setTitle(shop.getName());
    }

    /**
     * Registration is guarded by isRegistered, so a repeated onStart does not register the
     * fragment twice; events reach it only until onStop unregisters it.
     */
    @Override
    public void onStart() {
        super.onStart();

        if(!ZallavanApplicationBase.getAppComponent().getEventBus().isRegistered(this)) {
            ZallavanApplicationBase.getAppComponent().getEventBus().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(ZallavanApplicationBase.getAppComponent().getEventBus().isRegistered(this)){
            ZallavanApplicationBase.getAppComponent().getEventBus().unregister(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startPresenter();
    }

    public void setListener(ShopAboutListener listener) {
        this.listener = listener;
    }

    /**
     * Returns true only after collapsing an expanded panel, and false otherwise so the caller
     * performs the normal back action.
     */
    @Override
    public boolean handleBackPressed() {
        if(slidingController != null && slidingController.isExpanded()){
            slidingController.toggle();
            return true;
        }else {
            return false;
        }
    }
}
