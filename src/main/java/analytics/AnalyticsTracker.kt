/*
 * Forwards AnalyticsEvent objects to logEvent and maps the two consent switches onto Firebase's
 * four consent types and its collection flag. It keeps no state of its own.
 */
package analytics

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Reports [AnalyticsEvent]s to Firebase Analytics and applies the user's consents to it.
 */
class AnalyticsTracker(private val firebaseAnalytics: FirebaseAnalytics) {

    /**
     * Passes the event's name and its params() bundle as they are; events without data pass null.
     */
    fun track(event: AnalyticsEvent) {
        firebaseAnalytics.logEvent(event.eventName, event.params())
    }

    /**
     * Analytical consent grants analytics storage and turns collection on; advertising consent
     * grants the ad storage, ad user data and ad personalisation consents.
     */
    fun setConsents(analytical: Boolean, advertising: Boolean) {
        val analytics = if (analytical) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
        val ads = if (advertising) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
        // All three ad types always get the same status, so advertising consent is granted or
        // denied for all of them together.
        firebaseAnalytics.setConsent(
            mapOf(
                FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to analytics,
                FirebaseAnalytics.ConsentType.AD_STORAGE to ads,
                FirebaseAnalytics.ConsentType.AD_USER_DATA to ads,
                FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to ads,
            )
        )
        // Only analytical consent decides collection: analytical false with advertising true still
        // turns collection off.
        firebaseAnalytics.setAnalyticsCollectionEnabled(analytical)
    }
}
