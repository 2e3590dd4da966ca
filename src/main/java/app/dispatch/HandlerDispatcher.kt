/*
 * Base type for coroutine dispatchers on Android handlers, which must also offer delays and an
 * immediate variant.
 */
package app.dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
sealed class HandlerDispatcher : MainCoroutineDispatcher(), Delay {
    /**
     * The immediate variant of this dispatcher.
     */
    abstract override val immediate: HandlerDispatcher
}
