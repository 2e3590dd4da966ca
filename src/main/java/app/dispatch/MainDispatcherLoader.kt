/*
 * Creates the main-thread coroutine dispatcher from an asynchronous Handler, choosing the creation
 * path by API level.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

/** Dispatcher on the main looper, or null if it could not be created. */
@JvmField
val main: HandlerDispatcher? = runCatching {
    // runCatching turns any failure while building the handler into a null dispatcher instead of
    // an exception during initialisation.
    HandlerContext(createMainHandler(Looper.getMainLooper(), true))
}.getOrNull()

@VisibleForTesting
fun createMainHandler(looper: Looper, async: Boolean): Handler {
    if (!async) {
        return Handler(looper)
    }

    // On API 28 and above, the public Handler.createAsync is called through reflection.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return Handler::class.java.getDeclaredMethod(
            "createAsync",
            Looper::class.java,
        ).invoke(null, looper) as Handler
    }

    // Below API 28, the hidden constructor Handler(Looper, Callback, boolean) is looked up; if it
    // is missing, a plain synchronous Handler is returned.
    val constructor = try {
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType,
        )
    } catch (e: NoSuchMethodException) {
        // Hidden constructor absent. Fall back to non-async constructor.
        return Handler(looper)
    }
    return constructor.newInstance(looper,
        /* null callback */ null,
        /* async */ true)
}

fun createDispatcher(handler: Handler, name: String): HandlerDispatcher = HandlerContext(handler, name)

@Volatile
private var choreographer: Choreographer? = null
