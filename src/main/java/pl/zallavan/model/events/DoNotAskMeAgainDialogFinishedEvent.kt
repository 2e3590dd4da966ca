/*
 * Result of a "do not ask me again" dialog, carrying the checkbox state and the button choice.
 */
package pl.zallavan.model.events

/**
 * positiveButtonPressed defaults to false when not passed.
 */
data class DoNotAskMeAgainDialogFinishedEvent(
        val doNotAskMeAgain: Boolean,
        val positiveButtonPressed: Boolean = false
)
