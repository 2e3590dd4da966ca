/*
 * Checked exception for a failed session-id request. Its message carries the HTTP code, and the
 * Response is kept transient, so serialization drops it.
 */
package pl.zallavan.network.account;

import okhttp3.Response;

/**
 * The session endpoint answered with an error; carries that response.
 */
public class SessionIdException extends Exception {

	private final transient Response response;

	public SessionIdException(Response response) {
		super("Session id request failed with HTTP " + response.code());
		this.response = response;
	}

	public Response getResponse() {
		return response;
	}
}
