/*
 * Reads the stored feature flags through its own FeatureFlagsHandlerImpl instead of an injected
 * handler.
 */
package app.availability

import android.content.Context
import contexts.FeatureFlagsHandlerImpl
import featureflags.FeatureFlagsHandler

/**
 * Tells whether visual search can be offered: the application config's IsVisualSearchEnabled
 * flag, as stored at start. Off until a config has stored flags.
 */
class AvailabilityChecker(context: Context) {

    private val featureFlagsHandler: FeatureFlagsHandler = FeatureFlagsHandlerImpl(context)

    /**
     * Null flags fail the == true test, so visual search then stays unavailable.
     */
    fun isAvailable(): Boolean = featureFlagsHandler.getFeatureFlags()?.isVisualSearchEnabled == true
}
