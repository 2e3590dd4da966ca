/*
 * Shows a non-cancelable alert in the shared dialog theme for either barcode lookup outcome; its
 * single button closes the activity.
 */
package app.errors

import android.app.Activity
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import pl.zallavan.dialogs.R

/**
 * Outcomes of a barcode (EAN) lookup that are no error: nothing found, or not a valid EAN. The
 * scan is over either way, so closing the dialog finishes the activity.
 */
object EanDialogs {

    fun showNoResults(activity: Activity) =
        show(activity, R.string.eanNotFoundTitle, R.string.eanNotFoundMessage)

    fun showInvalidEan(activity: Activity) =
        show(activity, R.string.eanNotValidTitle, R.string.eanNotValidMessage)

    private fun show(activity: Activity, @StringRes title: Int, @StringRes message: Int) {
        // Nothing is shown for a finishing activity, as in ErrorDialogs.
        if (activity.isFinishing) return

        // With setCancelable(false), back and outside taps cannot dismiss the dialog, so the OK
        // button's finish() is the only way off the screen.
        AlertDialog.Builder(activity, DialogStyles.alertDialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { _, _ -> activity.finish() }
            .setCancelable(false)
            .show()
    }
}
