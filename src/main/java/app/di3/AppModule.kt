/*
 * Factory methods that build the app's network stack, session, signing and security helpers and
 * Retrofit services, each from the arguments it is given. None of them stores what it builds, so
 * every call that constructs an object returns a new one, and any sharing depends on the caller
 * reusing results. Objects connect through those arguments: the request manager feeds ApiConfig,
 * ApiConfig joins the OkHttpClient, and that client with the Gson from provideGson backs every
 * Retrofit service. Companion fields, shared by all instances, set the timeout and the UI-test
 * interceptor used when clients are built.
 */
package app.di3

import android.app.Application
import app.account.AccountSession
import app.account.SharedPrefsAccountSession
import app.config.ApplicationConfigService
import app.request.ApiConfig
import app.request.NativeRequestSigner
import app.request.RequestAuthenticator
import app.request.RequestManagerImpl
import app.request.UiTestInterceptor
import app.util.DateDeserializer
import appcheck.AppCheckTokenProvider
import caching.CacheModel
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.firebase.appcheck.FirebaseAppCheck
import contexts.FeatureFlagsHandlerImpl
import featureflags.FeatureFlagsHandler
import httprequest.HttpRequestManager
import device.DeviceIdentifierProvider
import de.greenrobot.event.EventBus
import api.FrontendService
import java.util.Date
import java.util.concurrent.TimeUnit
import network.ApiUrls
import network.AuthSession
import network.FeatureFlagQuery
import network.HttpClientProvider
import network.Session
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import pl.zallavan.model.core.Cipher
import pl.zallavan.model.core.Native
import pl.zallavan.model.utils.ConfigValues
import pl.zallavan.model.utils.LocationFinder
import pl.zallavan.model.utils.MobileServicesChecker
import pl.zallavan.model.utils.PreferencesStore
import pl.zallavan.utils.AndroidCipher
import push.PushService
import app.recaptcha2.ReCaptchaTokenProvider
import region.Country
import region.CountryHelper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import search.EventTrackService

/**
 * Open so subclasses can override configureClient; the country given here is read only by
 * getCountry, since the other methods get their country elsewhere.
 */
open class AppModule(private val country: Country) {
    fun getCountry(): Country {
        return country
    }

    private fun buildHttpClient(
        application: Application,
        cache: Cache,
        vararg interceptors: Interceptor
    ): OkHttpClient.Builder {
        // timeoutSeconds is read at each call, so changing the companion field affects only
        // clients built afterwards; with the default 30, reads, writes and connects each time out
        // after 30 seconds.
        val httpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
            .cache(cache)
            .readTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            .connectTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)

        // Added as application interceptors in argument order, so the first one passed sees each
        // request first and each response last.
        for (interceptor in interceptors) {
            httpClientBuilder.interceptors().add(interceptor)
        }

        // Runs after the cache, timeouts and interceptors are set, so an override can replace or
        // extend any of them before build.
        configureClient(httpClientBuilder, application)

