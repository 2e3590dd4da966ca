package network;

import java.io.IOException;

import pl.zallavan.network.account.SessionIdException;
import pl.zallavan.network.auth.AuthTokenException;

/**
 * Supplies the token, endpoint, device id and session id used for requests.
 */
public interface Session {

	AuthToken getToken();

	AuthToken fetchToken() throws AuthTokenException, IOException;

	String getEndpoint();

	String getDeviceId();

	String getSessionId() throws SessionIdException, IOException;
}
