/*
 * Supplies reCAPTCHA tokens for one custom action and blocks the caller until it has a token or an
 * empty string. The first request starts building the tasks client asynchronously. It then polls
 * the clientInitializing flag, which the client callbacks clear, for about ten seconds before
 * fetching. Failures are posted to the event bus as ErrorEvent.
 */
package app.recaptcha2

import android.app.Application
import nonfatal.ErrorEvent
import de.greenrobot.event.EventBus
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await

class ReCaptchaTokenProvider(
    private val application: Application,
    private val eventBus: EventBus,
    private val key: String,
) {

    fun getReCaptchaToken(): String =
        runBlocking {
            // The enabled flag is cleared after the first attempt and never set again, so later
            // calls do not retry a failed initialization.
            if (client == null && !clientInitializing && enabled) {
                initClient()
                enabled = false
            }
            // Wait up to 10 s for a pending client initialization to finish.
            var waitTime = 0
            // Polls in 10 ms steps, and the <= check allows one more step at 10 000 ms, so the
            // wait ends near 10 010 ms.
            while (clientInitializing && waitTime <= 10_000L) {
                delay(10)
                waitTime += 10
            }
            fetchToken()
        }

    private var client: RecaptchaTasksClient? = null
    private var clientInitializing = false
    private var enabled = true

    fun initClient() {
        if (client != null) return

        // Set before the task starts so a waiting caller sees initialization as pending, and reset
        // by both listeners.
        clientInitializing = true
        Recaptcha
            .getTasksClient(application, key, 10_000)
            .addOnSuccessListener {
                client = it
                clientInitializing = false
            }
            .addOnFailureListener {
                clientInitializing = false
                eventBus.post(ErrorEvent("RecaptchaClient", null, null, it.message))
            }
    }

    private suspend fun fetchToken(): String {
        // Empty when no client exists, e.g. after a failed initialization or one still pending
        // after the wait, and when the token task fails.
        if (client == null) return ""
        return try {
            client!!.executeTask(RecaptchaAction.custom("proof_be_user"), 5_000)
                .addOnSuccessListener {}
                .addOnFailureListener {
                    eventBus.post(ErrorEvent("RecaptchaToken", null, null, it.message))
                }.await()!!
        } catch (e: Exception) {
            ""
        }
    }
}
