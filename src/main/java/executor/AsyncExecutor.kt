/*
 * Wraps an executor, a cached pool that grows as needed by default. It runs work either
 * fire-and-forget, or with the result handed back through a main-thread Handler.
 */
package executor

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs work off the main thread. Open so that a test can run the work in place.
 */
open class AsyncExecutor(
    private val executor: ExecutorService = Executors.newCachedThreadPool(),
) {

    /**
     * Bound to the main looper when the object is built, so onResult always runs on the main
     * thread, whatever thread called executeForResult.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    open fun execute(task: () -> Unit) {
        executor.execute { task() }
    }

    /**
     * Runs [task] in the background and hands its result to [onResult] on the main thread.
     */
    open fun <T> executeForResult(task: () -> T, onResult: (T) -> Unit) {
        executor.execute {
            // If task throws, the exception ends on the pool thread and onResult is never posted.
            val result = task()
            mainHandler.post { onResult(result) }
        }
    }
}
