/*
 * Is a custom credential option whose base arguments are null and false and whose properties are
 * fixed at null or false.
 */
package credentials

import androidx.credentials.GetCustomCredentialOption

class AuthCredentialOption protected constructor() : GetCustomCredentialOption(null, null, null, false) {

    val id: String? = null
    val title: String? = null
    val isEnabled: Boolean = false
    val subtitle: String? = null
    val allowedIds: List<String>? = null
    val isRequired: Boolean = false
    val isAutomatic: Boolean = false
}
