/*
 * Keeps the app's analytics consents in step with the site's consent cookie. syncConsents reads
 * the cookie from the WebView store and calls the frontend service on the async executor only when
 * the cookie differs from the backed-up copy. A successful answer sets the analytics consents,
 * saves the cookie as the new backup and tracks a ConsentsUpdated event. A failed answer reports a
 * nonfatal and leaves the backup unchanged, so the next sync tries again.
 */
package pl.zallavan.lite.managers

import analytics.AnalyticsTracker
import api.FrontendService
import cookies.CookieBackup
import com.google.gson.Gson
import events.ConsentsUpdatedEvent
import nonfatal.ErrorEvent
import executor.AsyncExecutor
import app.links.UrlProvider
import pl.zallavan.model.entities.Cookie
import pl.zallavan.model.entities.FrontendConsents
import app.screenshot.PostEventTrackUseCase
import app.screenshot.PostNonfatalUseCase

class ConsentsManager(
    private val cookieHandler: CookieHandler,
    private val cookieBackup: CookieBackup,
    private var urlProvider: UrlProvider,
    private val asyncExecutor: AsyncExecutor,
    private val analyticsTracker: AnalyticsTracker,
    private val frontendService: FrontendService,
    private val postNonfatalUseCase: PostNonfatalUseCase,
    private val postEventTrackUseCase: PostEventTrackUseCase,
) {
    
    /**
     * Serialises the consents to JSON with Gson on the executor. Any error while tracking is
     * swallowed, so it never reaches the caller.
     */
    private fun postConsentsUpdated(consents: FrontendConsents) {
        asyncExecutor.execute {
            try {
                val consentsString = Gson().toJson(consents)
                postEventTrackUseCase.execute(ConsentsUpdatedEvent("ConsentsUpdated", consentsString))
            } catch (e: Exception) {
                // Tracking failures are ignored
            }
        }
    }
    
    private fun getFrontendConsents(cookie: Cookie, callback: (FrontendConsents?) -> Unit) {
        asyncExecutor.executeForResult({
            try {
                val response = frontendService.postConsents(cookie).execute()
                // A non-2xx response is reported as a nonfatal carrying the status code, and an
                // exception as one carrying its message. Both cases hand null to the callback.
                if (response.isSuccessful) {
                    response.body()
                } else {
                    postNonfatalUseCase.execute(
                        ErrorEvent("Consents", response.code().toString(), "Failed to call post consents", "")
                    )
                    null
                }
            } catch (e: Exception) {
                postNonfatalUseCase.execute(ErrorEvent("Consents", "", e.message, ""))
                null
            }
        }, { consents ->
            callback.invoke(consents)
        })
    }
    
    private fun onConsentsFetched(consentCookie: String?, consents: FrontendConsents?) {
        // Null consents mean the fetch failed, so nothing is applied and the backup keeps its old
        // value.
        consents?.let { consentsResult ->
            analyticsTracker.setConsents(consentsResult.isAnalyticalConsent, consentsResult.isAdvertisingConsent)
            cookieBackup.saveConsentCookie(consentCookie)
            postConsentsUpdated(consentsResult)
        }
    }
    
    fun syncConsents() {
        val url = urlProvider.getSiteUrl().toString()
        val consentCookie = cookieHandler.getConsentCookie(url)
        // Equal values, including both null, skip the network call entirely.
        if (consentCookie != cookieBackup.getConsentCookie()) {
            getFrontendConsents(Cookie(consentCookie)) { onConsentsFetched(consentCookie, it) }
        }
    }
}
