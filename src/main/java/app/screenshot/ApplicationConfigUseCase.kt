/*
 * Refreshes the stored application config in the background and keeps the previous config whenever
 * the refresh fails.
 */
package app.screenshot

import app.config.ApplicationConfigService
import app.config.FeatureFlags
import featureflags.FeatureFlagsHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.zallavan.model.utils.PreferencesStore

class ApplicationConfigUseCase(
    private val service: ApplicationConfigService,
    private val featureFlagsHandler: FeatureFlagsHandler,
    private val preferencesStore: PreferencesStore,
) {
    /**
     * Returns at once; the config is fetched on the IO dispatcher. On success the URLs are stored
     * for UrlProvider and the feature flags handed to the handler (all off when the config has
     * none). A failed fetch leaves what was stored before.
     */
    fun refresh() {
        // Each call creates a new scope tied to nothing, so the fetch runs to the end even if the
        // caller goes away, and overlapping calls can run side by side.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                fetch()
            } catch (e: Exception) {
                // The stored config stays in use
            }
        }
    }

    private fun fetch() {
        val response = service.getApplicationConfig().execute()
        val config = response.body()
        // A non-success status or a missing body changes nothing. URLs are stored before the
        // flags, so if storing the URLs throws, the flags are not touched.
        if (response.isSuccessful && config != null) {
            preferencesStore.setUrls(config.urls)
            featureFlagsHandler.setFeatureFlags(config.featureFlags ?: FeatureFlags.createDisabled())
        }
    }
}
