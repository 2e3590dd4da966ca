// Plain stand-in for Google Pay (com.google.android.gms:play-services-wallet), a library that the
// Maven registry used by this build does not serve. Only what the app calls is here.
package com.google.android.gms.wallet;

/** Stand-in: keeps the request's JSON. */
public final class PaymentDataRequest {
	private final String json;

	private PaymentDataRequest(String json) {
		this.json = json;
	}

	public static PaymentDataRequest fromJson(String json) {
		return new PaymentDataRequest(json);
	}

	public String toJson() {
		return json;
	}
}
