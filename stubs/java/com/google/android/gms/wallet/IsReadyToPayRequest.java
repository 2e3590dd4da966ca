// Plain stand-in for Google Pay (com.google.android.gms:play-services-wallet), a library that the
// Maven registry used by this build does not serve. Only what the app calls is here.
package com.google.android.gms.wallet;

/** Stand-in: keeps the request's JSON. */
public final class IsReadyToPayRequest {
	private final String json;

	private IsReadyToPayRequest(String json) {
		this.json = json;
	}

	public static IsReadyToPayRequest fromJson(String json) {
		return new IsReadyToPayRequest(json);
	}
}
