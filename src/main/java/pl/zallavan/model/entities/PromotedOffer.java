/*
 * An offer promoted by a shop, read by Gson with shop, price, image and click-link data.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromotedOffer implements Serializable {

    /**
     * Boxed so a missing id stays null, while the primitive shopId and productId default to 0.
     */
    @SerializedName("Id")
    public Long id;

    @SerializedName("ShopId")
    public long shopId;

    @SerializedName("Name")
    public String name;

    @SerializedName("ShopName")
    public String shopName;

    @SerializedName("Price")
    public double price;

    @SerializedName("ShopLogoUrl")
    public String shopLogoUrl;

    @SerializedName("ImageUrl")
    public String imageUrl;

    @SerializedName("OfferClickLink")
    public String offerClickLink;

    @SerializedName("ProductId")
    public long productId;

    @SerializedName("HasMedicalLabel")
    public boolean hasMedicalLabel;
}
