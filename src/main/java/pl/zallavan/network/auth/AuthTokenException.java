/*
 * Checked exception for a failed token request. It records the HTTP code in the message and holds
 * the Response in a transient field that serialization skips.
 */
package pl.zallavan.network.auth;

import okhttp3.Response;

/**
 * The token endpoint answered with an error; carries that response.
 */
public class AuthTokenException extends Exception {

	private final transient Response response;

	public AuthTokenException(Response response) {
		super("Token request failed with HTTP " + response.code());
		this.response = response;
	}

	public Response getResponse() {
		return response;
	}
}
