/*
 * An offer for a product from one shop, either read by Gson or built from values plus a Shop. It
 * implements OfferBase and adds availability, variants, promotion and delivery details. The full
 * constructor copies the Shop's summary fields into a new ShopBase, so the offer holds its own
 * snapshot of the shop rather than the Shop object.
 */
package pl.zallavan.model.oldentities;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.zallavan.model.entities.FreeDeliveryInfo;
import pl.zallavan.model.models.shop.Shop;

public class Offer implements OfferBase, Serializable {

	@Keep
	public Offer() {
		this.minimalDeliveryCost = 0.0;
	}

	/**
	 * This constructor does not set paymentTypes, imageUrl, the promotion fields or
	 * freeDeliveryInfo, so an offer built this way returns null for them.
	 */
	public Offer(long id, long productId, double price, String name, int availability,
			boolean isBasketOffer, boolean isBasketOnlyOffer, String offerClickLink,
				 boolean isBidding, ArrayList<Variant> variants, @Nullable Double minimalDeliveryCost,
				 @NonNull Shop shop) {
		this.id = id;
		this.productId = productId;
		this.price = price;
		this.name = name;
		this.availability = availability;
		this.isBasketOffer = isBasketOffer;
		this.isBasketOnlyOffer = isBasketOnlyOffer;
		this.offerClickLink = offerClickLink;
		this.isBidding = isBidding;
		this.variants = variants;
		this.minimalDeliveryCost = minimalDeliveryCost;
		// The shop argument must be non-null; its id, name, logo, rating, review count, call
		// center and seller flags are copied field by field.
		this.shop = new ShopBase(shop.getId(), shop.getName(), shop.getLogoUrl(), shop.getRating(), shop.getReviewsCount(),
				shop.getCallCenter(), shop.getReliableSeller(), shop.isTrusted());
	}

	@Override
	public long getId() {
		return id;
	}

	@Override
	public boolean isBasketOnlyOffer() {
		return isBasketOnlyOffer;
	}

	public long getProductId() {
		return productId;
	}

	public ShopBase getShop() {
		return shop;
	}

	@Override
	public long getShopId() {
		// Reads the id from the nested ShopBase and throws NullPointerException if no shop was
		// set.
		return getShop().id;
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
	public String getName() {
		return name;
	}

	@Override
	public String getOfferClickLink() {
		return offerClickLink;
	}

	public int getAvailability() {
		return availability;
	}

	public boolean isBasketOffer() {
		return isBasketOffer;
	}

	public boolean isBidding() {
		return isBidding;
	}

	@Nullable
	public Double getMinimalDeliveryCost() {
		return minimalDeliveryCost;
	}

	public ArrayList<Variant> getVariants() {
		return variants;
	}

	@Nullable
	public String getImageUrl() {
		return imageUrl;
	}

	@SerializedName("Id")
	private long id;

	@SerializedName("ProductId")
	private long productId;

	@SerializedName("Shop")
	private ShopBase shop;

	@SerializedName("PaymentTypes")
	@Nullable
	private List<Integer> paymentTypes;

	@SerializedName("Price")
	private double price;

	@SerializedName("Name")
	private String name;

	@SerializedName("OfferClickLink")
	private String offerClickLink;

	@SerializedName("Availability")
	private int availability;

	@SerializedName("IsBasketOffer")
	private boolean isBasketOffer;

	@SerializedName("IsBasketOnlyOffer")
	private boolean isBasketOnlyOffer;

	@SerializedName("IsBidding")
	private boolean isBidding;

	/**
	 * Boxed and nullable, so an absent cost stays distinct from a cost of 0.0.
	 */
	@Nullable
	@SerializedName("MinimalDeliveryCost")
	private final Double minimalDeliveryCost;

	@SerializedName("Variants")
	private ArrayList<Variant> variants;

	@SerializedName("ImageUrl")
	@Nullable
	private String imageUrl;

	@SerializedName("PromotionText")
	@Nullable
	private String promotionText;

	/**
	 * This field is package-private, like isPromoted below, so other classes in this package can
	 * read it directly.
	 */
	@SerializedName("PromotionType")
	@Nullable
	Integer promotionType;

	@SerializedName("IsPromoted")
	Boolean isPromoted;

	public boolean isPromoted() {
		// Boolean.TRUE.equals treats a missing or null flag as false without unboxing it.
		return Boolean.TRUE.equals(isPromoted);
	}

	/**
	 * Checks for null before comparing, because unboxing a null promotionType would throw.
	 */
	public boolean hasDeliveryBeforeChristmas() {
		// 1 - delivery before Christmas
		return promotionType != null && promotionType == 1;
	}

	@SerializedName("HasMedicalLabel")
	public boolean hasMedicalLabel;

	@Nullable
	public String getPromotionText() {
		return promotionText;
	}

	public void setOfferClickLink(String offerClickLink) {
		this.offerClickLink = offerClickLink;
	}

	public void setName(String name) {
		this.name = name;
	}

	@SerializedName("AuthorizedManufacturerImageUrl")
	public String authorizedManufacturerImageUrl;


	@SerializedName("FreeDeliveryInfo")
	private FreeDeliveryInfo freeDeliveryInfo;

	public FreeDeliveryInfo getFreeDeliveryInfo() {
		return freeDeliveryInfo;
	}
}
