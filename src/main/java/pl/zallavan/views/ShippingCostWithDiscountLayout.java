/*
 * Shows a shipping price with an optional struck-through higher price and a coupon icon. init
 * inflates the layout, sets strike-through on the discount text, and loads both colours and the
 * currency. setShippingCost shows the coupon and struck-through text only for a non-zero discount.
 * It colours the price green when it is zero and always fills both texts.
 */
package pl.zallavan.views;

import formatting.PriceFormatter;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import pl.zallavan.R;

public class ShippingCostWithDiscountLayout extends RelativeLayout {

    protected ImageView couponIV;
    protected TextView discountTV;
    protected TextView shippingCostTV;
    protected String currency;

    @ColorInt
    protected int freeShippingCostColor;

    @ColorInt
    protected int shippingCostColor;


    public ShippingCostWithDiscountLayout(Context context) {
        super(context);
        init(context);
    }

    /**
     * A zero discount hides the coupon and the struck-through price.
     */
    public void setShippingCost(double price) {
        setShippingCost(price, 0.0d);
    }

    /**
     * discountTV shows price + discountValue. Example: price 5.0 with discount 10.0 shows 5.0 in
     * the default colour and 15.0 struck through, with the coupon visible.
     */
    public void setShippingCost(double price, double discountValue) {
        // Exact 0.0 check; any other value, negative included, shows the coupon.
        if (discountValue == 0.0d) {
            couponIV.setVisibility(GONE);
            discountTV.setVisibility(GONE);
        } else {
            couponIV.setVisibility(VISIBLE);
            discountTV.setVisibility(VISIBLE);
        }
        if (price == 0.0d) {
            shippingCostTV.setTextColor(freeShippingCostColor);
        } else {
            shippingCostTV.setTextColor(shippingCostColor);
        }
        shippingCostTV.setText(PriceFormatter.format(price, currency));
        // Set even while hidden, so the text is already current if a later call reveals it.
        discountTV.setText(PriceFormatter.format(price + discountValue, currency));
    }

    public ShippingCostWithDiscountLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShippingCostWithDiscountLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ShippingCostWithDiscountLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    protected void init(Context context) {
        // inflate attaches the layout to this and returns this view, so the lookups below search
        // its children.
        View v = inflate(context, R.layout.shipping_cost_with_discount_layout, this);
        couponIV = v.findViewById(R.id.couponIV);
        discountTV = v.findViewById(R.id.discountTV);
        // OR keeps the existing paint flags and adds strike-through.
        discountTV.setPaintFlags(discountTV.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        shippingCostTV = v.findViewById(R.id.shippingCostTV);
        freeShippingCostColor = v.getResources().getColor(R.color.cn_pure_green);
        shippingCostColor = v.getResources().getColor(R.color.fb_text_default);
        currency = context.getResources().getString(R.string.currency);
    }
}
