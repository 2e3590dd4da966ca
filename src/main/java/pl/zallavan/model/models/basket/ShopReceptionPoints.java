/*
 * Groups the reception points of one shop, identified by the "ShopId" value, as read from JSON.
 */
package pl.zallavan.model.models.basket;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopReceptionPoints {

	@SerializedName("ShopId")
	public int id;

	@SerializedName("ReceptionPoints")
	@NonNull
	public List<ShopReceptionPoint> receptionPoints;
}
