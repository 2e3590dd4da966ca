// Plain stand-in for Google Pay (com.google.android.gms:play-services-wallet), a library that the
// Maven registry used by this build does not serve. Only what the app calls is here.
package com.google.android.gms.wallet;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in: the paid result as JSON, carried in the result intent.
 */
public final class PaymentData {
	static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

	private final String json;

	private PaymentData(String json) {
		this.json = json;
	}

	/** The payment data in a result intent of the payment sheet, or null when there is none. */
	public static PaymentData getFromIntent(Intent data) {
		String json = data == null ? null : data.getStringExtra(EXTRA_PAYMENT_DATA);
		return json == null ? null : new PaymentData(json);
	}

	public String toJson() {
		return json;
	}

	void putInto(Intent intent) {
		intent.putExtra(EXTRA_PAYMENT_DATA, json);
	}

	/** Payment data holding only the gateway token, at paymentMethodData.tokenizationData.token. */
	static PaymentData withGatewayToken(String token) {
		try {
			JSONObject tokenizationData = new JSONObject().put("token", token);
			JSONObject paymentMethodData = new JSONObject().put("tokenizationData", tokenizationData);
			// Unlike the library's payment data, the JSON here holds only this token: no
			// apiVersion, payment method type, description or tokenization type.
			return new PaymentData(new JSONObject().put("paymentMethodData", paymentMethodData).toString());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
