package app.errors

import pl.zallavan.dialogs.R

/**
 * Themes shared by the app's dialogs.
 */
object DialogStyles {

    /** The alert dialog theme, the same one ErrorDialogs uses. */
    val alertDialogTheme: Int = R.style.DialogStyle
}
