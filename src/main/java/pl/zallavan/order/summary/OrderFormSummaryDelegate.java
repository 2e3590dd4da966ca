/*
 * Keeps references to the order summary screen's views and fills them with prices, discount,
 * shipping cost, total, status panels, terms links and the disclaimer. bindViews must run first,
 * because every view field stays null until it does. Clicks on the message, info and row layouts
 * and on the action button are passed to the fragment, which acts as their click listener.
 * Disclaimer clicks are handled here and open a dialog. The fragment is held only through a weak
 * reference.
 */
package pl.zallavan.order.summary;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import java.lang.ref.WeakReference;

import legal.Disclaimer;
import pl.zallavan.ZallavanApplicationBase;
import pl.zallavan.R;
import pl.zallavan.model.entities.Discount;
import pl.zallavan.utils.BrowserUtils;
import pl.zallavan.utils.PriceUtils;
import pl.zallavan.views.DisclaimerDialog;
import pl.zallavan.views.ShippingCostWithDiscountLayout;

class OrderFormSummaryDelegate {

    private TextView disclaimerText;
    private ViewAnimator contentAnimator;
    private ShippingCostWithDiscountLayout shippingCostView;
    private TextView discountView;
    private TextView amountView;
    private Button actionButton;
    private LinearLayout secondaryLayout;
    private TextView termsText;
    private TextView footerText;
    private LinearLayout messageLayout;
    private LinearLayout infoLayout;
    private TextView messageText;
    private TextView infoText;
    private RelativeLayout rowLayout;
    private TextView noticeText;

    /**
     * Weak so this delegate does not keep the fragment alive; get() returns null once the fragment
     * has been collected.
     */
    private final WeakReference<OrderFormSummaryFragment> fragmentRef;
    private TextView totalView;
    private LinearLayout disclaimerLayout;

