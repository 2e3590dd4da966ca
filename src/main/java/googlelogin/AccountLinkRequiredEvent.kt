package googlelogin

/**
 * Posted (sticky) when the Google account is not yet linked to a shop account.
 */
class AccountLinkRequiredEvent
