/*
 * Text view that shows a shipping cost in one of two phrasings, using a currency string read once
 * in init. Both setters hide the view for a null price. An exact 0.0 shows a green free-shipping
 * text. Any other price is formatted and placed into a template string in the brand colour.
 */
package pl.zallavan.views;

import formatting.PriceFormatter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import pl.zallavan.R;

public class ShippingCostTextView extends androidx.appcompat.widget.AppCompatTextView {

    /**
     * Loaded from resources at construction; every constructor calls init.
     */
    protected String currency;

    public ShippingCostTextView(Context context) {
        super(context);
        init(context);
    }

    public ShippingCostTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShippingCostTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    protected void init(Context context) {
        currency = context.getResources().getString(R.string.currency);
    }

    public void setShippingCostOnlyPrice(@Nullable Double price) {
        // A null price hides the view with GONE, so it takes no layout space.
        if (price == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Exact comparison after unboxing: only precisely 0.0 counts as free; 0.001, for
            // example, takes the priced branch.
            if (price == 0.0d) {
                setTextColor(getResources().getColor(R.color.cn_green));
                setText(getResources().getString(R.string.q_free_shipping_cost));
            } else {
                setTextColor(getResources().getColor(R.color.cn_brand));
                // String.format fills the template with the formatted price as its single
                // argument.
                setText(String.format(getResources().getString(R.string.q_shipping_cost_with_price), PriceFormatter.format(price, currency)));
            }
        }
    }

    /**
     * Same rules as setShippingCostOnlyPrice, but with the description variants of both strings.
     */
    public void setShippingCostWithDesc(@Nullable Double price) {
        if (price == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            if (price == 0.0d) {
                setTextColor(getResources().getColor(R.color.cn_green));
                setText(getResources().getString(R.string.q_free_shipping_cost_with_desc));
            } else {
                setTextColor(getResources().getColor(R.color.cn_brand));
                setText(String.format(getResources().getString(R.string.q_shipping_cost_with_desc), PriceFormatter.format(price, currency)));
            }
        }
    }
}
