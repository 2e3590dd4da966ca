package app.errors

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import javax.net.ssl.SSLPeerUnverifiedException
import pl.zallavan.dialogs.R
import pl.zallavan.model.exception.MobAPIException

/**
 * Centralized error dialog utilities.
 */
object ErrorDialogs {

    /**
     * Extract a user-friendly error message from any Exception.
     */
    fun getErrorMessage(context: Context, t: Exception?): String {
        var message: String? = null
        var errorCode = 0
        // Fallback for any other exception type, including a null one.
        var defaultMsgResId = R.string.NIOExc

        if (t is MobAPIException) {
            errorCode = t.getErrorCode()
            // A null display message falls back to the server-response string below.
            message = t.getDisplayMessage()
            defaultMsgResId = R.string.serverIllegalResponse
        } else if (t is SSLPeerUnverifiedException) {
            defaultMsgResId = R.string.ssl_connection_error
        }

        if (message == null) {
            message = context.getString(defaultMsgResId)
        }
        // Zero means no code, so only a MobAPIException with a nonzero code gets one appended.
        if (errorCode != 0) {
            message = context.getString(R.string.error_code, message, errorCode)
        }
        return message
    }

    /**
     * Show an error dialog with optional retry callback and cancel behavior.
     *
     * @param activity current activity
     * @param t the exception
     * @param cancelable if true, the dialog can't be cancelled and gets a Close button that finishes the activity
     * @param retryCallback if not null, shows "Try Again" button that calls this callback
     */
    fun showErrorDialog(
        activity: Activity?,
        t: Exception?,
        cancelable: Boolean = false,
        retryCallback: Runnable? = null
    ) {
        // Nothing is shown for a missing or finishing activity.
        if (activity == null || activity.isFinishing) return

        val builder = AlertDialog.Builder(activity, R.style.DialogStyle)
        // MobAPIException dialogs show no title; all other errors get the generic one.
        if (t !is MobAPIException) {
            builder.setTitle(R.string.NIOExcTitle)
        }
        builder.setMessage(getErrorMessage(activity, t))

        if (retryCallback != null) {
            builder.setPositiveButton(R.string.try_again) { _, _ -> retryCallback.run() }
            // With both retry and cancelable, Close goes in the neutral slot beside Try Again.
            if (cancelable) {
                builder.setNeutralButton(R.string.close) { _, _ -> activity.finish() }
                builder.setCancelable(false)
            }
        } else if (cancelable) {
            builder.setPositiveButton(R.string.close) { _, _ -> activity.finish() }
            builder.setCancelable(false)
        } else {
            builder.setPositiveButton(R.string.ok) { d, _ -> d.dismiss() }
        }
        // Any failure from show() is only printed, never rethrown to the caller.
        try {
            builder.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
