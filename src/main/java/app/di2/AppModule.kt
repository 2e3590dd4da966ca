/*
 * Builds the app's objects by hand: each provide method constructs one new instance from the
 * arguments it is given and caches nothing, so a caller that wants a shared instance must keep and
 * pass along the first result. Retrofit services are built from a base URL, a Gson instance and an
 * OkHttp client. Use cases wrap those services, and managers combine use cases with handlers and
 * providers. Callers must therefore build the lower layers first, for example a SearchApiService
 * before the search use cases and then LiteAppActivityManager.
 */
package app.di2

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import featureflags.FeatureFlagsHandler
import app.config.ApplicationConfigService
import app.capture2.AbuseApiService
import app.links.EnvironmentProvider
import app.links.UrlProvider
import app.screenshot.ApplicationConfigUseCase
import app.screenshot.ApplicationMigrationUseCase
import app.screenshot.ConfirmPaymentUseCase
import app.screenshot.GetPaymentUseCase
import app.screenshot.PostEventTrackUseCase
import app.screenshot.PostNonfatalUseCase
import app.screenshot.PushNotificationsRegisterUseCase
import app.screenshot.RefreshSessionUseCase
import app.screenshot.SaveScreenshotUseCase
import productsearch.EanProductUseCase
import productsearch.SearchApiService
import productsearch.VisualSearchUseCase
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import installation.InstallReferrerManager
import installation.InstallReferrerProvider
import cookies.CookieBackup
import okhttp3.OkHttpClient
import pl.zallavan.lite.Application
import pl.zallavan.lite.managers.ConsentsManager
import pl.zallavan.lite.managers.CookieHandler
import pl.zallavan.lite.managers.LiteAppActivityManager
import pl.zallavan.lite.managers.PaymentManager
import pl.zallavan.lite.managers.PreferencesStore
import pl.zallavan.lite.managers.PushNotificationManager
import pl.zallavan.model.utils.PreferencesStore as SharedPreferencesStore
import search.EventTrackService
import api.FrontendService
import push.PushService
import api.MigrationApiService
import api.PaymentApiService
import api.ProductApiService
import analytics.AnalyticsTracker
import executor.AsyncExecutor

/**
 * The stored application is read only by provideEnvironmentProvider and provideAnalyticsTracker;
 * the cookie backup, preferences store and notification manager providers take an application
 * argument instead, so a caller could pass them a different instance.
 */
class AppModule ( val application : pl.zallavan.lite.Application ) {

    fun provideCookieBackup ( application: pl.zallavan.lite.Application ) = CookieBackup ( application )
    /**
     * Each call creates a separate CookieHandler; ConsentsManager and PushNotificationManager
     * share cookie state only if the same result is passed to both.
     */
    fun provideCookieHandler () = CookieHandler ()
    /**
     * The literal "0" and the private preferences file "environment_preferences" are fixed here;
     * renaming the file would leave previously stored environment values unread.
     */
    fun provideEnvironmentProvider () = EnvironmentProvider ( "0", application.applicationContext.getSharedPreferences ( "environment_preferences", Context.MODE_PRIVATE ) )
    /**
     * Takes the model-layer preferences store, imported as SharedPreferencesStore, not the lite
     * PreferencesStore built by providePreferencesStore.
     */
    fun provideUrlProvider ( environmentProvider : EnvironmentProvider, sharedPreferencesStore : SharedPreferencesStore ) = UrlProvider ( environmentProvider, sharedPreferencesStore )

    /**
     * Retrofit requires the base URL to end with "/" and throws IllegalArgumentException
     * otherwise; responses are converted with the supplied Gson. The other service providers
     * repeat this builder, and each call creates a separate Retrofit instance.
     */
    fun provideSearchService ( apiURL: String, gson: Gson, client: OkHttpClient) : SearchApiService = Retrofit.Builder()
        .baseUrl( apiURL )
        .client ( client )
        .addConverterFactory( GsonConverterFactory.create ( gson ) )
        .build ()
        .create ( SearchApiService::class.java )

    /**
     * Both search use cases take a SearchApiService, so one service built by provideSearchService
     * can back both.
     */
    fun provideVisualSearchUseCase ( searchAPIService : SearchApiService ) : VisualSearchUseCase = VisualSearchUseCase ( searchAPIService )
    fun provideEanUseCase  ( apiService : SearchApiService ) : EanProductUseCase = EanProductUseCase ( apiService )

    /**
     * Same builder as the search service; the URL passed in decides which backend these calls
     * reach.
     */
    fun provideProductService ( apiURL : String, gson : Gson, client : OkHttpClient)
            : ProductApiService = Retrofit.Builder ()
        .baseUrl( apiURL )
        .client ( client )
        .addConverterFactory( GsonConverterFactory.create ( gson ) )
        .build ()
        .create ( ProductApiService::class.java )

