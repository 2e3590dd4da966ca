package app.di3

import events.EventBus

class EventBusFactory {
    /**
     * Each call builds a separate EventBus instance.
     */
    fun createEventBus(): EventBus {
        return EventBus.builder().setFlag(true).build()
    }
}
