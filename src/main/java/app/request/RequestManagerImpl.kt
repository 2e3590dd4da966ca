/*
 * Adds authorization and signature headers to API calls and decides how their errors end. execute
 * picks one of three paths from the request's tag. authorise rebuilds the original request with
 * the credentials and optional headers. token and sessionId get credentials from the Session, and
 * toApiException turns a failed answer or credential failure into the IOException the caller
 * receives.
 */
package app.request

import app.recaptcha2.ReCaptchaTokenProvider
import appcheck.AppCheckTokenProvider
import device.DeviceIdentifierProvider
import httprequest.HttpRequestManager
import network.AuthToken
import network.HttpClientProvider
import network.Session
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import pl.zallavan.model.exception.MobAPIException
import pl.zallavan.model.utils.LocationFinder
import pl.zallavan.network.account.SessionIdException
import pl.zallavan.network.auth.AuthTokenException
import java.io.IOException

/**
 * Signs and authorises the calls to the shop's API. Requests tagged "no_intercept" (the session's
 * own token call) pass untouched. Requests tagged "once" (the session's login and session-id
 * calls) get the headers without the session id, are not retried, and their error answers are
 * left to the caller. Any other call carries the stored session id; on 401 it is retried once with
 * a fresh token and session id, and an error answer is thrown as MobAPIException.
 */
class RequestManagerImpl(
    private val session: Session,
    private val locationFinder: LocationFinder,
    private val deviceIdentifierProvider: DeviceIdentifierProvider,
    private val requestAuthenticator: RequestAuthenticator,
    private val nativeRequestSigner: NativeRequestSigner,
    private val appCheckTokenProvider: AppCheckTokenProvider,
    private val reCaptchaTokenProvider: ReCaptchaTokenProvider,
    private val httpClientProvider: HttpClientProvider,
) : HttpRequestManager {

    override fun execute(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val tag = request.tag()
        if (tag == TAG_NO_INTERCEPT) {
            return chain.proceed(request)
        }
        if (tag == TAG_ONCE) {
            // The session id is null here, so no SessionId header is sent and the signature uses
            // an empty session id. The answer is returned whatever its status.
            return chain.proceed(authorise(request, token(false), sessionId = null, withReCaptcha = true))
        }

        var response = chain.proceed(authorise(request, token(false), session.storedSessionId, withReCaptcha = false))
        // Only one retry: a second 401 falls through to the error check below and is thrown.
        if (response.code == 401) {
            // OkHttp refuses to proceed again while the previous response is still open, so it is
            // closed first.
            response.close()
            // Rebuilt from the original request, not from the first attempt, with a freshly
            // fetched token and the id from session.getSessionId.
            response = chain.proceed(authorise(request, token(true), sessionId(), withReCaptcha = false))
        }
        if (!response.isSuccessful) {
            throw toApiException(response)
        }
        return response
    }

    private fun authorise(request: Request, token: AuthToken, sessionId: String?, withReCaptcha: Boolean): Request {
        val url = request.url
        // Example: encoded path "/a/b" with query "x=1" gives "/a/b?x=1", and with no query just
        // "/a/b". This string, not the full URL, goes into the signature.
        val pathAndQuery = url.encodedPath + (url.encodedQuery?.let { "?$it" } ?: "")
        // The body is copied into a buffer and read as UTF-8 for signing. A request without a body
        // gives null, and the native signer is told the payload is empty.
        val payload = request.body?.let { body ->
            Buffer().also { body.writeTo(it) }.readUtf8()
        }
        val builder = request.newBuilder()
            .header(HEADER_AUTHORIZATION, "${token.tokenType} ${token.authToken}")
            .header(HEADER_DEVICE_ID, deviceIdentifierProvider.getDeviceIdentifier())
            .header(nativeRequestSigner.getNativeKey(), nativeRequestSigner.sign(payload.isNullOrEmpty()))
            .header(HEADER_SIGNATURE_VERSION, requestAuthenticator.getNativeVersion())
            .header(
                HEADER_SIGNATURE,
                requestAuthenticator.sign(token.authToken, sessionId.orEmpty(), pathAndQuery, payload)
            )
        if (!sessionId.isNullOrEmpty()) {
            builder.header(HEADER_SESSION_ID, sessionId)
        }
        appCheckTokenProvider.getToken().takeIf { it.isNotEmpty() }?.let {
            builder.header(HEADER_APP_CHECK, it)
        }
        if (withReCaptcha) {
            reCaptchaTokenProvider.getReCaptchaToken().takeIf { it.isNotEmpty() }?.let {
                builder.header(HEADER_RECAPTCHA, it)
            }
        }
        locationFinder.getLocation()?.let {
            builder.header(HEADER_LOCATION, "${it.latitude},${it.longitude}")
        }
        return builder.build()
    }

    /**
     * Locked on this instance, so only one thread reads or fetches the token at a time. With
     * refresh false, a cached token is used if present and fetched otherwise. With refresh true, a
     * new token is always fetched.
     */
    private fun token(refresh: Boolean): AuthToken = synchronized(this) {
        try {
            session.getToken()?.takeUnless { refresh } ?: session.fetchToken()
        } catch (e: AuthTokenException) {
            throw toApiException(e.response)
        }
    }

    private fun sessionId(): String =
        try {
            session.getSessionId()
        } catch (e: SessionIdException) {
            throw toApiException(e.response)
        }

    /**
     * Closes the response whatever the outcome. With no body, or when parsing gives no
     * MobAPIException, the fallback carries the response's message and status code, for example
     * 500, with zeros for the other numbers.
     */
    private fun toApiException(response: Response): IOException {
        val body = response.body
        val parsed = if (body != null) {
            MobAPIException.createFromResponse(retrofit2.Response.error<Any>(body, response))
        } else {
            null
        }
        response.close()
        return parsed as? MobAPIException
            ?: MobAPIException(response.message, response.code, 0, 0, null)
    }

    companion object {
        const val TAG_NO_INTERCEPT = "no_intercept"
        const val TAG_ONCE = "once"
        const val HEADER_AUTHORIZATION = "Authorization"
        const val HEADER_DEVICE_ID = "DID"
        const val HEADER_SESSION_ID = "SessionId"
        const val HEADER_SIGNATURE = "X-Request-Signature"
        const val HEADER_SIGNATURE_VERSION = "X-Signature-Version"
        const val HEADER_APP_CHECK = "X-Firebase-AppCheck"
        const val HEADER_RECAPTCHA = "X-Recaptcha-Token"
        const val HEADER_LOCATION = "X-Location"
    }
}
