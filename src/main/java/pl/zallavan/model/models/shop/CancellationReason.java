/*
 * Reasons an order was cancelled, with each constant carrying a numeric code.
 */
package pl.zallavan.model.models.shop;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CancellationReason {
	/**
	 * Gson matches constants by their SerializedName, so the JSON values "0", "1" and "2" map to
	 * them, and any other value reads as null.
	 */
	@SerializedName("0")
	UNSPECIFIED(0),
	@SerializedName("1")
	MANUALLY_CANCELED(1),
	@SerializedName("2")
	AUTOMATICALLY_CANCELED(2);

	private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

	private final int code;

	private CancellationReason(int code) {
		this.code = code;
	}

	public static EnumEntries<CancellationReason> getEntries() {
		return entries;
	}

	public final int getCode() {
		return this.code;
	}
}
