package pl.zallavan.model.exception;

import gg.w_2;

import java.io.IOException;

import org.json.JSONObject;

/**
 * API error built from a JSON error body. It extends IOException so it can travel through I/O
 * failure paths.
 */
public class MobAPIException extends IOException {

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

	/**
	 * Returns the exception rather than throwing it. On success this is a MobAPIException; if
	 * reading or parsing the body fails, it is the exception raised there, so callers must check
	 * the type.
	 */
	public static Exception createFromResponse(w_2<?> response) {
		try {
			final JSONObject errorContent = new JSONObject(response.d().G());

			final int httpStatus = response.b();
			// A missing key gives "" for Message and 0 for either code.
			final String message = errorContent.optString("Message");
			final int errorCode = errorContent.optInt("ErrorCode");
			final int detailErrorCode = errorContent.optInt("DetailErrorCode");
			// isNull is true for both an absent key and a JSON null, so either case gives null
			// rather than "".
			final String displayMessage = !errorContent.isNull("DisplayMessage") ?
					errorContent.optString("DisplayMessage") :
					null;

			return new pl.zallavan.model.exception.MobAPIException(message, httpStatus, errorCode, detailErrorCode, displayMessage);
		} catch (Exception e) {
			return e;
		}
	}
}
