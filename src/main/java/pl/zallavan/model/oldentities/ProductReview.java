/*
 * Holds one review of a product, built from already-parsed values plus a raw JSON array of photos
 * that the constructor turns into ReviewPhoto objects with Gson. Most fields are final and copied
 * as given; only the avatar is filtered and the photos converted, and the photos can be replaced
 * later through setPhotos. The class and its nested Rating and Recommend types implement
 * Serializable so Java serialization can write a review together with its nested values.
 */
package pl.zallavan.model.oldentities;

import com.google.gson.Gson;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;

import pl.zallavan.model.entities.ReviewPhoto;

@Deprecated
public class ProductReview  implements Serializable {
	
	

	
	private final int id;
	private final String text;
	private final String advantages, disadvantages, author, creationDate;
	private final Rating rating;
	private final int voteYesCount, voteNoCount;
	private final boolean isFamilyReview;
	private final int productId;
	private final String productName;
	private final Recommend userRecommendation;
	private final boolean afterBuyingReview;
	private final String relativeCreationDate;
	private final Integer userRankId;
	private String avatar;
	private ReviewPhoto[] photos;

	public ProductReview(int id, String text, String advantages,
			String disadvantages, String author, String creationDate,
			Rating rating, int voteYesCount, int voteNoCount,
			boolean isFamilyReview, int productId, String productName,
			Recommend userRecommendation, boolean afterBuyingReview,
			String avatar, JSONArray photos, String relativeCreationDate, Integer userRankId) {
		super();
		this.id = id;
		this.text = text;
		this.advantages = advantages;
		this.disadvantages = disadvantages;
		this.author = author;
		this.creationDate = creationDate;
		this.rating = rating;
		this.voteYesCount = voteYesCount;
		this.voteNoCount = voteNoCount;
		this.isFamilyReview = isFamilyReview;
		this.productId = productId;
		this.productName = productName;
		this.userRecommendation = userRecommendation;
		this.afterBuyingReview = afterBuyingReview;
		this.relativeCreationDate = relativeCreationDate;
		this.userRankId = userRankId;
		// Both the literal text "null" and an empty string count as no avatar and leave the field
		// null. A null argument passes both checks but is assigned as null, so getAvatar returns
		// null in all three cases.
		if(!"null".equals(avatar) && !"".equals(avatar)){
			this.avatar = avatar;
		}

		if (photos != null) {
			Gson gson = new Gson();
			// The array is sized to the JSON length up front, so an element that fails to parse
			// leaves a null slot at its index instead of shortening the array, and hasPhotos still
			// counts that slot.
			this.photos = new ReviewPhoto[photos.length()];
			for (int i = 0; i < photos.length(); i++) {
				try {
					// Each element is read with getString and that text is handed to Gson, so each
					// entry is parsed on its own.
					this.photos[i] = gson.fromJson(photos.getString(i),
							ReviewPhoto.class);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public String getAdvantages() {
		return advantages;
	}

	public String getAuthor() {
		return author;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getCreationDate() {
		return creationDate;
	}

	public String getDisadvantages() {
		return disadvantages;
	}

	public int getId() {
		return id;
	}

	public ReviewPhoto[] getPhotos() {
		return photos;
	}

	public int getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public Rating getRating() {
		return rating;
	}

	public String getRelativeCreationDate() {
		return relativeCreationDate;
	}

	public String getText() {
		return text;
	}

	public Integer getUserRankId() {
		return userRankId;
	}

	public Recommend getUserRecommendation() {
		return userRecommendation;
	}

	public int getVoteNoCount() {
		return voteNoCount;
	}

	public int getVoteYesCount() {
		return voteYesCount;
	}

	/**
	 * Returns false both for a missing photos array and for an empty one, e.g. a review built with
	 * a null JSONArray or with one of length zero.
	 */
	public boolean hasPhotos() {
		if (photos == null || photos.length == 0) {
			return false;
		} else {
			return true;
		}
	}

	public boolean isAfterBuyingReview() {
		return afterBuyingReview;
	}

	public boolean isFamilyReview() {
		return isFamilyReview;
	}

	/**
	 * Replaces the array the constructor built. Passing null is allowed, and hasPhotos then
	 * reports no photos.
	 */
	public void setPhotos(ReviewPhoto[] photos) {
		this.photos = photos;
	}

	/**
	 * Four float scores for a review, set once in the constructor and exposed only through
	 * getters; the code places no range on them.
	 */
	public static class Rating  implements Serializable {
		private float overall, quality, price, design;

		public Rating(float overall, float quality, float price, float design) {
			super();
			this.overall = overall;
			this.quality = quality;
			this.price = price;
			this.design = design;
		}

		public float getDesign() {
			return design;
		}

		public float getOverall() {
			return overall;
		}

		public float getPrice() {
			return price;
		}

		public float getQuality() {
			return quality;
		}

	}

	/**
	 * NONE gives the recommendation an explicit third value besides YES and NO.
	 */
	public enum Recommend  implements Serializable {
		NONE, YES, NO
	}

}
