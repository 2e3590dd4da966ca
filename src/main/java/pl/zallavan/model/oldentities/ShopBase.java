/*
 * Describes a shop with public final fields, set once by the constructor or filled by Gson from
 * the JSON keys named in the annotations. The two flags are boxed Booleans, so they may hold null,
 * unlike rating and reviewsCount, which fall back to zero.
 */
package pl.zallavan.model.oldentities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Immutable shop
 */
public final class ShopBase implements Serializable {

    @SerializedName("Id")
    public final long id;

    @SerializedName("Name")
    public final String name;

    @SerializedName("LogoUrl")
    public final String logoUrl;

    @SerializedName("Rating")
    public final float rating;

    @SerializedName("ReviewsCount")
    public final int reviewsCount;

    @SerializedName("CallCenterNumber")
    public final String callCenterNumber;

    @SerializedName("IsReliableSeller")
    public final Boolean reliableSeller;

    @SerializedName("IsTrusted")
    public final Boolean isTrusted;

    public ShopBase(final long id, final String name, final String logoUrl, final float rating, final int reviewsCount,
                    final String callCenterNumber, final Boolean reliableSeller, Boolean trusted) {
        this.id = id;
        this.name = name;
        this.logoUrl = logoUrl;
        this.rating = rating;
        this.reviewsCount = reviewsCount;
        this.callCenterNumber = callCenterNumber;
        this.reliableSeller = reliableSeller;
        this.isTrusted = trusted;
    }

    /**
     * Clamps the count for display. Anything below 1, negatives included, becomes "0", and
     * anything above 9999 becomes "9999+". For example, 12345 gives "9999+" and 42 gives "42".
     */
    public final String getReviewsCountString() {
        if (reviewsCount < 1) {
            return "0";
        }

        if (reviewsCount > 9999) {
            return "9999+";
        }

        return String.valueOf(reviewsCount);
    }
}
