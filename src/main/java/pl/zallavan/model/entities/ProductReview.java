/*
 * A user's product review as Gson reads it, with text, votes, rating, author data and photos.
 * toOldReview converts it into the older ProductReview type, mapping the nullable recommendation
 * to a three-way value and the photo list to an array.
 */
package pl.zallavan.model.entities;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductReview implements Serializable {

    @SerializedName("Id")
    public int id;

    @SerializedName("Text")
    public String text;

    @SerializedName("Advantages")
    public String advantages;

    @SerializedName("Disadvantages")
    public String disadvantages;

    @SerializedName("Author")
    public String author;

    @SerializedName("CreationDate")
    public String creationDate;

    @SerializedName("Rating")
    public ProductRating rating;

    @SerializedName("VoteYesCount")
    public int voteYesCount;

    @SerializedName("VoteNoCount")
    public int voteNoCount;

    @SerializedName("IsFamilyReview")
    public boolean isFamilyReview;

    @SerializedName("ProductId")
    public int productId;

    @SerializedName("ProductName")
    public String productName;

    /**
     * Boxed so that no answer (null) is kept apart from yes and no.
     */
    @SerializedName("UserRecommendation")
    @Nullable
    public Boolean userRecommendation;

    @SerializedName("AfterBuyingReview")
    public boolean afterBuyingReview;

    @SerializedName("Avatar")
    public String avatar;

    @SerializedName("Title")
    public String title;

    @SerializedName("RelativeCreationDate")
    public String relativeCreationDate;

    /**
     * Boxed, so null when the JSON has no rank.
     */
    @SerializedName("UserRankId")
    @Nullable
    public Integer userRankId;

    @SerializedName("Photos")
    public List<ReviewPhoto> photos;

    /**
     * rating must be non-null, since rating.toOldRating() is called without a check. A review read
     * without "Rating" throws a NullPointerException here.
     */
    @Deprecated()
    public pl.zallavan.model.oldentities.ProductReview toOldReview() {
        pl.zallavan.model.oldentities.ProductReview.Recommend recommend;
        // Maps null to NONE, true to YES and false to NO.
        if (userRecommendation == null) {
            recommend = pl.zallavan.model.oldentities.ProductReview.Recommend.NONE;
        } else {
            recommend = userRecommendation ? pl.zallavan.model.oldentities.ProductReview.Recommend.YES
                    : pl.zallavan.model.oldentities.ProductReview.Recommend.NO;
        }
        // The argument after avatar is always passed as null. The old type is given the relative
        // creation date and user rank id as they are.
        pl.zallavan.model.oldentities.ProductReview oldReview = new pl.zallavan.model.oldentities.ProductReview(id, text, advantages, disadvantages, author,
                creationDate, rating.toOldRating(), voteYesCount, voteNoCount, isFamilyReview,
                productId, productName, recommend, afterBuyingReview, avatar, null,
                relativeCreationDate, userRankId);
        // A null photos list stays null rather than becoming an empty array. Otherwise the list is
        // copied into an array of the same size.
        oldReview.setPhotos(photos == null ? null: photos.toArray(new ReviewPhoto[photos.size()]));
        return oldReview;

    }

}
