/*
 * Coroutine that always reports itself cancellable and passes its final state on to continuation,
 * after ResultHelper.recoverResult turns that state into a result.
 */
package app.coroutine

import continuations.ExecutionContext
import continuations.ResumeContinuation
import coroutines.AbstractCoroutine
import coroutines.ResultHelper
import intrinsics.CoroutineIntrinsics
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Coroutine that hands its final state back to [continuation].
 */
open class CancellableContinuation<T>(
    context: ExecutionContext,
    @JvmField val continuation: ResumeContinuation<T>
) : AbstractCoroutine<T>(context, true, true), CoroutineStackFrame {
    final override fun isCancellable(): Boolean = true

    /**
     * A caller frame exists only when continuation implements CoroutineStackFrame; otherwise this
     * is null.
     */
    final override val callerFrame: CoroutineStackFrame?
        get() = continuation as? CoroutineStackFrame

    override fun resumeSuspended(state: Any?) {
        // Resumes the intercepted continuation, so its interceptor handles the resume; afterResume
        // instead calls continuation directly.
        DispatchedContinuation.resumeCancellableWith(
            CoroutineIntrinsics.intercepted(continuation),
            ResultHelper.recoverResult(state, continuation)
        )
    }

    open fun onCancelled() {}

    override fun afterResume(state: Any?) {
        continuation.resumeWith(ResultHelper.recoverResult(state, continuation))
    }
}
