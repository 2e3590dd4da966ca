/*
 * Builds the app-wide dependency graph when the process starts and lets activities and
 * HttpClientProvider callers reach it. onCreate starts Firebase with Play Integrity App Check,
 * loads any stored API URL override, builds the graph from its modules and injects into itself,
 * registers the default notification channel, and then asks the app manager to refresh its config.
 * The graph sits in the lateinit appComponent, which the activities reach by casting application,
 * and getFeatureRepository and getHttpClient just hand off to it, so none of these work before
 * initAppComponent has run.
 */
package pl.zallavan.lite

import android.app.NotificationChannel
import android.app.NotificationManager
import app.di.AppComponent
import app.di.AppGraph
import app.util.AppModule
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import features.FeatureRepository
import keys.KeyProvider
import app.di3.EventBusFactory
import app.di3.StorageModule
import network.HttpClientProvider
import okhttp3.OkHttpClient
import payment.SystemInfo
import pl.zallavan.R
import region.Country

class Application : android.app.Application(), HttpClientProvider {

    /**
     * Assigned only in initAppComponent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appComponent: AppGraph

    private fun refreshConfig() {
        appComponent.getAppManager().refreshConfig()
    }

    private fun initFirebase() {
        FirebaseApp.initializeApp(this)
        // The App Check factory is installed right after FirebaseApp.initializeApp, because
        // FirebaseAppCheck.getInstance needs the default FirebaseApp to exist.
        val appCheckProviderFactory = PlayIntegrityAppCheckProviderFactory.getInstance()

        FirebaseAppCheck.getInstance().installAppCheckProviderFactory(appCheckProviderFactory)
    }

    private fun createNotificationChannel() {
        // Creating a channel with an ID that already exists does not add a second one, so running
        // this on every process start does no harm.
        val channel = NotificationChannel(
            "zallavan_lite_notifications_default",
            getString(R.string.default_notifications_channel_name),
            NotificationManager.IMPORTANCE_DEFAULT,
        )
        getSystemService(NotificationManager::class.java)
            .createNotificationChannel(channel)
    }

    private fun initAppComponent() {
        // The API base URL may be pointed elsewhere (debug panel); read that before the graph.
        StorageModule.loadApiUrlOverride(this)
        appComponent = AppComponent.builder()
            .setAppModule(
                app.di2.AppModule(this)
            )
            .setApplicationModule(
                AppModule(this, SystemInfo(this, KeyProvider(this)))
            )
            .setStorageModule(
                StorageModule()
            )
            .setNetworkModule(
                app.di3.AppModule(Country())
            )
            .setEventBusModule(EventBusFactory())
            .build()

        appComponent.injectApplication(this)
    }

    override fun onCreate() {
        super.onCreate()

        // Order matters. refreshConfig reads the lateinit appComponent, so it must stay after
        // initAppComponent or it throws UninitializedPropertyAccessException.
        initFirebase()
        initAppComponent()
        createNotificationChannel()
        refreshConfig()
    }

    /**
     * Both provider methods read appComponent, so they only work after onCreate has built it.
     */
    override fun getFeatureRepository(): FeatureRepository {
        return appComponent.getFeatureRepository()
    }

    override fun getHttpClient(): OkHttpClient {
        return appComponent.getHttpClient()
    }
}
