/*
 * Paired set and get calls; FeatureFlagsHandlerImpl persists the flags so they outlast the
 * process.
 */
package featureflags

import app.config.FeatureFlags

/**
 * Keeps the feature flags that came with the application config.
 */
interface FeatureFlagsHandler {
    fun setFeatureFlags(flags: FeatureFlags?)

    fun getFeatureFlags(): FeatureFlags?
}
