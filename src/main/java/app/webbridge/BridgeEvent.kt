/*
 * A closed set of page requests: four singletons without arguments, and a payment request that
 * carries the page's token.
 */
package app.webbridge

/**
 * What the page asked for through a JS bridge, queued by [EventDispatcher] for the presenter.
 */
sealed class BridgeEvent {
    object BrightenEvent : BridgeEvent()
    object DarkenEvent : BridgeEvent()
    object OpenEvent : BridgeEvent()
    object WalletCheckEvent : BridgeEvent()
    data class CreatePaymentEvent(val token: String) : BridgeEvent()
}
