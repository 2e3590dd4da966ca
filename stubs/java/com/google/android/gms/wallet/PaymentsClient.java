// Plain stand-in for Google Pay (com.google.android.gms:play-services-wallet), a library that the
// Maven registry used by this build does not serve. Only what the app calls is here.
package com.google.android.gms.wallet;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in: answers as a wallet that is not ready and a user who does not pay (the sheet is
 * cancelled), unless a test's own call sets {@link #setReadyToPayForTest} or
 * {@link #setPaymentTokenForTest}.
 */
public class PaymentsClient {
	private static boolean readyToPay = false;
	private static String paymentToken = null;
	private static String lastPaymentDataRequest = null;

	PaymentsClient(Context context, Wallet.WalletOptions options) {
	}

	public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
		// The request is ignored and no Google Play service is asked; the answer is the static
		// flag.
		return Tasks.forResult(readyToPay);
	}

	public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
		lastPaymentDataRequest = request.toJson();
		String token = paymentToken;
		if (token == null) {
			return Tasks.forCanceled();
		}
		return Tasks.forResult(PaymentData.withGatewayToken(token));
	}

	/** Test hook: whether the stand-in wallet reports itself ready to pay. */
	public static void setReadyToPayForTest(boolean ready) {
		readyToPay = ready;
	}

	/** Test hook: the gateway token a paying user returns; null makes the user cancel. */
	public static void setPaymentTokenForTest(String token) {
		paymentToken = token;
	}

	/** Test hook: the JSON of the last payment data request, or null. */
	public static String getLastPaymentDataRequestForTest() {
		return lastPaymentDataRequest;
	}

	/** Test hook: back to "not ready" and "user did not pay". */
	public static void resetForTest() {
		readyToPay = false;
		paymentToken = null;
		lastPaymentDataRequest = null;
	}
}
