package loginevents

/**
 * Asks the screen to show (1) or hide (0) its loading state.
 */
class LoadingStateEvent(val state: Int)
