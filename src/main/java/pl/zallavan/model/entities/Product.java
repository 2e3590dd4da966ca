/*
 * Product as Gson reads it from a listing, with prices, rating, offer counts and optional labels.
 * Helpers derive display choices from these fields, such as which price to show and whether to
 * show a go-to-shop button. A thumbnail Bitmap can be attached at runtime, and equality covers a
 * fixed subset of the fields.
 */
package pl.zallavan.model.entities;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class Product implements Serializable {

    /**
     * Value of type that marks a hand-made product, checked by isHandMade.
     */
    private static final int HAND_MADE_TYPE = 2;

    @SerializedName("PriceMax")
    public float priceMax;

    @SerializedName("Name")
    public String name;

    @SerializedName("HasFamilyReviews")
    public boolean hasFamilyReviews;

    @SerializedName("Category")
    public Category category;

    @SerializedName("Url")
    public String url;

    @SerializedName("MainPhoto")
    public Photo mainPhoto;

    @SerializedName("ReviewsCount")
    public int reviewsCount;

    @SerializedName("Rating")
    public float rating;

    /**
     * Boxed so a missing JSON value stays null. isHandMade checks for null before unboxing.
     */
    @SerializedName("Type")
    public Integer type;

    @SerializedName("PresentationType")
    public Integer presentationType;

    @SerializedName("Id")
    public int id;

    @SerializedName("PriceMin")
    public float priceMin;

    @SerializedName("ShopsCount")
    public int shopsCount;

    @SerializedName("BestBasketOffer")
    public BestBasketOffer bestBasketOffer;

    /**
     * Read from the short JSON key "Mh".
     */
    @SerializedName("Mh")
    public String manufacturerHash;

    @SerializedName("SingleOffer")
    public SingleOffer singleOffer;

    @SerializedName("IsHighlighted")
    public boolean isHighlighted;

    @SerializedName("EnergyClass")
    @Nullable
    public EnergyClass energyClass;

    @SerializedName("Discount")
    @Nullable
    public ProductDiscount productDiscount;

    @SerializedName("Label")
    @Nullable
    public ProductNameLabel productLabel;

    /**
     * Boxed so it can be null. It is only used by getLastKnownOrMinPrice when the product has no
     * shops.
     */
    @SerializedName("LastKnownPrice")
    @Nullable
    public Double lastKnownPrice;

    @SerializedName("HasMedicalLabel")
    public boolean hasMedicalLabel;

    /**
     * Package-private and boxed. Read it through isBidding(), which maps null to false.
     */
    @SerializedName("IsBidding")
    Boolean isBidding;

    public @Nullable List<Photo> images; // Optional list of product images, not part of the serialized data.

    /**
     * Transient, so both Java serialization and Gson's default settings skip it. A deserialized or
     * restored Product therefore has no thumbnail until setThumbnail is called.
     */
    private transient Bitmap thumbnail;

    /**
     * Starts with an empty Photo so mainPhoto is non-null. The id-only constructor leaves
     * mainPhoto null.
     */
    public Product() {
        mainPhoto = new Photo();
    }

    public Product(int id) {
        this.id = id;
    }

    /**
     * Does not set isHighlighted, energyClass, productLabel, hasMedicalLabel, isBidding or images,
     * so these keep their defaults.
     */
    public Product(float priceMax, String name, boolean hasFamilyReviews, Category category,
                    String url, Photo mainPhoto, int reviewsCount, float rating, Integer type,
                    Integer presentationType, int id, float priceMin, int shopsCount,
                    BestBasketOffer bestBasketOffer, String manufacturerHash, SingleOffer singleOffer,
                    @Nullable ProductDiscount productDiscount, @Nullable Double lastKnownPrice,
                    Bitmap thumbnail) {
        this.priceMax = priceMax;
        this.name = name;
        this.hasFamilyReviews = hasFamilyReviews;
        this.category = category;
        this.url = url;
        this.mainPhoto = mainPhoto;
        this.reviewsCount = reviewsCount;
        this.rating = rating;
        this.type = type;
        this.presentationType = presentationType;
        this.id = id;
        this.priceMin = priceMin;
        this.shopsCount = shopsCount;
        this.bestBasketOffer = bestBasketOffer;
        this.manufacturerHash = manufacturerHash;
        this.singleOffer = singleOffer;
        this.productDiscount = productDiscount;
        this.lastKnownPrice = lastKnownPrice;
        this.thumbnail = thumbnail;
    }

    /**
     * Requires the exact same class, then compares each field hashCode uses. type,
     * presentationType, labels, flags, images and thumbnail do not affect equality. Float.compare
     * treats NaN as equal to itself but tells 0.0 apart from -0.0.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Product product = (Product) o;

        if (Float.compare(product.priceMax, priceMax) != 0) return false;
        if (hasFamilyReviews != product.hasFamilyReviews) return false;
        if (reviewsCount != product.reviewsCount) return false;
        if (Float.compare(product.rating, rating) != 0) return false;
        if (id != product.id) return false;
        if (Float.compare(product.priceMin, priceMin) != 0) return false;
        if (shopsCount != product.shopsCount) return false;
        if (name != null ? !name.equals(product.name) : product.name != null) return false;
        if (category != null ? !category.equals(product.category) : product.category != null)
            return false;
        if (url != null ? !url.equals(product.url) : product.url != null) return false;
        if (mainPhoto != null ? !mainPhoto.equals(product.mainPhoto) : product.mainPhoto != null)
            return false;
        if (bestBasketOffer != null ? !bestBasketOffer.equals(product.bestBasketOffer)
                : product.bestBasketOffer != null)
            return false;
        if (manufacturerHash != null ? !manufacturerHash.equals(product.manufacturerHash)
                : product.manufacturerHash != null)
            return false;
        if (singleOffer != null ? !singleOffer.equals(product.singleOffer)
                : product.singleOffer != null)
            return false;
        if (productDiscount != null ? !productDiscount.equals(product.productDiscount)
                : product.productDiscount != null)
            return false;
        // Last check, so two products with equal other fields differ only if one lastKnownPrice is
        // null and the other is not, or their values differ.
        return lastKnownPrice != null ? lastKnownPrice.equals(product.lastKnownPrice)
                : product.lastKnownPrice == null;

    }

    /**
     * Hashes the fields that equals compares.
     */
    @Override
    public int hashCode() {
        return Objects.hash(priceMax, hasFamilyReviews, reviewsCount, rating, id, priceMin, shopsCount, name,
                category, url, mainPhoto, bestBasketOffer, manufacturerHash, singleOffer, productDiscount,
                lastKnownPrice);
    }

    /**
     * Falls back to the last known price only when no shop offers the product and that price is
     * known. For example, shopsCount 0 with lastKnownPrice 12.5 returns 12.5, while shopsCount 3
     * returns priceMin widened to double.
     */
    public double getLastKnownOrMinPrice() {
        if (shopsCount == 0 && lastKnownPrice != null) {
            return lastKnownPrice;
        } else {
            return priceMin;
        }
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public boolean hasOffers() {
        return shopsCount > 0;
    }

    /**
     * A missing JSON value counts as not bidding.
     */
    public boolean isBidding() {
        return isBidding == null ? false : isBidding;
    }

    /**
     * Checks for null first so the comparison can unbox type without a NullPointerException.
     */
    public boolean isHandMade() {
        return type != null && type == HAND_MADE_TYPE;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * True only for exactly one shop, not hand-made, with a singleOffer present. For example,
     * shopsCount 1, type 2 and a singleOffer give false because the product is hand-made.
     */
    public boolean shouldShowGoToShopButton() {
        return (shopsCount == 1 && !isHandMade() && singleOffer != null);
    }

    /**
     * Lists only some fields. category and mainPhoto print through their toString, and Photo has
     * no override, so it prints in the default Object form.
     */
    public String toDebugString() {
        String productInfo = getClass().getName();
        productInfo += "\nid: " + id;
        productInfo += "\nname: " + name;
        productInfo += "\ncategory: " + category;
        productInfo += "\ntype: " + type;
        productInfo += "\nhasFamilyReviews: " + hasFamilyReviews;
        productInfo += "\nreviewsCount: " + reviewsCount;
        productInfo += "\nrating: " + rating;
        productInfo += "\nmainPhoto: " + mainPhoto;
        productInfo += "\npresentationType: " + presentationType;
        productInfo += "\nshopsCount: " + shopsCount;
        productInfo += "\nmanufacturerHash: " + manufacturerHash;

        return productInfo;
    }

}