    /**
     * Session refresh goes through the product service rather than a dedicated session API.
     */
    fun provideRefreshSessionUseCase ( sessionService : ProductApiService )
            : RefreshSessionUseCase = RefreshSessionUseCase ( sessionService )
    /**
     * FirebaseAnalytics.getInstance returns the process-wide analytics object; only the
     * AnalyticsTracker wrapper is new on each call.
     */
    fun provideAnalyticsTracker () : AnalyticsTracker = AnalyticsTracker ( FirebaseAnalytics.getInstance ( application ) )
    /**
     * The payment use cases built here and on the next line are the inputs that
     * providePaymentManager needs.
     */
    fun provideConfirmPaymentUseCase  ( service : PaymentApiService ) : ConfirmPaymentUseCase = ConfirmPaymentUseCase ( service )
    fun provideGetPaymentUseCase  ( service : PaymentApiService ) : GetPaymentUseCase = GetPaymentUseCase ( service )
    /**
     * EventTrackService is not built in this module, so the caller must supply it; the same
     * service can feed both tracking use cases.
     */
    fun provideNonfatalUseCase  ( service : EventTrackService ) : PostNonfatalUseCase = PostNonfatalUseCase ( service )
    fun provideEventTrackUseCase  ( service : EventTrackService ) : PostEventTrackUseCase = PostEventTrackUseCase ( service )
    /**
     * Needs an ApplicationConfigUseCase, which in turn needs a config service, a feature flags
     * handler and the model preferences store.
     */
    fun provideAppManager ( eanUseCase : EanProductUseCase, visualSearchUseCase : VisualSearchUseCase, applicationConfigUseCase : ApplicationConfigUseCase )
            : LiteAppActivityManager = LiteAppActivityManager ( eanUseCase, visualSearchUseCase, applicationConfigUseCase )

    /**
     * A new executor per call; ConsentsManager receives whichever one the caller passes.
     */
    fun provideAsyncExecutor ()
            : AsyncExecutor = AsyncExecutor ()
    fun provideAbuseService ( apiURL: String, gson: Gson, client: OkHttpClient) : AbuseApiService = Retrofit.Builder ()
        .baseUrl( apiURL )
        .client ( client )
        .addConverterFactory ( GsonConverterFactory.create ( gson ) )
        .build ()
        .create ( AbuseApiService::class.java )
    /**
     * The screenshot use case depends only on the abuse service built just above.
     */
    fun provideSaveScreenshotUseCase(abuseService: AbuseApiService )
            : SaveScreenshotUseCase = SaveScreenshotUseCase ( abuseService )
    fun providePaymentService  ( apiURL: String, gson: Gson, client: OkHttpClient ) : PaymentApiService = Retrofit.Builder ()
        .baseUrl ( apiURL )
        .client ( client )
        .addConverterFactory ( GsonConverterFactory.create ( gson ) )
        .build ()
        .create ( PaymentApiService::class.java )
    /**
     * Built from the application argument; InstallReferrerProvider and PushNotificationManager
     * take this lite store, not the model store.
     */
    fun providePreferencesStore ( application: pl.zallavan.lite.Application )
            : PreferencesStore = PreferencesStore ( application )
    /**
     * The manager receives the application context rather than the application object itself.
     */
    fun provideNotificationManager ( application : pl.zallavan.lite.Application, pushNotificationsRegisterUseCase: PushNotificationsRegisterUseCase,
                                     preferencesManager: PreferencesStore, cookieHandler: CookieHandler, urlProvider : UrlProvider ) : PushNotificationManager
            = PushNotificationManager ( application.applicationContext, pushNotificationsRegisterUseCase, preferencesManager, cookieHandler, urlProvider )
    fun providePushRegisterUseCase ( service : PushService )
            : PushNotificationsRegisterUseCase = PushNotificationsRegisterUseCase ( service )
    fun provideMigrationUseCase(migrationService : MigrationApiService )
            : ApplicationMigrationUseCase = ApplicationMigrationUseCase ( migrationService )
    fun provideMigrationService  ( apiURL: String, gson: Gson, client: OkHttpClient) : MigrationApiService = Retrofit.Builder ()
        .baseUrl ( apiURL )
        .client ( client )
        .addConverterFactory( GsonConverterFactory.create ( gson ) )
        .build ()
        .create ( MigrationApiService::class.java )
    /**
     * FeatureFlagsHandler and ApplicationConfigService come from the caller; this method only
     * wires them together.
     */
    fun provideApplicationConfigUseCase ( applicationConfigService : ApplicationConfigService, featureFlagsHandler : FeatureFlagsHandler, sharedPreferencesStore : SharedPreferencesStore )
            : ApplicationConfigUseCase = ApplicationConfigUseCase ( applicationConfigService, featureFlagsHandler, sharedPreferencesStore )
    /**
     * ConsentsManager has the widest dependency list here; every argument has to be built first,
     * including the nonfatal and event track use cases.
     */
    fun provideConsentsManager ( cookieHandler : CookieHandler, cookieBackup : CookieBackup, urlProvider : UrlProvider, asyncExecutor : AsyncExecutor, analyticsTracker : AnalyticsTracker,
                                 frontendService : FrontendService, postNonfatalUseCase : PostNonfatalUseCase, postEventTrackUseCase : PostEventTrackUseCase ) : ConsentsManager
            = ConsentsManager ( cookieHandler, cookieBackup, urlProvider, asyncExecutor, analyticsTracker, frontendService, postNonfatalUseCase, postEventTrackUseCase )
    fun provideInstallReferrerProvider ( preferencesStore : PreferencesStore ) = InstallReferrerProvider ( preferencesStore )
    /**
     * Shares FrontendService and PostNonfatalUseCase types with ConsentsManager, so the caller can
     * reuse the same instances.
     */
    fun provideInstallReferrerManager ( installReferrerProvider : InstallReferrerProvider, frontendService: FrontendService,
                                     postNonfatalUseCase : PostNonfatalUseCase ) : InstallReferrerManager =
        InstallReferrerManager ( installReferrerProvider, frontendService, postNonfatalUseCase )
    /**
     * Crashlytics is fetched as its singleton at call time instead of being passed in like the
     * other dependencies.
     */
    fun providePaymentManager ( getPaymentUseCase: GetPaymentUseCase, confirmPaymentUseCase: ConfirmPaymentUseCase )
            : PaymentManager = PaymentManager ( getPaymentUseCase, confirmPaymentUseCase, FirebaseCrashlytics.getInstance () )

}
