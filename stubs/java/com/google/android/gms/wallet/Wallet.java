// Plain stand-in for Google Pay (com.google.android.gms:play-services-wallet), a library that the
// Maven registry used by this build does not serve. Only what the app calls is here.
package com.google.android.gms.wallet;

import android.content.Context;

/**
 * Stand-in: hands out the stand-in {@link PaymentsClient}; no Google Pay service is reached.
 */
public final class Wallet {

	private Wallet() {
	}

	public static PaymentsClient getPaymentsClient(Context context, WalletOptions options) {
		return new PaymentsClient(context, options);
	}

	public static final class WalletOptions {
		private WalletOptions() {
		}

		public static final class Builder {
			public Builder setEnvironment(int environment) {
				// The environment is ignored here; the library's options keep it.
				return this;
			}

			public WalletOptions build() {
				return new WalletOptions();
			}
		}
	}
}
