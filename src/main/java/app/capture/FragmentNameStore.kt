/*
 * Persists one fragment name in a private shared-preferences file, which getFragmentName reads and
 * setFragmentName writes; each call reopens the same file.
 */
package app.capture

import android.content.Context

class FragmentNameStore constructor(private val appContext: Context) {
    /**
     * Falls back to VISUAL both when the key is absent and when getString returns null.
     */
    fun getFragmentName() : String = appContext
        .getSharedPreferences(NAME_SHARED_PREFERENCES, Context.MODE_PRIVATE)
        .getString(KEY_FRAGMENT_NAME, DEFAULT_FRAGMENT_NAME)
        ?: DEFAULT_FRAGMENT_NAME

    fun setFragmentName(name: String) {
        appContext
            .getSharedPreferences(NAME_SHARED_PREFERENCES, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_FRAGMENT_NAME, name)
            .apply()
    }

    companion object {
        private const val NAME_SHARED_PREFERENCES = "capture_shared_preferences"
        private const val KEY_FRAGMENT_NAME = "key_fragment_name"
        private const val DEFAULT_FRAGMENT_NAME = "VISUAL"
    }
}
