package network;

import java.io.IOException;

import pl.zallavan.network.account.SessionIdException;
import pl.zallavan.network.auth.AuthTokenException;

/**
 * Supplies the token, endpoint and session id (stored, or fetched) used for requests.
 */
public interface Session {

	AuthToken getToken();

	AuthToken fetchToken() throws AuthTokenException, IOException;

	String getEndpoint();

	String getStoredSessionId();

	String getSessionId() throws SessionIdException, IOException;
}
