/*
 * Footer section that shows the lowest current, historical and 30-day prices from a BestPrices
 * result, plus a discount badge. The section inflates its own layout and starts hidden. onBindData
 * shows it once any of the current price (only if positive), the historical price or the discount
 * is present. Every bind ends with pricesLoaded on the FooterCallback, even for null data, so the
 * owner learns that loading finished whether or not anything is shown. The callback is dropped on
 * detach.
 */
package pl.zallavan.redesign.product.offers.footer;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import contracts.BestPricesView;

import discount.DiscountBinder;

import messages.MessageFactory;

import pl.zallavan.R;
import pl.zallavan.views.TypefaceProvider;

import prices.BestPrices;
import prices.PriceFormatter;

public class ProductOffersFooterBestPricesView extends ProductOffersFooterElement implements BestPricesView {

  @Nullable
  protected FooterCallback callback;

  private TextView lowestPriceCurrentTV;
  private TextView lowestPriceHistoryTV;
  private TextView lowestPrice30DaysTV;
  private TextView discountPercentTV;
  private View productDiscountLayout;

  public ProductOffersFooterBestPricesView(Context context) {
    super(context);
  }

  public ProductOffersFooterBestPricesView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ProductOffersFooterBestPricesView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void initialize() {
    // super.initialize is not called, so this layout replaces the shared one and the inherited
    // recyclerView stays unset. Fields assigned here must keep having no initializers, because
    // this runs from the base constructor.
    inflate(getContext(), R.layout.view_product_offers_footer_best_prices, this);
    setVisibility(GONE);
    title = findViewById(R.id.title);
    seeMore = findViewById(R.id.see_more);
    lowestPriceCurrentTV = findViewById(R.id.lowest_price_current);
    lowestPriceHistoryTV = findViewById(R.id.lowest_price_history);
    lowestPrice30DaysTV = findViewById(R.id.lowest_price_30_days);
    discountPercentTV = findViewById(R.id.product_discount_percent);
    productDiscountLayout = findViewById(R.id.product_discount_layout);

    title.setText(R.string.price_change_header);

    lowestPriceCurrentTV.setTypeface(TypefaceProvider.getPriceTypeface());
    lowestPriceHistoryTV.setTypeface(TypefaceProvider.getPriceTypeface());
    lowestPrice30DaysTV.setTypeface(TypefaceProvider.getPriceTypeface());
    findViewById(R.id.button_lowest_prices).setOnClickListener(new FooterClickListener(0));
  }

  @Override
  public void onBindData(@Nullable BestPrices bestPrices) {
    // With no data the visibility is left as it was and only the owner is notified.
    if (bestPrices == null) {
      lowestPricesObtained();
      return;
    }

    // The price is checked for null before the comparison below, because comparing a null boxed
    // value with 0 would throw on unboxing.
    if (bestPrices.getCurrentLowestPrice() != null) {
      // A value of 0 or below neither shows the section nor changes the text. For example, 0.0
      // leaves the current-price line untouched.
      if (bestPrices.getCurrentLowestPrice() > 0) {
        setVisibility(VISIBLE);
        final SpannableStringBuilder priceText = PriceFormatter.instance.format(getContext(),
          getResources().getString(R.string.price_change_label_5_days), bestPrices.getCurrentLowestPrice());
        lowestPriceCurrentTV.setText(priceText);
      }
    }
    // Unlike the current price, any non-null historical value is shown, including 0.
    if (bestPrices.getHistoryLowestPrice() != null) {
      setVisibility(VISIBLE);
      final SpannableStringBuilder priceText = PriceFormatter.instance.format(getContext(),
        getResources().getString(R.string.price_change_label_90_days), bestPrices.getHistoryLowestPrice());
      lowestPriceHistoryTV.setText(priceText);
    }
    if (bestPrices.getDiscount() != null) {
      setVisibility(VISIBLE);
      lowestPrice30DaysTV.setVisibility(VISIBLE);
      productDiscountLayout.setVisibility(VISIBLE);
      // The click listener is replaced on every bind that carries a discount.
      productDiscountLayout.setOnClickListener(v -> {
        if (getContext() != null) {
          MessageFactory.create(getContext(), R.string.price_info, 999).show();
        }
      });
      // The 30-day line shows the discount's previousPrice, not a separate lowest-price value.
      final SpannableStringBuilder priceText = PriceFormatter.instance.format(getContext(),
        getResources().getString(R.string.price_change_label_30_days), bestPrices.getDiscount().previousPrice);
      lowestPrice30DaysTV.setText(priceText);
      DiscountBinder.bind(discountPercentTV, bestPrices.getDiscount());
    } else {
      productDiscountLayout.setVisibility(GONE);
    }
    // This is reached on every non-null path, whichever fields were present.
    lowestPricesObtained();
  }

  @Override
  public void onDetach() {
    callback = null;
    super.onDetach();
  }

  /**
   * The owner is expected to set the callback again after a detach, since onDetach clears it.
   */
  public void setCallback(@Nullable FooterCallback callback) {
    this.callback = callback;
  }

  private void lowestPricesObtained() {
    if (callback != null) callback.pricesLoaded();
  }
}
