/*
 * Storage contract for social login state. The pending token is saved apart from the pending flag,
 * which setPendingSocialLogin turns on or off.
 */
package session

import login.LoginType

/**
 * Keeps what a social login leaves behind: the e-mail of the signed-in account and, while the
 * social account still has to be linked to a shop account, the pending token and its provider.
 */
interface SessionManager {

    fun saveSocialLogin(email: String?, provider: LoginType)

    fun savePendingSocialLogin(token: String, provider: LoginType)

    fun setPendingSocialLogin(pending: Boolean)
}
