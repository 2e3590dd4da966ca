/*
 * Signs a request by passing the device identifier, access token, session id, path with query and
 * a payload capped at 1024 UTF-8 bytes to Native.c, in that order.
 */
package app.request

import device.DeviceIdentifierProvider
import pl.zallavan.model.core.Native

class RequestAuthenticator(
    private val native: Native,
    val deviceIdentifierProvider: DeviceIdentifierProvider,
) {

    fun getNativeVersion(): String = native.a()

    fun sign(
        accessToken: String,
        userSessionId: String,
        pathAndQueryFromUrl: String,
        data: String?,
    ): String {
        // Payload is cut to its first 1024 bytes before signing
        val firstOne1024Bytes = data?.let {
            // Null data stays null; a 1500-byte payload keeps bytes 0 to 1023, and a character
            // split at the cut decodes as a replacement character.
            if (it.toByteArray(Charsets.UTF_8).size > 1024) {
                it.toByteArray(Charsets.UTF_8).copyOfRange(0, 1024)
                    .toString(Charsets.UTF_8)
            } else {
                it
            }
        }

        return native.c(
            deviceIdentifierProvider.getDeviceIdentifier(),
            accessToken,
            userSessionId,
            pathAndQueryFromUrl,
            firstOne1024Bytes
        )
    }
}
