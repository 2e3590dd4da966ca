/*
 * A single stateless predicate over an Intent's own fields; it reads nothing from the system.
 */
package intents

import android.content.Intent
import android.provider.Browser

/**
 * Decides which intents started on the main screen stay in the app. Link intents fired by the
 * WebView (a browsable VIEW, or one tagged with the calling app's id, as the WebView tags the links
 * it opens) are handed to the presenter instead of leaving the app. The screen's own intents (dial,
 * mail, the external browser for offers, share, other screens) name none of these and go out.
 */
object IntentInterceptor {
    /**
     * An explicit intent, with its component set, never matches, even when it is browsable. For
     * example, a VIEW with CATEGORY_BROWSABLE and no component is intercepted, while an
     * ACTION_SEND never is.
     */
    fun shouldIntercept(intent: Intent): Boolean =
        intent.action == Intent.ACTION_VIEW &&
            intent.component == null &&
            (intent.hasCategory(Intent.CATEGORY_BROWSABLE) || intent.hasExtra(Browser.EXTRA_APPLICATION_ID))
}
