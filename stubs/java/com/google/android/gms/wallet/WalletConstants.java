// Plain stand-in for Google Pay (com.google.android.gms:play-services-wallet), a library that the
// Maven registry used by this build does not serve. Only what the app calls is here.
package com.google.android.gms.wallet;

/** Stand-in: the environment constants, with the library's values. */
public final class WalletConstants {
	public static final int ENVIRONMENT_PRODUCTION = 1;

	private WalletConstants() {
	}
}
