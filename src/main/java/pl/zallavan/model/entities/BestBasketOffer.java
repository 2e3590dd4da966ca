/*
 * Gson-mapped offer from one shop. It holds price, delivery cost and free-delivery info,
 * availability, accepted payment types and the shop and badge image URLs. hasFreeDelivery and
 * hasDeliveryBeforeChristmas derive flags from minimalDeliveryCost and promotionType. equals and
 * hashCode leave out offerAvailability, isPharmacy and promotionType, so offers that differ only
 * in those count as equal.
 */
package pl.zallavan.model.entities;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

@SuppressWarnings({"WeakerAccess", "unused"})
public class BestBasketOffer implements Serializable {
    @SerializedName("Id")
    public int id;

    @SerializedName("ShopId")
    public int shopId;

    @SerializedName("ShopName")
    public String shopName;

    @SerializedName("Price")
    public double price;

    @SerializedName("OfferClickUrl")
    public String offerClickUrl;

    @SerializedName("ShopLogoUrl")
    public String shopLogoUrl;

    @SerializedName("Availability")
    public int offerAvailability;

    @SerializedName("MinimalDeliveryCost")
    public double minimalDeliveryCost;

    @SerializedName("FreeDeliveryInfo")
    public FreeDeliveryInfo freeDeliveryInfo;

    @SerializedName("PaymentTypes")
    @Nullable
    public List<Integer> paymentTypes;

    @SerializedName("AuthorizedManufacturerImageUrl")
    @Nullable
    public String authorizedManufacturerImageUrl;

    // Boxed, so it is null when the JSON has no IsPharmacy.
    @SerializedName("IsPharmacy")
    public Boolean isPharmacy;

    // Null-safe: a missing PromotionType gives false, and only the code 1 gives true.
    public boolean hasDeliveryBeforeChristmas() {
        return promotionType != null && promotionType == 1;
    }

    @SerializedName("PromotionType")
    @Nullable
    Integer promotionType;

    // Exact comparison with 0. A cost of 0.01 counts as paid delivery, while an absent field
    // defaults to 0 and reads as free.
    public boolean hasFreeDelivery() {
        return minimalDeliveryCost == 0;
    }

    // Compares the fields that hashCode hashes.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BestBasketOffer)) return false;
        BestBasketOffer that = (BestBasketOffer) o;
        // Double.compare counts NaN as equal to itself and 0.0 as different from -0.0. This
        // matches the boxed Double hashing in hashCode, so equal offers hash alike.
        return id == that.id && Double.compare(price, that.price) == 0
                && Double.compare(minimalDeliveryCost, that.minimalDeliveryCost) == 0
                && Objects.equals(offerClickUrl, that.offerClickUrl) && Objects.equals(shopLogoUrl, that.shopLogoUrl)
                && Objects.equals(shopName, that.shopName) && shopId == that.shopId
                && Objects.equals(freeDeliveryInfo, that.freeDeliveryInfo) && Objects.equals(paymentTypes, that.paymentTypes)
                && Objects.equals(authorizedManufacturerImageUrl, that.authorizedManufacturerImageUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, price, minimalDeliveryCost, offerClickUrl, shopLogoUrl, shopName, shopId, freeDeliveryInfo, paymentTypes, authorizedManufacturerImageUrl);
    }
}
