/*
 * Persists FeatureFlags by serialising them with one shared Gson into a single string entry. Each
 * read deserialises them again, so no flags object is kept in memory between calls.
 */
package contexts

import android.content.Context
import app.config.FeatureFlags
import com.google.gson.Gson
import featureflags.FeatureFlagsHandler

/**
 * Stores the feature flags as JSON in SharedPreferences, so every instance (and a later process)
 * reads what was stored last. Null clears them.
 */
class FeatureFlagsHandlerImpl(context: Context) : FeatureFlagsHandler {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun setFeatureFlags(flags: FeatureFlags?) {
        // putString with null removes the key, so the next getFeatureFlags returns null. apply
        // updates the in-memory preferences at once and writes to disk in the background.
        prefs.edit().putString(KEY_FLAGS, flags?.let { gson.toJson(it) }).apply()
    }

    override fun getFeatureFlags(): FeatureFlags? =
        prefs.getString(KEY_FLAGS, null)?.let { gson.fromJson(it, FeatureFlags::class.java) }

    companion object {
        private const val PREFS_NAME = "feature_flags"
        private const val KEY_FLAGS = "flags"
        private val gson = Gson()
    }
}