        return httpClientBuilder
    }

    // Hook for subclasses to adjust the client builder.
    protected open fun configureClient(builder: OkHttpClient.Builder, application: Application) {
    }

    fun provideHttpRequestManager(
        session: Session,
        locationFinder: LocationFinder,
        deviceIdentifierProvider: DeviceIdentifierProvider,
        requestAuthenticator: RequestAuthenticator,
        nativeRequestSigner: NativeRequestSigner,
        appCheckTokenProvider: AppCheckTokenProvider,
        reCaptchaTokenProvider: ReCaptchaTokenProvider,
        httpClientProvider: HttpClientProvider
    ): HttpRequestManager {
        // Arguments pass straight through in the same order; each call builds a new
        // RequestManagerImpl.
        return RequestManagerImpl(
            session,
            locationFinder,
            deviceIdentifierProvider,
            requestAuthenticator,
            nativeRequestSigner,
            appCheckTokenProvider,
            reCaptchaTokenProvider,
            httpClientProvider
        )
    }

    fun provideFeatureFlagsHandler(application: Application): FeatureFlagsHandler {
        return FeatureFlagsHandlerImpl(application.applicationContext)
    }

    fun provideDeviceIdentifierProvider(application: Application): DeviceIdentifierProvider {
        return DeviceIdentifierProvider(application)
    }

    /**
     * Takes the home-market flag from CountryHelper.isHomeMarket(), not from this module's
     * country, so the two can differ.
     */
    fun provideAccountSession(application: Application): AccountSession {
        val isHomeMarket = CountryHelper.isHomeMarket()

        return SharedPrefsAccountSession(application, isHomeMarket)
    }

    fun provideSession(
        accountSession: AccountSession,
        apiUrls: ApiUrls,
        authUrl: String,
        eventBus: EventBus,
        requestAuthenticator: RequestAuthenticator,
        gson: Gson,
        nativeRequestSigner: NativeRequestSigner,
        store: PreferencesStore,
        country: Country,
        cipher: Cipher,
        httpClientProvider: HttpClientProvider,
    ): Session {
        // The code comes from the country argument, not from this module's own country.
        val countryCode = country.getCode()

        // The auth options stored in PreferencesStore reach the session wrapped in a
        // FeatureFlagQuery.
        val allowedAuthOptions = store.getAuthParams()

        return AuthSession(
            accountSession,
            apiUrls,
            authUrl,
            countryCode,
            eventBus,
            requestAuthenticator,
            gson,
            nativeRequestSigner,
            FeatureFlagQuery(allowedAuthOptions),
            cipher,
            httpClientProvider
        )
    }

    fun provideHttpClientProvider(
        application: Application
    ): HttpClientProvider {
        // Returns the Application itself, so it must implement HttpClientProvider or the cast
        // throws ClassCastException.
        return application as HttpClientProvider
    }

    fun provideApiUrls(apiUrl: String): ApiUrls {
        return ApiUrls(apiUrl)
    }

    fun provideCacheModel(application: Application): CacheModel {
        return CacheModel(application)
    }


    fun provideOkHttpClient(
        application: Application,
        cacheModel: CacheModel,
        apiConfig: ApiConfig?
    ): OkHttpClient {
        val cache: Cache = cacheModel.getCache()

        // The '!!' throws NullPointerException when apiConfig is null; ApiConfig is the client's
        // first interceptor, so it must also be an Interceptor. The debug panel's UI-test
        // interceptor follows it.
        val httpClient = buildHttpClient(application, cache, apiConfig!!, uiTestInterceptor)

        // build() yields a new client on each call, each with its own connection pool and
        // dispatcher unless configureClient sets shared ones.
        return httpClient.build()
    }

    fun provideAppCheckTokenProvider(
        eventBus: EventBus,
        application: Application
    ): AppCheckTokenProvider {
        // FirebaseAppCheck.getInstance() uses the default Firebase app, so Firebase must be
        // initialised before this runs.
        return AppCheckTokenProvider(
            FirebaseAppCheck.getInstance(),
            eventBus,
            application
        )
    }

    fun provideReCaptchaTokenProvider(
        application: Application,
        eventBus: EventBus,
        appInfo: ConfigValues
    ): ReCaptchaTokenProvider {
        // The site key is read from ConfigValues once, when the provider is built.
        return ReCaptchaTokenProvider(application, eventBus, appInfo.getReCaptchaSiteKey())
    }

    fun provideGson(): Gson {
        // DateDeserializer takes over reading Date values, while the pattern, whose quoted 'Z' is
        // a literal letter rather than a zone offset, applies when Gson writes them.
        return GsonBuilder()
            .registerTypeAdapter(Date::class.java, DateDeserializer())
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .create()
    }

    fun provideFrontendService(
        apiURL: String,
        gson: Gson,
        client: OkHttpClient
    ): FrontendService {
        // Retrofit's baseUrl throws IllegalArgumentException unless apiURL's path ends in '/'; the
        // service uses the given client, so it shares that client's cache, timeouts and
        // interceptors.
        val retrofit = Retrofit.Builder()
            .baseUrl(apiURL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        return retrofit.create(FrontendService::class.java)
    }

    fun providePushService(
        apiURL: String,
        gson: Gson,
        client: OkHttpClient
    ): PushService {
        // Built exactly as in provideFrontendService; only the service interface differs.
        val retrofit = Retrofit.Builder()
            .baseUrl(apiURL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        return retrofit.create(PushService::class.java)
    }

    fun provideEventTrackService(
        apiURL: String,
        gson: Gson,
        client: OkHttpClient
    ): EventTrackService {
        // Same construction again for EventTrackService.
        val retrofit = Retrofit.Builder()
            .baseUrl(apiURL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        return retrofit.create(EventTrackService::class.java)
    }

    /**
     * The request manager passed here is the object returned by provideHttpRequestManager, so
     * requests, error handling and the interceptor form one chain.
     */
    fun provideApiConfig(requestManager: HttpRequestManager, apiUrl: String): ApiConfig {
        return ApiConfig(apiUrl, requestManager)
    }

    fun provideRequestAuthenticator(
        native: Native,
        deviceIdentifierProvider: DeviceIdentifierProvider
    ): RequestAuthenticator {
        return RequestAuthenticator(native, deviceIdentifierProvider)
    }

    fun provideNativeRequestSigner(
        appInfo: ConfigValues,
        externalServicesAvailabilityChecker: MobileServicesChecker,
        native: Native
    ): NativeRequestSigner {
        return NativeRequestSigner(appInfo, externalServicesAvailabilityChecker, native)
    }

    fun provideNative(application: Application, eventBus: EventBus): Native {
        // Constructs its own AndroidCipher, so the Cipher inside this Native is a different
        // instance from any returned by provideCipher.
        val cipher: Cipher = AndroidCipher(application, eventBus)
        return Native(cipher)
    }

    fun provideCipher(application: Application, eventBus: EventBus): Cipher {
        return AndroidCipher(application, eventBus)
    }

    fun provideMobileServicesChecker(application: Application): MobileServicesChecker {
        return MobileServicesChecker(application, GoogleApiAvailability.getInstance())
    }

    fun provideApplicationConfigService(
        apiURL: String,
        gson: Gson,
        client: OkHttpClient
    ): ApplicationConfigService {
        // Same construction for ApplicationConfigService; each of these four methods builds its
        // own Retrofit instance.
        val retrofit = Retrofit.Builder()
            .baseUrl(apiURL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        return retrofit.create(ApplicationConfigService::class.java)
    }

    /**
     * Mutable and shared across every AppModule instance; both fields are read when a client is
     * built, so changes affect only later clients.
     */
    companion object {
        var uiTestInterceptor = UiTestInterceptor()
        @JvmField
        var timeoutSeconds: Int = 30
    }
}
