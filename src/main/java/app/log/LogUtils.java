package app.log;

import android.util.Log;

/**
 * Both methods discard the isLoggable result, so the tag and message arguments have no output.
 */
public final class LogUtils {

    // Only queries the log level; the message is never written.
    public static void logWarning(final String tag, final String message) {
        Log.isLoggable(tag, Log.WARN);
    }

    // Only queries the log level; the message is never written.
    public static void logVerbose(final String tag, final String message) {
        Log.isLoggable(tag, Log.VERBOSE);
    }
}
