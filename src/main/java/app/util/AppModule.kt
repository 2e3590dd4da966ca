/*
 * Two provide methods return the constructor's values unchanged; the others build new objects.
 */
package app.util

import android.app.Application
import com.google.gson.Gson
import features.FeatureRepository
import pl.zallavan.model.utils.ConfigValues
import pl.zallavan.model.utils.LocationFinder
import pl.zallavan.model.utils.PreferencesStore

/**
 * The application module: holds the Application and the app's ConfigValues (SystemInfo) and builds
 * the model-side helpers from them. Nothing is cached here.
 */
class AppModule(private val application: Application, private val configValues: ConfigValues) {

    fun provideApplication(): Application = application

    fun provideConfigValues(): ConfigValues = configValues

    /**
     * Built from the Application passed as an argument, not the one the module holds.
     */
    fun provideLocationFinder(application: Application): LocationFinder = LocationFinder(application)

    /**
     * Combines the held application with the Gson the caller passes, so the store uses that Gson's
     * configuration.
     */
    fun providePreferencesStore(gson: Gson): PreferencesStore = PreferencesStore(application, gson)

    fun provideFeatureRepository(): FeatureRepository = FeatureRepository()
}
