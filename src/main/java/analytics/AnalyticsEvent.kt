/*
 * Defines the closed set of analytics events. Each subtype fixes its Firebase event name in the
 * constructor, and any subtype that has data overrides params() to put that data in a Bundle.
 * AnalyticsTracker.track reads both values and passes them to logEvent.
 */
package analytics

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * The events the app reports to Firebase Analytics. [eventName] is the Firebase event name;
 * events with a value carry it as an event parameter.
 */
sealed class AnalyticsEvent(val eventName: String) {

    /**
     * Default for events without data; a null bundle makes logEvent send the event name alone.
     */
    open fun params(): Bundle? = null

    /** Intro: "begin" button. */
    object Begin : AnalyticsEvent("intro_begin")

    /** Intro closed on the given page (0-based). */
    data class Close(val page: Int) : AnalyticsEvent("intro_close") {
        /**
         * Sends the page index as an Int parameter named page, so Close(2) gives {page=2}.
         */
        override fun params(): Bundle = bundleOf("page" to page)
    }

    /** A prompt dialog was shown. */
    object PromptShown : AnalyticsEvent("prompt_shown")

    /** The prompt's button was clicked. */
    object Click : AnalyticsEvent("prompt_click")

    /** The scanner was opened from a shopapp://scanner link on first load. */
    object ScannerEvent : AnalyticsEvent("scanner_open")

    /**
     * Like the other objects, these three shortcut events send only their event name, with no
     * parameter bundle.
     */
    object BasketShortcutEvent : AnalyticsEvent("shortcut_basket")

    object ScanShortcutEvent : AnalyticsEvent("shortcut_scan")

    object FavouritesShortcutEvent : AnalyticsEvent("shortcut_favourites")

    /** Play's in-app review flow was launched at the page's request. */
    object ReviewLaunched : AnalyticsEvent("review_launched")

    /**
     * A deep link opened the app; [name] is the link with its query values blanked (callers cut it
     * to 100 characters, the longest value Firebase keeps for a parameter).
     */
    data class DeeplinkEvent(val name: String) : AnalyticsEvent("deeplink") {
        /**
         * The name is put into the bundle unchanged; nothing here cuts it or checks its length.
         */
        override fun params(): Bundle = bundleOf("link" to name)
    }
}
