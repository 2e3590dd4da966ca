/*
 * Shows a modal dialog where the user types a code by hand and hands it to a callback.
 * showManualCodeDialog wires OK to onSubmitClicked, while cancel and the back key finish the host
 * activity. A SubmitTextWatcher enables OK only while the field holds text.
 */
package app.capture

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.errors.DialogStyles
import pl.zallavan.scanner.R

class ManualCodeDialog {
    companion object {
        /**
         * Recomputes the OK button's enabled state from the field's current content after each
         * edit; the two other callbacks do nothing.
         */
        private class SubmitTextWatcher(
            private val dialog : AlertDialog,
            private val text : EditText
        ) : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                val text = text.text.toString()
                // Only an empty string disables OK; a lone space still enables it.
                button.isEnabled = !("" == text)
            }

        }

        private fun onSubmitClicked(onCodeSubmit: (String) -> Unit, text: EditText , dialogInterface: DialogInterface?, which: Int) {
            // Any other button is ignored.
            if (DialogInterface.BUTTON_POSITIVE == which) {
                // The raw text is passed without trimming.
                onCodeSubmit.invoke(text.text.toString())
            }
        }

        private fun onCancelClicked(activity: Activity, dialogInterface: DialogInterface, which: Int) {
            // Cancelling finishes the whole activity, not just the dialog.
            if (DialogInterface.BUTTON_NEGATIVE == which) {
                activity.finish()
                dialogInterface.dismiss()
            }
        }

        /**
         * Returning true consumes back and finishes the activity.
         * Other keys pass through to the dialog.
         */
        private fun onKeyBackPressed(activity : Activity, dialog: DialogInterface, keyCode: Int, event: KeyEvent?) : Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
                activity.finish()
                return true
            }
            return false
        }

        fun showManualCodeDialog(activity : Activity?, onCodeSubmit: (String) -> Unit) {
            // A null or finishing activity gets no dialog, so the callback is never invoked.
            if (activity == null || activity.isFinishing) {
                return
            }
            val builder = AlertDialog.Builder(activity, DialogStyles.alertDialogTheme)
            builder.setTitle(R.string.searchProduct)
            val layout =
                (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.manual_code_search, null)
            val text = layout.findViewById<EditText>(R.id.qrCodeContent)
            text.hint = activity.getString(R.string.manualSearchCodeTitle)
            builder.setPositiveButton("OK") { dialogInterface, which ->
                onSubmitClicked(onCodeSubmit, text, dialogInterface, which)
            }
            builder.setView(layout)
            builder.setNegativeButton("Anuluj") { dialogInterface, which ->
                onCancelClicked(activity, dialogInterface, which)
            }
            builder.setOnKeyListener { dialog, keyCode, event ->
                onKeyBackPressed(activity, dialog, keyCode, event)
            }
            val dialog = builder.create()
            // Added after create because the watcher needs the built dialog to look up its OK
            // button.
            text.addTextChangedListener(SubmitTextWatcher(dialog, text))
            dialog.show()
            // This must follow show, since getButton returns null before the dialog is shown. It
            // keeps OK disabled until the watcher sees text, so an empty code cannot be submitted.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
            text.requestFocus()
        }
    }
}
