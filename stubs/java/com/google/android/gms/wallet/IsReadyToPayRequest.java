// Plain stand-in for Google Pay (com.google.android.gms:play-services-wallet), a library that the
// Maven registry used by this build does not serve. Only what the app calls is here.
package com.google.android.gms.wallet;

/** Stand-in: the stand-in wallet's answer does not depend on the request. */
public final class IsReadyToPayRequest {
	private IsReadyToPayRequest() {
	}

	public static IsReadyToPayRequest fromJson(String json) {
		// The JSON is dropped here; the library's request keeps it.
		return new IsReadyToPayRequest();
	}
}
