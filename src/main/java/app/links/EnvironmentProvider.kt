/*
 * Stores the chosen environment name in SharedPreferences, falling back to defaultEnv, and reads
 * it back trimmed and lowercased, so " Prod " reads as "prod"; setEnvironment also passes the
 * value, as given, to EnvironmentHolder.
 */
package app.links

import android.content.SharedPreferences
import androidx.core.content.edit
import sf.EnvironmentHolder

class EnvironmentProvider(
    private val defaultEnv: String,
    private val prefs: SharedPreferences
) {
    fun getEnvironment(): String {
        return (prefs.getString(KEY_ENV_OVERRIDE, defaultEnv) ?: defaultEnv).trim().lowercase()
    }

    fun setEnvironment(env: String) {
        EnvironmentHolder.environment = env
        prefs.edit { putString(KEY_ENV_OVERRIDE, env.trim().lowercase()) }
    }

    companion object {
        private const val KEY_ENV_OVERRIDE = "env_override"
    }
}
