package pl.zallavan.model.oldentities;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Describes one variant of an offer and answers the OfferBase queries from its fields. Id, name,
 * price, availability, click link, promotion type and promoted flag carry Gson SerializedName
 * keys. The shop id, payment types and basket-only flag have no annotated key but do have setters,
 * which callers use to fill them.
 */
public class Variant implements OfferBase, Serializable {

    /**
     * Defaults to false until setBasketOfferOnly is called, and isBasketOnlyOffer reports it.
     */
    private boolean isBasketOfferOnly;

    @SerializedName("Id")
    private long id;

    @SerializedName("Name")
    private String name;

    @SerializedName("Price")
    private double price;

    @SerializedName("Availability")
    private int availability;

    @Nullable
    private List<Integer> paymentTypes;

    @Keep
    public Variant() {
    }

    /**
     * Stays 0 until setShopId is called; getShopId returns it unchanged.
     */
    private long shopId;

    @SerializedName("OfferClickLink")
    private String offerClickLink;

    @Nullable
    @SerializedName("PromotionType")
    Integer promotionType;

    public int getAvailability() {
        return availability;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @SerializedName("IsPromoted")
    private Boolean isPromoted;

    public boolean isPromoted() {
        // A null isPromoted counts as not promoted. equals also matches a Boolean that Java
        // deserialization created anew.
        return Boolean.TRUE.equals(isPromoted);
    }

    public void setBasketOfferOnly(boolean basketOfferOnly) {
        isBasketOfferOnly = basketOfferOnly;
    }

    public boolean hasDeliveryBeforeChristmas() {
        // promotionType is boxed, so the null check must come first, because comparing a null
        // Integer with == 1 would unbox it and throw NullPointerException. Only the value 1
        // returns true.
        return promotionType != null && promotionType == 1;
    }

    @Override
    public String getOfferClickLink() {
        return offerClickLink;
    }

    @Override
    @Nullable
    public List<Integer> getPaymentTypes() {
        return paymentTypes;
    }

    @Override
    public double getPrice() {
        return price;
    }

    @Override
    public long getShopId() {
        return shopId;
    }

    @Override
    public boolean isBasketOnlyOffer() {
        return isBasketOfferOnly;
    }

    public void setPaymentTypes(@Nullable List<Integer> paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }
}
