/*
 * Obtains and holds the credentials used for API calls. fetchToken requests an access token and
 * caches it for getToken. getSessionId logs the account in, or refreshes its session id, over HTTP
 * and stores the result on the AccountSession. The login request posts the account credentials
 * when no session id is stored yet, and otherwise asks the session URL for a fresh id. A 400 or
 * 403 answer clears the account's login state and posts a GetSessionErrorEvent on the event bus
 * instead of throwing.
 */
package network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import pl.zallavan.model.core.Cipher;
import pl.zallavan.model.entities.account.LoginResult;
import pl.zallavan.model.events.uievent.GetSessionErrorEvent;
import pl.zallavan.model.utils.ValueUtils;
import java.io.IOException;

import pl.zallavan.network.account.SessionIdException;
import pl.zallavan.network.auth.AuthTokenException;

import de.greenrobot.event.EventBus;
import app.request.NativeRequestSigner;
import app.request.RequestAuthenticator;
import app.account.AccountSession;
import signing.SignaturePayload;

public class AuthSession implements Session {

	@NonNull
	private final AccountSession account;
	@NonNull
	private final ApiUrls urlProvider;
	@NonNull
	private final String tokenUrl;
	@NonNull
	private final EventBus eventBus;
	@NonNull
	private final RequestAuthenticator requestAuthenticator;
	@NonNull
	private final Gson gson;
	@NonNull
	private final NativeRequestSigner requestSigner;
	@NonNull
	private final FeatureFlagQuery featureFlagQuery;
	private final String countryCode;
	private final Cipher cipher;
	@Nullable
	private AuthToken token;
	/**
	 * Set to true by notifySessionError and never set back to false in this class.
	 */
	private boolean invalidated = false;
	private HttpClientProvider httpClientProvider;

	public AuthSession(
		@NonNull AccountSession account,
		@NonNull ApiUrls urlProvider,
		@NonNull String tokenUrl,
		@NonNull String countryCode,
		@NonNull EventBus eventBus,
		@NonNull RequestAuthenticator requestAuthenticator,
		@NonNull Gson gson,
		@NonNull NativeRequestSigner requestSigner,
		@NonNull FeatureFlagQuery featureFlagQuery,
		@NonNull Cipher cipher,
		HttpClientProvider httpClientProvider
	) {
		this.account = account;
		this.urlProvider = urlProvider;
		this.countryCode = countryCode;
		this.tokenUrl = tokenUrl;
		this.eventBus = eventBus;
		this.requestAuthenticator = requestAuthenticator;
		this.gson = gson;
		this.requestSigner = requestSigner;
		this.featureFlagQuery = featureFlagQuery;
		this.cipher = cipher;
		this.httpClientProvider = httpClientProvider;
	}

	@Override
	public AuthToken getToken() {
		return token;
	}

	@Override
	public AuthToken fetchToken() throws AuthTokenException, IOException {
		// The Authorization value comes from cipher.decrypt of countryCode. The signing header's name
		// and value both come from requestSigner.
		Request request = new Request.Builder()
			.url(tokenUrl + featureFlagQuery.getQuery())
			.addHeader("User-Agent", "Android_ShopApp")
			.addHeader("Content-Type", "application/json")
			.addHeader("Authorization", "Basic " + cipher.decrypt(countryCode))
			.addHeader("DID", requestAuthenticator.getDeviceIdentifierProvider().getDeviceIdentifier())
			.addHeader(requestSigner.getNativeKey(), requestSigner.sign(SignaturePayload.create()))
			.tag("no_intercept")
			.build();

		// OkHttp's execute blocks until the response arrives, so callers must be off the Android
		// main thread.
		Response tokenResponse = httpClientProvider.getHttpClient().newCall(request).execute();

		// Codes up to and including 300 count as success and go on to have their headers read.
		if (tokenResponse.code() > 300) {
			throw new AuthTokenException(tokenResponse);
		}

		// The token is read from response headers, not from the body; a missing expires_in header
		// makes Integer.parseInt throw a NumberFormatException.
		String accessToken = tokenResponse.header("access_token");
		String tokenType = tokenResponse.header("token_type");
		int expiresIn = Integer.parseInt(tokenResponse.header("expires_in"));

		tokenResponse.close();
		return token = new AuthToken(accessToken, tokenType, expiresIn);
	}

	@Override
	public String getEndpoint() {
		return urlProvider.loginUrl(account.getLoggedBy());
	}

	@Override
	public String getStoredSessionId() {
		return account.getSessionId();
	}

	@Override
	public String getSessionId() throws SessionIdException, IOException {
		// When the account is not logged in, no request is made and only the stored id, or an
		// empty string, is returned.
		if (account.isLoggedIn()) {
			boolean hasSessionId = ValueUtils.isNotBlank(account.getSessionId());

			Request.Builder request;
			if (!hasSessionId) {
				// The credentials are wrapped in double quotes so that the body is sent as a JSON
				// string literal.
				String credentialsFormat = String.format("\"%s\"", account.getAccountCredentials());
				request = new Request.Builder()
					.url(getEndpoint())
					.post(RequestBody.create(MediaType.get("application/json"), credentialsFormat))
					.tag("once");
			} else {
				request = new Request.Builder()
					.url(urlProvider.sessionUrl())
					.get()
					.tag("once");
			}

			Response sessionIdResponse = httpClientProvider.getHttpClient().newCall(request.build()).execute();

			final int statusCode = sessionIdResponse.code();
			if (statusCode > 300) {
				// A 400 or 403 answer ends the login through notifySessionError instead of
				// throwing; the response is still closed below.
				switch (statusCode) {
					case 400:
					case 403:
						notifySessionError(statusCode);
						break;
					default:
						throw new SessionIdException(sessionIdResponse);
				}
			} else {
				if (!hasSessionId) {
					// A first login answers with a LoginResult object, while a refresh answers
					// with a bare JSON string that is the new id.
					LoginResult login = gson.fromJson(sessionIdResponse.body().string(), LoginResult.class);
					account.setSessionId(login.getSessionId());
				} else {
					account.setSessionId(gson.fromJson(sessionIdResponse.body().string(), String.class));
				}
			}

			sessionIdResponse.close();
		}
		// When ValueUtils.isNotBlank rejects the stored id, an empty string is returned in its
		// place.
		return !ValueUtils.isNotBlank(account.getSessionId()) ? "" : account.getSessionId();
	}

	/**
	 * Wipes the stored email, session, login and user from the account before posting the event,
	 * so subscribers see the account already logged out.
	 */
	public void notifySessionError(int statusCode) {
		invalidated = true;
		account.setLastRegisteredEmail(null);
		account.clearSession();
		account.logout();
		account.resetLogin();
		account.clearUser();
		eventBus.post(new GetSessionErrorEvent(statusCode));
	}
}
