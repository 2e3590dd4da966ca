/*
 * Builds a new EventBus on each call, set so a subscriber's exception propagates to the poster.
 */
package app.di3

import de.greenrobot.event.EventBus

class EventBusFactory {
    fun createEventBus(): EventBus {
        return EventBus.builder().throwSubscriberException(true).build()
    }
}
