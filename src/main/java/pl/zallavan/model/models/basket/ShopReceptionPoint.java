/*
 * A shop's pickup point as Gson reads it, exposed through BaseLocation so that it can be handled
 * alongside other location types. The interface methods read from the nested Address and
 * Coordinates objects instead of storing their own copies.
 */
package pl.zallavan.model.models.basket;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import pl.zallavan.model.models.Address;
import pl.zallavan.model.models.Coordinates;
import pl.zallavan.model.oldentities.BaseLocation;

public class ShopReceptionPoint implements BaseLocation {

	@SerializedName("Id")
	public long id;

	@SerializedName("BranchName")
	@NonNull
	public String branchName;

	@Nullable
	@SerializedName("Phone")
	public String phone;

	@Nullable
	@SerializedName("OpeningHours")
	public String openingHours;

	@SerializedName("Address")
	@NonNull
	public Address address;

	@SerializedName("Coordinates")
	@NonNull
	public Coordinates coordinates;

	@SerializedName("BranchNumber")
	@NonNull
	public String branchNumber;

	@SerializedName("ReceptionCost")
	public double receptionCost;

	@Override
	public String getCompiledAddress() {
		// Formatting is left to Address; the field is dereferenced without a check, so a point
		// read without an "Address" key throws NullPointerException here.
		return address.getCompiledAddressOneLine();
	}

	@Override
	public long getId() {
		return id;
	}

	@Override
	public double getLatitude() {
		// Latitude and longitude both come from the nested coordinates object, which must be
		// present for either call to succeed.
		return coordinates.getLatitude();
	}

	@Override
	public double getLongitude() {
		return coordinates.getLongitude();
	}

	@Override
	public double getReceptionCost() {
		// The cost is a primitive double, so an absent "ReceptionCost" key reads as 0.0.
		return receptionCost;
	}
}
