package pl.zallavan.lite

import android.app.NotificationChannel
import android.app.NotificationManager
import app.di.AppComponent
import app.di.AppGraph
import app.di2.ApplicationModule
import app.util.AppModule
import com.google.firebase.FirebaseApp
import data.DataSource
import features.FeatureRepository
import keys.KeyProvider
import messaging.FirebaseMessagingInstance
import app.di3.EventBusFactory
import modules.RepositoryModule
import modules.ServiceModule
import network.HttpClientProvider
import okhttp3.OkHttpClient
import payment.SystemInfo
import pl.zallavan.R
import reporting.AnalyticsHub

/**
 * Doubles as the app-wide HttpClientProvider. Both getters read appComponent, so they only work
 * once onCreate has built it.
 */
class Application : android.app.Application(), HttpClientProvider {

    lateinit var appComponent: AppGraph

    private fun initTracking() {
        appComponent.getAppManager().start()
    }

    private fun initFirebase() {
        FirebaseApp.initializeApp(this)
        val eventsHub = FirebaseMessagingInstance.getInstance()

        AnalyticsHub.getInstance().attach(eventsHub)
    }

    /**
     * Notifications posted to this id land in this channel. Changing the id creates a second
     * channel rather than renaming the existing one.
     */
    private fun createNotificationChannel() {
        val channel = NotificationChannel(
            "zallavan_lite_notifications_default",
            getString(R.string.default_notifications_channel_name),
            NotificationManager.IMPORTANCE_DEFAULT,
        )
        getSystemService(NotificationManager::class.java)
            .createNotificationChannel(channel)
    }

    private fun initAppComponent() {
        appComponent = AppComponent.builder()
            .applicationModule(
                ApplicationModule(this)
            )
            .appModule(
                AppModule(this, SystemInfo(this, KeyProvider(this)))
            )
            .serviceModule(
                ServiceModule()
            )
            .repositoryModule(
                RepositoryModule(DataSource())
            )
            .eventBusFactory(EventBusFactory())
            .build()

        // Fills this Application's @Inject members, so it must follow build().
        appComponent.injectApplication(this)
    }

    override fun onCreate() {
        super.onCreate()

        // Order matters. initTracking reads the lateinit appComponent, so it must stay after
        // initAppComponent or it throws UninitializedPropertyAccessException.
        initFirebase()
        initAppComponent()
        createNotificationChannel()
        initTracking()
    }

    override fun getFeatureRepository(): FeatureRepository {
        return appComponent.getLoggerFactory()
    }

    override fun getHttpClient(): OkHttpClient {
        return appComponent.getHttpClient()
    }
}
