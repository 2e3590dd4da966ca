package pl.zallavan.model.models.shop;

import com.google.gson.annotations.SerializedName;

import zb.a_2;
import zb.b_2;

public enum CancellationReason {
	@SerializedName("0")
	UNSPECIFIED(0),
	@SerializedName("1")
	MANUALLY_CANCELED(1),
	@SerializedName("2")
	AUTOMATICALLY_CANCELED(2);

	private static final a_2 entries = b_2.a(values());

	private final int code;

	private CancellationReason(int code) {
		this.code = code;
	}

	public static a_2<CancellationReason> getEntries() {
		return entries;
	}

	public final int getCode() {
		return this.code;
	}
}
