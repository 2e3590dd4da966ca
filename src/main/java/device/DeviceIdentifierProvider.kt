/*
 * Reads the id from private preferences and creates it only when it is absent.
 */
package device

import android.content.Context
import java.util.UUID

/**
 * A per-install device id: a random UUID made on first use and kept in SharedPreferences, so it
 * stays the same until the app's data is cleared.
 */
class DeviceIdentifierProvider(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @Synchronized
    fun getDeviceIdentifier(): String =
        prefs.getString(KEY_DEVICE_ID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_DEVICE_ID, it).apply() }

    companion object {
        private const val PREFS_NAME = "device_identifier"
        private const val KEY_DEVICE_ID = "device_id"
    }
}
