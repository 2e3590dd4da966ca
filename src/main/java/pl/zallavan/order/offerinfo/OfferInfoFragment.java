/*
 * Shows a basket's offer details: the offer list, the offer image, the shop logo, the shop
 * regulations link and a free-text message for the shop. Its data comes from a serialized
 * BasketSummary in the arguments, and the first sub-order supplies the shop and offers used
 * throughout. While started, the fragment is registered on the application event bus, so a
 * ShopLogoEvent following fetchShop loads the logo. Back presses step through three states: close
 * the image overlay, drop message focus, and finally post the cleaned message as
 * MessageForShopBundle and finish the activity.
 */
package pl.zallavan.order.offerinfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.transition.TransitionManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.R;

import gk.AppNavigator;

import mi.ShopLogoEvent;

import on.CategoryRequest;

import pl.zallavan.ZallavanApplicationBase;
import pl.zallavan.model.entities.IdAndName;
import pl.zallavan.model.entities.ProductsListType;
import pl.zallavan.model.entities.basket.BasketSummary;
import pl.zallavan.model.events.bundles.MessageForShopBundle;
import pl.zallavan.redesign.shops.ShopInfo;
import pl.zallavan.utils.KeyboardListeningEditText;
import pl.zallavan.utils.IntentUtils;
import pl.zallavan.views.TypefaceProvider;
import pl.zallavan.views.DrawableListener;

import rl.DialogHelper;

import th.AnalyticsEvents;

public class OfferInfoFragment extends Fragment implements View.OnClickListener, TextView.OnEditorActionListener, View.OnFocusChangeListener, DrawableListener {

    private ImageView offerImage;
    private ImageView shopLogo;
    private RecyclerView offersList;
    private TextView clearMessageView;
    private NestedScrollView scrollView;
    private KeyboardListeningEditText messageEdit;
    private FrameLayout overlayContainer;
    private TextView regulationsLink;
    private CardView contentCard;
    /**
     * Read from the "basketSummary" argument in onCreateView. Most handlers index subOrders.get(0)
     * and offers.get(0), so at least one sub-order with at least one offer is expected.
     */
    private BasketSummary basketSummary;
    /**
     * Set true on the first focus gain and not reset anywhere in this class.
     */
    private boolean messageFocused = false;
    private ImageView infoButton;

    private void loadImage(final String imageUrl, final ImageView logoView) {
        // A null URL or a detached fragment means nothing is loaded.
        if (imageUrl == null || getActivity() == null) {
            return;
        }
        // The load is started from the UI thread, and its callback writes the result into
        // logoView.
        getActivity().runOnUiThread(new LogoLoadRunnable(this, imageUrl, logoView));
    }

    private void hideKeyboard() {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(messageEdit.getWindowToken(), 0);
    }

    private void openShop(View v) {
        // The shop and product ids come from the first sub-order and its first offer; the last
        // ShopInfo argument is null.
        long shopId = basketSummary.subOrders.get(0).shop.getShopId();
        String shopName = basketSummary.subOrders.get(0).shop.getShopName();
        long productId = basketSummary.subOrders.get(0).offers.get(0).productId;

        ShopInfo shopInfo = new ShopInfo(Long.valueOf(shopId), shopName, Long.valueOf(productId), null);
        AppNavigator.openShop(getActivity(), shopInfo);
    }

    private void openBuyMoreFromShop(View view) {
        // Ignores clicks once the fragment is detached, because getActivity would then be null.
        if (isAdded()) {
            // The shop id is narrowed to int for IdAndName, so ids above Integer.MAX_VALUE would
            // wrap.
            IdAndName shopIdAndName = new IdAndName((int) basketSummary.getBasketShop().getShopId(), basketSummary.getBasketShop().getShopName());
            CategoryRequest request = new CategoryRequest(shopIdAndName);
            ZallavanApplicationBase.getAppComponent().getAnalytics().track(AnalyticsEvents.BuyMore.CLICK);
            DialogHelper.show(getActivity(), request, ProductsListType.BUY_MORE_FROM_SHOP);
        }
    }

