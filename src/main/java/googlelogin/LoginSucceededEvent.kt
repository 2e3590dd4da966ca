package googlelogin

/**
 * Posted (sticky) when the Google login finished a login screen successfully.
 */
class LoginSucceededEvent