    OrderFormSummaryDelegate(OrderFormSummaryFragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * Turns off clicks while the button stays visible, so the fragment's listener set in bindViews
     * is not reached.
     */
    void disableButton() {
        actionButton.setClickable(false);
    }

    void enableButton() {
        actionButton.setClickable(true);
    }

    /**
     * A zero discount is shown plainly in the normal colour. Any other value gets a leading "-"
     * and the highlight colour, so 5.0 is shown as "-", then the formatted 5.0, then the resource
     * suffix.
     */
    void showDiscount(double discount) {
        Context context = discountView.getContext();
        StringBuilder result = new StringBuilder();
        PriceUtils.appendPrice(discount, result);
        if (discount == 0) {
            discountView.setText(String.format("%s %s", result, context.getResources().getString(R.string.sym_z1_17320)));
            discountView.setTextColor(context.getResources().getColor(R.color.summary_text_normal));
        } else {
            discountView.setText(String.format("-%s %s", result, context.getResources().getString(R.string.sym_z1_17320)));
            discountView.setTextColor(
                    context.getResources().getColor(R.color.summary_text_highlight));
        }
    }

    void showInfo(boolean error) {
        infoLayout.setVisibility(View.VISIBLE);
        infoText.setText(error ? R.string.payment_error : R.string.order_form_point_pay_info);
    }

    void showPrice(double price) {
        Context context = amountView.getContext();
        StringBuilder priceText = new StringBuilder();
        PriceUtils.appendPrice(price, priceText);
        amountView.setText(String.format("%s %s", priceText, context.getResources().getString(R.string.sym_z1_17320)));
    }

    /**
     * A null discount shows the plain shipping cost; otherwise the discount amount is converted to
     * double and passed along as well.
     */
    void setShippingCost(double price, Discount discount) {
        if (discount == null)
            shippingCostView.setShippingCost(price);
        else
            shippingCostView.setShippingCost(price, discount.amount.doubleValue());
    }

    void showTotal(double price) {
        SpannableStringBuilder msg = PriceUtils.buildPriceText(totalView.getContext(), price, R.color.summary_text_normal);
        totalView.setText(msg);
    }

    /**
     * Builds one spannable text from two clickable parts: the seller terms line, ending in a
     * newline and linked to the help page, and then the privacy policy label.
     */
    void showTermsLinks(String clickAndCollectSeller, String helpUrl) {

        SpannableStringBuilder ssb = new SpannableStringBuilder();

        String sellerTermsOfUse = String.format(fragmentRef.get().getString(R.string.order_form_summary_terms), clickAndCollectSeller) + "\n";

        // onClick is overridden, so the span's own URL is never opened; the target is worked out
        // when the link is clicked.
        URLSpan tosUrlSpan = new URLSpan("") {
            @Override
            public void onClick(View widget) {
                try {
                    String helpUrlString = helpUrl;
                    // A null helpUrl falls back to the help URL resource.
                    if(helpUrlString == null) {
                        helpUrlString = widget.getResources().getString(R.string.help_url);
                    }
                    if (!helpUrlString.startsWith("http://") && !helpUrlString.startsWith("https://")) {
                        helpUrlString = "https://" + helpUrlString;
                    }
                    // Does nothing if the fragment has already been collected.
                    if (fragmentRef.get() != null) {
                        BrowserUtils.openUrl(fragmentRef.get().getActivity(), helpUrlString);
                    }
                } catch (ActivityNotFoundException e) {
                    // No app available to open the link.
                }

            }
        };

        // Records where the appended text starts so the span covers only that text.
        // EXCLUSIVE_EXCLUSIVE stops later appends at its edges from joining the link.
        int last = ssb.length();
        ssb.append(sellerTermsOfUse);
        ssb.setSpan(tosUrlSpan, last, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        URLSpan ppUrlSpan = new URLSpan("") {
            @Override
            public void onClick(View widget) {
                try {
                    // This link always opens the help URL resource and does not use helpUrl.
                    String url = fragmentRef.get().getString(R.string.help_url);
                    if (fragmentRef.get() != null) {
                        BrowserUtils.openUrl(fragmentRef.get().getActivity(), url);
                    }
                } catch (ActivityNotFoundException e) {
                    // No app available to open the link.
                }

            }
        };

        Context context = termsText.getContext();
        last = ssb.length();
        ssb.append(context.getResources().getString(R.string.privacy_policy));
        ssb.setSpan(ppUrlSpan, last, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the spans would not call their onClick.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
        termsText.setText(ssb);

        // The seller name is passed twice to fill both placeholders in the agreement string.
        footerText.setText(footerText.getResources().getString(R.string.order_form_summary_agree, clickAndCollectSeller, clickAndCollectSeller));
    }

    void hideNotice() {
        noticeText.setVisibility(View.GONE);
    }

    void hideInfo() {
        infoLayout.setVisibility(View.GONE);
    }

    void hideMessage() {
        // Clears the old text as well as hiding the layout, so a later showMessage never shows
        // stale content.
        messageText.setText("");
        messageLayout.setVisibility(View.GONE);
    }

    /**
     * Each lookup depends on the layout's ids; any id missing from the inflated view leaves that
     * field null.
     */
    public void bindViews(View view) {
        totalView = view.findViewById(R.id.orderFormTotalText);
        contentAnimator = view.findViewById(R.id.orderFormContentViewAnimator);
        shippingCostView = view.findViewById(R.id.orderFormShippingCostLayout);
        discountView = view.findViewById(R.id.orderFormDiscount);
        amountView = view.findViewById(R.id.orderFromAmountText);
        actionButton = view.findViewById(R.id.actionButton);
        secondaryLayout = view.findViewById(R.id.secondaryLayout);
        termsText = view.findViewById(R.id.orderFormSummaryTermsText);
        footerText = view.findViewById(R.id.footerText);
        messageLayout = view.findViewById(R.id.orderFormMessageLayout);
        infoLayout = view.findViewById(R.id.orderFormInfoLayout);
        messageText = view.findViewById(R.id.message);
        infoText = view.findViewById(R.id.infoText);
        rowLayout = view.findViewById(R.id.orderFormRowLayout);
        noticeText = view.findViewById(R.id.orderFormNoticeText);
        disclaimerLayout = view.findViewById(R.id.orderFormSummaryDisclaimerLayout);
        disclaimerText = view.findViewById(R.id.orderFormSummaryDisclaimerText);

        // A missing disclaimer leaves the text empty, but the layout stays clickable;
        // showDisclaimerDialog checks for null again before showing anything.
        Disclaimer disclaimer = ZallavanApplicationBase.getInstance().getAppConfig().getDisclaimer();
        if (disclaimer != null) {
            disclaimerText.setText(disclaimer.getText());
        } else {
            disclaimerText.setText("");
        }
        disclaimerLayout.setOnClickListener(this::onDisclaimerClick);
        // The fragment is passed as the OnClickListener, so these clicks are handled in the
        // fragment, not here.
        messageLayout.setOnClickListener(fragmentRef.get());
        infoLayout.setOnClickListener(fragmentRef.get());
        rowLayout.setOnClickListener(fragmentRef.get());
        actionButton.setOnClickListener(fragmentRef.get());
    }

    private void onDisclaimerClick(View v) {
        showDisclaimerDialog();
    }

    private void showDisclaimerDialog() {
        Disclaimer disclaimer = ZallavanApplicationBase.getInstance().getAppConfig().getDisclaimer();
        // isAdded guards getParentFragmentManager, which needs an attached fragment; without a
        // disclaimer no dialog is shown.
        if (fragmentRef.get().isAdded() && disclaimer != null) {
            DisclaimerDialog.Companion.newInstance(disclaimer).show(fragmentRef.get().getParentFragmentManager(), "DisclaimerDialog");
        }
    }

    void setContentPage(boolean isContent) {
        // Shows animator child 1 when isContent is true and child 0 otherwise, so the layout must
        // keep that child order.
        contentAnimator.setDisplayedChild(isContent ? 1 : 0);
    }

    void showNotice(String error) {
        noticeText.setText(error);
        noticeText.setVisibility(View.VISIBLE);
    }

    void showMessage(String msg) {
        messageLayout.setVisibility(View.VISIBLE);
        messageText.setText(msg);
    }

    /**
     * Exactly one of the two is visible: pickup shows the secondary layout, otherwise the single
     * action button.
     */
    void setActionsVisible(boolean pickup) {
        actionButton.setVisibility(pickup ? View.GONE : View.VISIBLE);
        secondaryLayout.setVisibility(pickup ? View.VISIBLE : View.GONE);
    }
}