    private void openShopRegulations() {
        String shopRegulationsUrl = basketSummary.subOrders.get(0).shop.getShopRegulationUrl();
        // A null or empty regulations URL makes the link do nothing.
        if (shopRegulationsUrl != null && !"".equals(shopRegulationsUrl)) {
            IntentUtils.openUrl(getActivity(), basketSummary.subOrders.get(0).shop.getShopRegulationUrl());
        }
    }

    private boolean onMessageTouch(View view, MotionEvent motionEvent) {
        // Stops the scroll view from taking over touch gestures so the message field can scroll
        // its own text; returning false still lets the edit text handle the touch.
        scrollView.requestDisallowInterceptTouchEvent(true);
        return false;
    }

    private void updateClearVisibility() {
        // Whitespace-only text counts as empty, so "  " hides the clear control.
        clearMessageView.setVisibility(messageEdit.getText().toString().trim().length() == 0 ? View.GONE : View.VISIBLE);
    }

    public static OfferInfoFragment newInstance(Bundle extras) {
        OfferInfoFragment fragment = new OfferInfoFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * The whole string becomes one link span that runs action on click instead of opening a URL,
     * plus one colour span. LinkMovementMethod is needed for the TextView to deliver span clicks.
     */
    private void setClickableLink(String string, TextView textView, final Runnable action) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(string);
        ssb.setSpan(new URLSpan("") {
            @Override
            public void onClick(View view) {
                action.run();
            }
        }, 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(2131099815)), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ssb);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setupOffersList(View v) {
        offersList = v.findViewById(2131363003);
        OffersAdapter adapter = new OffersAdapter(basketSummary, this);
        offersList.setLayoutManager(new LinearLayoutManager(getActivity()));
        offersList.setAdapter(adapter);
        // With nested scrolling off, the list scrolls as part of the outer NestedScrollView
        // instead of on its own.
        offersList.setNestedScrollingEnabled(false);
    }

    private void resetMessageFocus() {
        // Making the field unfocusable right after clearFocus stops focus from landing back on it;
        // turning focusable back on keeps it tappable later.
        messageEdit.clearFocus();
        messageEdit.setFocusableInTouchMode(false);
        messageEdit.setFocusable(false);
        messageEdit.setFocusableInTouchMode(true);
        messageEdit.setFocusable(true);
        updateClearVisibility();
    }

    public void handleBackPress() {
        // Animates whatever layout change the branches below make inside the content card.
        TransitionManager.beginDelayedTransition(contentCard);
        // First step: an open image overlay is closed, and the screen stays.
        if (overlayContainer.getVisibility() == View.VISIBLE) {
            TransitionManager.beginDelayedTransition((ViewGroup) overlayContainer.getParent());
            overlayContainer.setVisibility(View.GONE);
        } else {
            // Second step: a focused message only loses focus.
            if (messageEdit.isFocused()) {
                resetMessageFocus();
            } else {
                // Third step: '<', '>' and '/' are stripped before posting, so "a<b>/c" becomes
                // "abc". The activity then finishes.
                String message = messageEdit.getText().toString().replaceAll("<", "").replaceAll(">", "").replaceAll("/", "");
                MessageForShopBundle messageForShopBundle = new MessageForShopBundle(message);
                ZallavanApplicationBase.getAppComponent().getEventBus().post(messageForShopBundle);
                getActivity().finish();
            }
        }
    }

