/*
 * Gets an install referrer string for the caller. It first asks InstallReferrerProvider for a
 * stored or freshly fetched referrer, then posts that to FrontendService on an IO coroutine and
 * returns the server's referrer on the main thread. Each failure posts a nonfatal ErrorEvent,
 * whether the provider fails, the HTTP response is unsuccessful or an exception is thrown, and
 * each ends with onComplete receiving "" rather than null.
 */
package installation

import android.content.Context
import api.FrontendService
import app.screenshot.PostNonfatalUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nonfatal.ErrorEvent
import pl.zallavan.model.entities.FrontendInstallReferrer
import pl.zallavan.model.entities.MobileAppInstallReferrer

class InstallReferrerManager(
    private val installReferrerProvider: InstallReferrerProvider,
    private val frontendService: FrontendService,
    private val postNonfatalUseCase: PostNonfatalUseCase
) {

    /**
     * IO suits the blocking execute() call, and SupervisorJob keeps one failed launch from
     * cancelling later launches on the same scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private fun getFrontendInstallReferrer(
        appInstallReferrer: MobileAppInstallReferrer,
        valueCallback: (FrontendInstallReferrer?) -> Unit
    ) {
        scope.launch {
            val frontendInstallReferrer = try {
                // execute() runs synchronously inside the coroutine; a successful response with a
                // null body also yields null here.
                frontendService.postInstallReferrer(appInstallReferrer).execute().let { response ->
                    if (response.isSuccessful) response.body()
                    else {
                        // For a non-2xx response, the HTTP status code is reported as the error
                        // code and the result becomes null.
                        postNonfatalUseCase.post(
                            ErrorEvent(
                                "InstallReferrer",
                                response.code().toString(),
                                "Failed to call post install referrer",
                                ""
                            )
                        )
                        null
                    }
                }
            } catch (e: Exception) {
                // For thrown network or parsing errors, the exception message is reported with an
                // empty code.
                postNonfatalUseCase.post(
                    ErrorEvent(
                        "InstallReferrer",
                        "",
                        e.message,
                        ""
                    )
                )
                null
            }
            // Switches to Main so valueCallback always runs on the main thread after the request
            // finishes.
            withContext(Dispatchers.Main) {
                valueCallback.invoke(frontendInstallReferrer)
            }
        }
    }

    private fun handleAppReferrer(
        valueCallback: (String) -> Unit, appInstallReferrer: MobileAppInstallReferrer
    ) = getFrontendInstallReferrer(appInstallReferrer) { frontendInstallReferrer ->
        deliverReferrer(valueCallback, frontendInstallReferrer)
    }

    private fun deliverReferrer(
        valueCallback: (String) -> Unit, frontendInstallReferrer: FrontendInstallReferrer?
    ) {
        val installReferrer = frontendInstallReferrer?.installReferrer
        // A null response, a null field and an empty string all collapse to "".
        if (installReferrer.isNullOrEmpty()) {
            valueCallback.invoke("")
        } else {
            valueCallback.invoke(installReferrer)
        }
    }

    private fun handleFailure(
        valueCallback: (String) -> Unit,
        message: String,
        code: String
    ) {
        postNonfatalUseCase.post(
            ErrorEvent(
                "InstallReferrer",
                code,
                message,
                ""
            )
        )
        // Provider failures also end in "", so onComplete sees one result type for every outcome.
        valueCallback.invoke("")
    }

    fun requestInstallReferrer(
        context: Context,
        onComplete: (String) -> Unit
    ) {
        installReferrerProvider.requestReferrer(
            context,
            { appInstallReferrer ->
                handleAppReferrer(onComplete, appInstallReferrer)
            },
            { message, code ->
                handleFailure(onComplete, message, code)
            })
    }
}
