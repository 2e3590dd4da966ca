/*
 * Turns an error response from a Retrofit call into a typed exception that carries the HTTP
 * status, the server's two error codes and an optional text meant for display. createFromResponse
 * parses the JSON error body into an instance, and isAccountNotLinked then lets callers test for
 * the not-linked case.
 */
package pl.zallavan.model.exception;

import retrofit2.Response;

import java.io.IOException;

import org.json.JSONObject;

public class MobAPIException extends IOException {

	public static final int ERROR_ACCOUNT_NOT_LINKED = 1007;

	private final String message;
	private final int httpStatus;
	private final int errorCode;
	private final int detailErrorCode;
	private final String displayMessage;

	public MobAPIException(String message, int httpStatus, int errorCode, int detailErrorCode, String displayMessage) {
		super(message);

		this.message = message;
		this.httpStatus = httpStatus;
		this.errorCode = errorCode;
		this.detailErrorCode = detailErrorCode;
		this.displayMessage = displayMessage;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getDisplayMessage() {
		return displayMessage;
	}

	public int getHttpStatus() {
		return httpStatus;
	}

	/**
	 * The social login succeeded but no shop account is linked to it yet.
	 */
	public boolean isAccountNotLinked() {
		// Either code may carry the value, so a body with ErrorCode 0 and DetailErrorCode 1007
		// still counts as not linked.
		return errorCode == ERROR_ACCOUNT_NOT_LINKED || detailErrorCode == ERROR_ACCOUNT_NOT_LINKED;
	}

	public static Exception createFromResponse(Response<?> response) {
		try {
			// Reads the whole error body as text; a missing or empty body makes this step throw,
			// and the catch below hands that error back.
			final JSONObject errorContent = new JSONObject(response.errorBody().string());

			final int httpStatus = response.code();
			final String message = errorContent.optString("Message");
			// optInt gives 0 for an absent or non-numeric key, and optString above gives an empty
			// string for an absent Message.
			final int errorCode = errorContent.optInt("ErrorCode");
			final int detailErrorCode = errorContent.optInt("DetailErrorCode");
			// isNull is true both for a missing key and an explicit JSON null, so either case
			// yields a null display message.
			final String displayMessage = !errorContent.isNull("DisplayMessage") ?
					errorContent.optString("DisplayMessage") :
					null;

			return new MobAPIException(message, httpStatus, errorCode, detailErrorCode, displayMessage);
		} catch (Exception e) {
			return e;
		}
	}
}