    public void hideOverlay() {
        TransitionManager.beginDelayedTransition((ViewGroup) overlayContainer.getParent());
        overlayContainer.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // show the image overlay
            case 2131363308:
                resetMessageFocus();
                hideKeyboard();
                TransitionManager.beginDelayedTransition((ViewGroup) overlayContainer.getParent());
                overlayContainer.setVisibility(View.VISIBLE);
                break;
            // A tap on the overlay container itself closes it; this case works because
            // onCreateView registers the container with this listener.
            case 2131362441:
                hideOverlay();
                break;
            case 2131362456:
                Toast.makeText(getActivity(), 2131952189, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The "basketSummary" argument must be present, since the setup below reads it straight
        // away.
        basketSummary = (BasketSummary) getArguments().getSerializable("basketSummary");

        View view = inflater.inflate(2131558555, container, false);

        scrollView = view.findViewById(R.id.scrollView);
        contentCard = view.findViewById(2131363151);
        setupOffersList(view);

        infoButton = view.findViewById(2131362456);
        infoButton.setOnClickListener(this);

        messageEdit = view.findViewById(2131362453);
        // The edit's keyboard-close callback runs the same three-step back logic as
        // handleBackPress.
        messageEdit.setKeyboardClose(this::handleBackPress);

        offerImage = view.findViewById(R.id.image);
        shopLogo = view.findViewById(2131363167);
        shopLogo.setOnClickListener(v -> OfferInfoFragment.this.openShop(v));
        View sendToShopCommentsButton = view.findViewById(2131362654);
        sendToShopCommentsButton.setOnClickListener(v -> OfferInfoFragment.this.openBuyMoreFromShop(v));
        clearMessageView = view.findViewById(2131362631);
        regulationsLink = view.findViewById(2131362214);

        TextView offersInCartPluralView = view.findViewById(2131363295);
        // Chooses the singular or plural label by whether the first sub-order has more than one
        // offer; the same test picks the activity title below.
        offersInCartPluralView.setText(
                basketSummary.subOrders.get(0).offers.size() > 1 ? 2131952439 : 2131952438);

        setClickableLink(getString(2131951946), regulationsLink, () -> OfferInfoFragment.this.openShopRegulations());

        getActivity().setTitle(basketSummary.subOrders.get(0).offers.size() > 1 ? 2131952313 : 2131952312);

        overlayContainer = view.findViewById(2131362441);
        overlayContainer.setOnClickListener(this);

        messageEdit.setOnEditorActionListener(this);
        String messageText = getArguments().getString("messageForShop");
        // A missing "messageForShop" argument gives null text, and updateClearVisibility then
        // hides the clear control.
        messageEdit.setText(messageText);
        updateClearVisibility();

        messageEdit.setOnFocusChangeListener(this);
        messageEdit.setOnTouchListener((v, motionEvent) -> OfferInfoFragment.this.onMessageTouch(v, motionEvent));

        TypefaceProvider.applyTypeface((ViewGroup) view);

        // Asks for the shop data; the logo URL arrives later as a ShopLogoEvent handled in
        // onEventMainThread.
        ZallavanApplicationBase.getAppComponent().getShopService().fetchShop(basketSummary.subOrders.get(0).shop.getShopId());
        loadImage(basketSummary.getBasketOffer().offerImage, offerImage);

        return view;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Refreshes the clear control after an editor action; returning false leaves the default
        // action handling in place.
        updateClearVisibility();
        return false;
    }

    /**
     * Reached through the event bus registration made in onStart; an event carrying an error
     * leaves the logo unchanged.
     */
    public void onEventMainThread(ShopLogoEvent e) {
        if (e.getError() == null) {
            String imageUrl = e.getShopInfo().getLogoUrl();
            loadImage(imageUrl, shopLogo);
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && messageFocused == false) {
            messageFocused = true;
        }
        // Losing focus on the message field hides the soft keyboard.
        if (view == messageEdit && !hasFocus) {
            hideKeyboard();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered checks here and in onStop prevent registering or unregistering twice.
        if (!ZallavanApplicationBase.getAppComponent().getEventBus().isRegistered(this)) {
            ZallavanApplicationBase.getAppComponent().getEventBus().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (ZallavanApplicationBase.getAppComponent().getEventBus().isRegistered(this)) {
            ZallavanApplicationBase.getAppComponent().getEventBus().unregister(this);
        }
    }

    @Override
    public void onDrawableLoaded(Drawable drawable) {
        // Runs only while the fragment is attached. A loaded drawable, or the resource bitmap when
        // the drawable is null, fills offerImage, and then the overlay is shown.
        if (isAdded()) {
            resetMessageFocus();
            hideKeyboard();
            if (drawable != null) {
                // Any colour filter is cleared so the loaded image shows without tinting.
                offerImage.setColorFilter(null);
                offerImage.setImageDrawable(drawable);
            } else {
                Bitmap placeholder = BitmapFactory.decodeResource(offerImage.getResources(), 2131231002);
                offerImage.setImageBitmap(placeholder);
            }
            TransitionManager.beginDelayedTransition((ViewGroup) overlayContainer.getParent());
            overlayContainer.setVisibility(View.VISIBLE);
        }
    }
}
