/*
 * Turns the asynchronous App Check API into one synchronous call. Every failure path, whether a
 * failed task, a timeout or an interrupt, ends in the catch, which posts an ErrorEvent on the
 * injected EventBus.
 */
package appcheck

import android.app.Application
import com.google.android.gms.tasks.Tasks
import com.google.firebase.appcheck.FirebaseAppCheck
import de.greenrobot.event.EventBus
import nonfatal.ErrorEvent
import java.util.concurrent.TimeUnit

class AppCheckTokenProvider(
    private val appCheck: FirebaseAppCheck,
    private val eventBus: EventBus,
    private val application: Application,
) {

    /**
     * Blocking: the current App Check token, or "" when none can
     * be had; the failure is posted on the bus.
     */
    fun getToken(): String =
        try {
            val task = appCheck.getAppCheckToken(false)
            // A finished task is read directly. Otherwise the calling thread waits up to
            // TIMEOUT_SECONDS, and a timeout throws into the catch. The false argument to
            // getAppCheckToken allows a cached, still-valid token to be returned.
            val token = if (task.isComplete) task.result else Tasks.await(task, TIMEOUT_SECONDS, TimeUnit.SECONDS)
            token.token
        } catch (e: Exception) {
            // The exception message goes into ErrorEvent's extra field; its code and message
            // fields stay null.
            eventBus.post(ErrorEvent("AppCheckToken", null, null, e.message))
            ""
        }

    companion object {
        private const val TIMEOUT_SECONDS = 5L
    }
}
