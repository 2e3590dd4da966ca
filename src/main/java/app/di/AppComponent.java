/*
 * Wires the application's object graph. Builder collects five modules, and AppComponentImpl turns
 * them into providers once, in its constructor, then serves AppGraph calls from them. Long-lived
 * objects such as the session, request manager, Gson and OkHttp client sit behind memoized
 * providers and are shared by everything one graph builds. Services, use cases and managers come
 * from create methods that call their factories afresh on every call, with nothing cached here.
 * Every API service takes the country-based API URL, the shared Gson and the shared OkHttp client.
 * Web view and barcode screens get subcomponents that keep a reference back to this graph and draw
 * on its providers and create methods; the web view one adds its own module and an event
 * dispatcher that its bridges share.
 */
package app.di;

import app.abuse.AbuseReportingHandler;
import app.account.AccountSession;
import appcheck.AppCheckTokenProvider;
import analytics.AnalyticsTracker;
import api.MigrationApiService;
import api.PaymentApiService;
import api.ProductApiService;
import caching.CacheModel;
import app.camera.ImagePickerManager;
import app.capture2.AbuseApiService;
import app.config.ApplicationConfigService;
import cookies.CookieBackup;
import app.debug.DebugPanelMembersInjector;
import device.DeviceIdentifierProvider;
import productsearch.EanProductUseCase;
import productsearch.SearchApiService;
import productsearch.VisualSearchUseCase;
import de.greenrobot.event.EventBus;
import features.FeatureRepository;
import api.FrontendService;
import network.HttpClientProvider;
import featureflags.FeatureFlagsHandler;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import app.links.AppShortcuts;
import app.links.UrlProvider;
import app.notifications.NotificationMembersInjector;
import app.payments.PaymentsViewModel;
import push.PushService;
import app.recaptcha2.ReCaptchaTokenProvider;
import httprequest.HttpRequestManager;
import app.request.ApiConfig;
import app.request.NativeRequestSigner;
import app.request.RequestAuthenticator;
import app.screenshot.ApplicationConfigUseCase;
import app.screenshot.ApplicationMigrationUseCase;
import app.screenshot.ConfirmPaymentUseCase;
import app.screenshot.GetPaymentUseCase;
import app.screenshot.PostEventTrackUseCase;
import app.screenshot.PostNonfatalUseCase;
import app.screenshot.PushNotificationsRegisterUseCase;
import app.screenshot.RefreshSessionUseCase;
import app.screenshot.SaveScreenshotUseCase;
import region.Country;
import review.ReviewApplicationHandler;
import app.ui.BarcodeLauncherMembersInjector;
import app.ui.IntroMembersInjector;
import app.ui.WebViewMembersInjector;
import app.webbridge.DisplayModeBridge;
import app.webbridge.EventDispatcher;
import app.webbridge.OpenBridge;
import app.webbridge.PaymentBridge;
import app.webbridge.WalletBridge;

import app.di2.AppModule2;
import app.di2.AnalyticsTrackerFactory;
import app.di2.ApplicationFactory;
import app.di2.AsyncExecutorFactory;
import app.di2.ConsentsManagerFactory;
import app.di2.CookieBackupFactory;
import app.di2.CookieHandlerFactory;
import app.di2.EanProductUseCaseFactory;
import app.di2.EnvironmentProviderFactory;
import app.di2.ConfirmPaymentUseCaseFactory;
import app.di2.GetPaymentUseCaseFactory;
import app.di2.PaymentApiServiceFactory;
import app.di2.InstallReferrerProviderFactory;
import app.di2.InstallReferrerManagerFactory;
import app.di2.LiteAppActivityManagerFactory;
import app.di2.MigrationApiServiceFactory;
import app.di2.PushNotificationManagerFactory;
import app.di2.PaymentManagerFactory;
import app.di2.PostEventTrackUseCaseFactory;
import app.di2.PostNonfatalUseCaseFactory;
import app.di2.PreferencesStoreFactory;
import app.di2.PushNotificationsRegisterUseCaseFactory;
import app.di2.RefreshSessionUseCaseFactory;
import app.di2.SaveScreenshotUseCaseFactory;
import app.di2.SearchApiServiceFactory;
import app.di2.ProductApiServiceFactory;
import app.di2.UrlProviderFactory;
import app.di2.VisualSearchUseCaseFactory;
import app.di2.AbuseApiServiceFactory;
import app.di2.ApplicationConfigUseCaseFactory;
import app.di2.ApplicationMigrationUseCaseFactory;
import app.di2.AbuseReportingHandlerFactory;
import app.di2.ActivityProviderFactory;
import app.di2.DisplayModeBridgeFactory;
import app.di2.OpenBridgeFactory;
import app.di2.CoroutineScopeFactory;
import app.di2.GooglePayServiceFactory;
import app.di2.GoogleSignInManagerFactory;
import app.di2.ImagePickerManagerFactory;
import app.di2.MigrationManagerFactory;
import app.di2.WalletBridgeFactory;
import app.di2.PaymentBridgeFactory;
import app.di2.PaymentsViewModelFactory;
import app.di2.ReviewApplicationHandlerFactory;
import app.di2.AppShortcutsFactory;
import app.di2.EventDispatcherFactory;
import app.di2.WebViewCallbackFactory;

import app.di3.EventBusFactory;
import app.di3.EventBusProvider;
import app.di3.StorageModule;
import app.di3.AccountSessionFactory;
import app.di3.SessionFactory;
import app.di3.ApiUrlFactory;
import app.di3.AuthUrlFactory;
import app.di3.AppCheckTokenProviderFactory;
import app.di3.ApplicationConfigServiceFactory;
import app.di3.ApiUrlsFactory;
import app.di3.CacheFactory;
import app.di3.CountryFactory;
import app.di3.CipherFactory;
import app.di3.DeviceIdentifierProviderFactory;
import app.di3.NativeRequestSignerFactory;
import app.di3.FeatureFlagsHandlerFactory;
import app.di3.FrontendServiceFactory;
import app.di3.MobileServicesCheckerFactory;
import app.di3.GsonFactory;
import app.di3.HttpRequestManagerFactory;
import app.di3.OkHttpClientFactory;
import app.di3.ApiConfigFactory;
import app.di3.RequestAuthenticatorFactory;
import app.di3.EventTrackServiceFactory;
import app.di3.NativeFactory;
import app.di3.HttpClientProviderFactory;
import app.di3.PushServiceFactory;
import app.di3.ReCaptchaTokenProviderFactory;

import app.util.AndroidApplicationFactory;
import app.util.ConfigValuesFactory;
import app.util.LocationFinderFactory;
import app.util.ModelPreferencesFactory;
import app.util.FeatureRepositoryFactory;

import com.google.gson.Gson;

import installation.InstallReferrerManager;
import installation.InstallReferrerProvider;

import network.ApiUrls;
import network.Session;

import okhttp3.OkHttpClient;

import pl.zallavan.lite.Application;
import pl.zallavan.lite.BarcodeLauncherActivity;
import pl.zallavan.lite.WebViewActivity;
import pl.zallavan.lite.WebViewCallback;
import pl.zallavan.lite.intro.IntroActivity;
import pl.zallavan.lite.managers.ConsentsManager;
import pl.zallavan.lite.managers.LiteAppActivityManager;
import pl.zallavan.lite.managers.MigrationManager;
import pl.zallavan.lite.managers.PaymentManager;
import pl.zallavan.lite.managers.PreferencesStore;
import pl.zallavan.lite.managers.PushNotificationManager;
import pl.zallavan.lite.notifications.FCMService;
import pl.zallavan.lite.views.DebugPanelActivity;
import pl.zallavan.model.core.Cipher;
import pl.zallavan.model.core.Native;
import pl.zallavan.model.utils.ConfigValues;
import pl.zallavan.model.utils.LocationFinder;
import pl.zallavan.model.utils.MobileServicesChecker;

import search.EventTrackService;

/**
 * Entry point is builder(); each built graph memoizes its providers separately, so two graphs
 * built from the same modules keep separate DoubleCheck caches.
 */
public final class AppComponent {
  /**
   * Returns a new Builder on each call, and builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields stay null until the matching setter runs; build() then fills or rejects the nulls.
   */
  public static final class Builder {
    /**
     * Optional; build() substitutes a new EventBusFactory when this is unset.
     */
    private EventBusFactory eventBusModule;

    private app.di2.AppModule appModule;

    /**
     * Optional; build() substitutes a new StorageModule when this is unset.
     */
    private StorageModule storageModule;

    /**
     * The app.di3 AppModule, which supplies most of the network, session and token factories.
     */
    private app.di3.AppModule networkModule;

    /**
     * The app.util AppModule, which supplies the framework Application, config values, location
     * finder, model preferences and feature repository.
     */
    private app.util.AppModule applicationModule;

    /**
     * Private, so code outside AppComponent gets a builder only through AppComponent.builder().
     */
    private Builder() {
    }

    /**
     * The app, application and network modules have no default and must be set before build(). The
     * storage and event bus modules fall back to fresh instances when unset, so only those two are
     * optional.
     */
    public AppGraph build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when the module is
      // null; with several missing, the app module is reported first because it is checked first.
      Preconditions.checkBuilderRequirement(appModule, app.di2.AppModule.class);
      Preconditions.checkBuilderRequirement(applicationModule, app.util.AppModule.class);
      // The default is written back into the builder, so a builder reused after build() keeps
      // passing this same StorageModule to later graphs.
      if (storageModule == null) { storageModule = new StorageModule(); }
      Preconditions.checkBuilderRequirement(networkModule, app.di3.AppModule.class);
      if (eventBusModule == null) { eventBusModule = new EventBusFactory(); }
      // The three AppModule types live in different packages, so passing one in another's slot
      // fails to compile.
      return new AppComponentImpl(appModule, applicationModule, storageModule, networkModule, eventBusModule);
    }

    public Builder setEventBusModule(EventBusFactory module) {
      // checkNotNull throws NullPointerException at once, so a null module fails here rather than
      // at build(); calling a setter again replaces the earlier module.
      eventBusModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppModule(app.di2.AppModule module) {
      appModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setStorageModule(StorageModule module) {
      storageModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setNetworkModule(app.di3.AppModule module) {
      networkModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setApplicationModule(app.util.AppModule module) {
      applicationModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Provider fields are package-private and not final because the initialize methods assign them
   * after the final module fields; subcomponents read some of them directly.
   */
  private static final class AppComponentImpl implements AppGraph {
    private final app.di3.AppModule networkModule;

    private final StorageModule storageModule;

    private final app.di2.AppModule appModule;

    private final app.util.AppModule applicationModule;

    /**
     * Self reference handed to subcomponents so they can reach this graph's providers and create
     * methods.
     */
    private final AppComponentImpl component = this;

    /**
     * The app's own preferences store, built from applicationProvider in initialize2; a different
     * type from the model-layer store in modelPreferencesStoreProvider.
     */
    Provider<PreferencesStore> preferencesStoreProvider;

    Provider<Application> applicationProvider;

    Provider<AnalyticsTracker> analyticsTrackerProvider;

    Provider<android.app.Application> androidApplicationProvider;

    Provider<CacheModel> cacheModelProvider;

    Provider<AccountSession> accountSessionProvider;

    Provider<Country> countryProvider;

    Provider<String> baseUrlProvider;

    Provider<ApiUrls> apiUrlsProvider;

    Provider<String> authUrlProvider;

    /**
     * Memoized per graph, so Native, Cipher, the session and both token providers receive the same
     * bus.
     */
    Provider<EventBus> eventBusProvider;

    Provider<Native> nativeProvider;

    Provider<DeviceIdentifierProvider> deviceIdentifierProvider;

    Provider<RequestAuthenticator> requestAuthenticatorProvider;

    Provider<Gson> gsonProvider;

    Provider<ConfigValues> configValuesProvider;

    Provider<MobileServicesChecker> mobileServicesCheckerProvider;

    Provider<NativeRequestSigner> nativeRequestSignerProvider;

    /**
     * Model-layer store built with Gson; it feeds the session, URL provider and application config
     * use case.
     */
    Provider<pl.zallavan.model.utils.PreferencesStore> modelPreferencesStoreProvider;

    Provider<Cipher> cipherProvider;

    Provider<HttpClientProvider> httpClientProvider;

    Provider<Session> sessionProvider;

    Provider<LocationFinder> locationFinderProvider;

    Provider<AppCheckTokenProvider> appCheckTokenProvider;

    Provider<ReCaptchaTokenProvider> reCaptchaTokenProvider;

    Provider<HttpRequestManager> httpRequestManagerProvider;

    Provider<ApiConfig> apiConfigProvider;

    /**
     * Assigned last, in initialize2, and null until then, so no create method may be called from
     * inside the constructor.
     */
    Provider<OkHttpClient> okHttpClientProvider;

    /**
     * initialize must run before initialize2, because the OkHttp client provider there depends on
     * apiConfigProvider, which is assigned in initialize.
     */
    AppComponentImpl(app.di2.AppModule appModule, app.util.AppModule applicationModule,
        StorageModule storageModule, app.di3.AppModule networkModule,
        EventBusFactory eventBusModule) {
      this.appModule = appModule;
      this.networkModule = networkModule;
      this.storageModule = storageModule;
      this.applicationModule = applicationModule;
      initialize(appModule, applicationModule, storageModule, networkModule, eventBusModule);
      initialize2(appModule, applicationModule, storageModule, networkModule, eventBusModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final app.di2.AppModule appModule,
        final app.util.AppModule applicationModule, final StorageModule storageModule,
        final app.di3.AppModule networkModule, final EventBusFactory eventBusModule) {
      // Order matters throughout. Each factory receives the provider fields as they stand at that
      // moment, so a provider must be assigned above any line that passes it on. For example,
      // androidApplicationProvider comes before cache, session and every other consumer of the
      // framework Application.
      this.analyticsTrackerProvider = DoubleCheck.provider(AnalyticsTrackerFactory.create(appModule));
      // This Application comes from the application module as the framework type. applicationProvider,
      // set in initialize2, is the app's own Application type and comes from appModule.
      this.androidApplicationProvider = DoubleCheck.provider(AndroidApplicationFactory.create(applicationModule));
      // Cache and account session are memoized, so every consumer within one graph sees one
      // instance of each.
      this.cacheModelProvider = DoubleCheck.provider(CacheFactory.create(networkModule, androidApplicationProvider));
      this.accountSessionProvider = DoubleCheck.provider(AccountSessionFactory.create(networkModule, androidApplicationProvider));
      // Memoized, so the URL providers built from it and getApiUrl all reuse the one Country this
      // graph resolves first.
      this.countryProvider = DoubleCheck.provider(CountryFactory.create(networkModule));
      // Not memoized, unlike most providers here, so every get() asks the factory again. The same
      // holds for apiUrlsProvider and authUrlProvider below.
      this.baseUrlProvider = ApiUrlFactory.create(storageModule, countryProvider);
      this.apiUrlsProvider = ApiUrlsFactory.create(networkModule, baseUrlProvider);
      this.authUrlProvider = AuthUrlFactory.create(storageModule, countryProvider);
      this.eventBusProvider = DoubleCheck.provider(EventBusProvider.create(eventBusModule));
      // Native and Cipher both take the event bus, so it has to be assigned above them.
      this.nativeProvider = DoubleCheck.provider(NativeFactory.create(networkModule, androidApplicationProvider, eventBusProvider));
      this.deviceIdentifierProvider = DoubleCheck.provider(DeviceIdentifierProviderFactory.create(networkModule, androidApplicationProvider));
      // Takes native and device identifier, both assigned on the two lines above.
      this.requestAuthenticatorProvider = DoubleCheck.provider(RequestAuthenticatorFactory.create(networkModule, nativeProvider, deviceIdentifierProvider));
      this.gsonProvider = DoubleCheck.provider(GsonFactory.create(networkModule));
      this.configValuesProvider = DoubleCheck.provider(ConfigValuesFactory.create(applicationModule));
      // Unlike its neighbours, not wrapped in DoubleCheck, so each get() goes back to the factory.
      this.mobileServicesCheckerProvider = MobileServicesCheckerFactory.create(networkModule, androidApplicationProvider);
      this.nativeRequestSignerProvider = DoubleCheck.provider(NativeRequestSignerFactory.create(networkModule, configValuesProvider, mobileServicesCheckerProvider, nativeProvider));
      // Takes gsonProvider, which must therefore be assigned earlier in this method.
      this.modelPreferencesStoreProvider = DoubleCheck.provider(ModelPreferencesFactory.create(applicationModule, gsonProvider));
      this.cipherProvider = DoubleCheck.provider(CipherFactory.create(networkModule, androidApplicationProvider, eventBusProvider));
      this.httpClientProvider = DoubleCheck.provider(HttpClientProviderFactory.create(networkModule, androidApplicationProvider));
      // The session takes eleven providers, every one assigned above; moving any of them below
      // this line would hand a null provider to the factory.
      this.sessionProvider = DoubleCheck.provider(SessionFactory.create(networkModule, accountSessionProvider, apiUrlsProvider, authUrlProvider, eventBusProvider, requestAuthenticatorProvider, gsonProvider, nativeRequestSignerProvider, modelPreferencesStoreProvider, countryProvider, cipherProvider, httpClientProvider));
      this.locationFinderProvider = DoubleCheck.provider(LocationFinderFactory.create(applicationModule, androidApplicationProvider));
      // Both token providers are memoized and are passed only to the request manager, which
      // therefore follows them; the reCaptcha one also needs configValuesProvider from above.
      this.appCheckTokenProvider = DoubleCheck.provider(AppCheckTokenProviderFactory.create(networkModule, eventBusProvider, androidApplicationProvider));
      this.reCaptchaTokenProvider = DoubleCheck.provider(ReCaptchaTokenProviderFactory.create(networkModule, androidApplicationProvider, eventBusProvider, configValuesProvider));
      // The request manager needs session, so it and apiConfig after it must stay at the end of this
      // method.
      this.httpRequestManagerProvider = DoubleCheck.provider(HttpRequestManagerFactory.create(networkModule, sessionProvider, locationFinderProvider, deviceIdentifierProvider, requestAuthenticatorProvider, nativeRequestSignerProvider, appCheckTokenProvider, reCaptchaTokenProvider, httpClientProvider));
      // apiConfigProvider is passed on only to the OkHttp client in initialize2, which ties that
      // client to the request manager and through it to the session.
      this.apiConfigProvider = DoubleCheck.provider(ApiConfigFactory.create(networkModule, httpRequestManagerProvider, baseUrlProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final app.di2.AppModule appModule,
        final app.util.AppModule applicationModule, final StorageModule storageModule,
        final app.di3.AppModule networkModule, final EventBusFactory eventBusModule) {
      // The shared OkHttp client; every API service, the debug panel, the migration manager and
      // getHttpClient receive this same memoized instance.
      this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModule, androidApplicationProvider, cacheModelProvider, apiConfigProvider));
      this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(appModule));
      // Must follow applicationProvider, which it takes as an argument.
      this.preferencesStoreProvider = DoubleCheck.provider(PreferencesStoreFactory.create(appModule, applicationProvider));
    }

    @Override
    public void injectApplication(android.app.Application application) {
    }

    /**
     * Each call makes a separate install referrer provider, frontend service and nonfatal use
     * case, the last with its own tracking service.
     */
    InstallReferrerManager createInstallReferrerManager() {
      return InstallReferrerManagerFactory.create(appModule, createInstallReferrerProvider(), createFrontendService(), createPostNonfatalUseCase());
    }

    InstallReferrerProvider createInstallReferrerProvider() {
      return InstallReferrerProviderFactory.create(appModule, preferencesStoreProvider.get());
    }

    /**
     * Rebuilds the URL from the memoized country on every call instead of going through
     * baseUrlProvider; each API service create method calls it once.
     */
    String getApiUrl() {
      return ApiUrlFactory.provideApiUrl(storageModule, countryProvider.get());
    }

    /**
     * Same pattern as the other API services here: base URL, shared Gson and shared OkHttp client.
     * Only the module argument (network or app) differs.
     */
    EventTrackService createTrackingService() {
      return EventTrackServiceFactory.provideEventTrackService(networkModule, getApiUrl(), gsonProvider.get(), okHttpClientProvider.get());
    }

    MigrationApiService createMigrationApiService() {
      return MigrationApiServiceFactory.create(appModule, getApiUrl(), gsonProvider.get(), okHttpClientProvider.get());
    }

    /**
     * Builds the whole push chain on each call: registration use case, push service, URL provider
     * and a fresh context from CookieHandlerFactory.
     */
    PushNotificationManager createNotificationManager() {
      return PushNotificationManagerFactory.create(appModule, applicationProvider.get(), createPushRegisterUseCase(), preferencesStoreProvider.get(), CookieHandlerFactory.create(appModule), createUrlProvider());
    }

    PushService createPushService() {
      return PushServiceFactory.create(networkModule, getApiUrl(), gsonProvider.get(), okHttpClientProvider.get());
    }

    /**
     * The GetPayment and ConfirmPayment use cases each get their own PaymentApiService, since
     * createPaymentApiService is called once for each.
     */
    PaymentManager createPaymentManager() {
      return PaymentManagerFactory.create(appModule, createGetPaymentUseCase(), createConfirmPaymentUseCase());
    }

    PostEventTrackUseCase createPostEventTrackUseCase() {
      return PostEventTrackUseCaseFactory.create(appModule, createTrackingService());
    }

    /**
     * Each call makes a separate tracking service, so the install referrer manager, consents
     * manager, web view callback and migration manager each hold their own.
     */
    public PostNonfatalUseCase createPostNonfatalUseCase() {
      return PostNonfatalUseCaseFactory.create(appModule, createTrackingService());
    }

    PushNotificationsRegisterUseCase createPushRegisterUseCase() {
      return PushNotificationsRegisterUseCaseFactory.create(appModule, createPushService());
    }

    RefreshSessionUseCase createRefreshSessionUseCase() {
      // Session refresh gets a separate ProductApiService on each call.
      return RefreshSessionUseCaseFactory.create(appModule, createProductApiService());
    }

    SaveScreenshotUseCase createSaveScreenshotUseCase() {
      return SaveScreenshotUseCaseFactory.create(appModule, createAbuseApiService());
    }

    SearchApiService createSearchApiService() {
      return SearchApiServiceFactory.create(appModule, getApiUrl(), gsonProvider.get(), okHttpClientProvider.get());
    }

    ProductApiService createProductApiService() {
      return ProductApiServiceFactory.create(appModule, getApiUrl(), gsonProvider.get(), okHttpClientProvider.get());
    }

    UrlProvider createUrlProvider() {
      // The environment provider comes from a fresh factory call here, while the model preferences
      // store is the shared memoized one.
      return UrlProviderFactory.create(appModule, EnvironmentProviderFactory.create(appModule), modelPreferencesStoreProvider.get());
    }

    VisualSearchUseCase createVisualSearch() {
      return VisualSearchUseCaseFactory.create(appModule, createSearchApiService());
    }

    GetPaymentUseCase createGetPaymentUseCase() {
      return GetPaymentUseCaseFactory.create(appModule, createPaymentApiService());
    }

    PaymentApiService createPaymentApiService() {
      return PaymentApiServiceFactory.create(appModule, getApiUrl(), gsonProvider.get(), okHttpClientProvider.get());
    }

    AbuseApiService createAbuseApiService() {
      return AbuseApiServiceFactory.create(appModule, getApiUrl(), gsonProvider.get(), okHttpClientProvider.get());
    }

    ApplicationConfigService createApplicationConfigService() {
      return ApplicationConfigServiceFactory.create(networkModule, getApiUrl(), gsonProvider.get(), okHttpClientProvider.get());
    }

    ApplicationConfigUseCase createApplicationConfigUseCase() {
      // Each call makes its own config service and feature flags handler; the model preferences
      // store is shared.
      return ApplicationConfigUseCaseFactory.create(appModule, createApplicationConfigService(), createFeatureFlagsHandler(), modelPreferencesStoreProvider.get());
    }

    ConfirmPaymentUseCase createConfirmPaymentUseCase() {
      return ConfirmPaymentUseCaseFactory.create(appModule, createPaymentApiService());
    }

    ApplicationMigrationUseCase createMigrationUseCase() {
      return ApplicationMigrationUseCaseFactory.create(appModule, createMigrationApiService());
    }

    ConsentsManager createConsentsManager() {
      // One call makes two tracking services, one for the nonfatal use case and one for the event
      // track use case, plus a separate frontend service, cookie backup and URL provider; of its
      // arguments, only the analytics tracker comes from a memoized provider.
      return ConsentsManagerFactory.create(appModule, CookieHandlerFactory.create(appModule), createCookieBackup(), createUrlProvider(), AsyncExecutorFactory.create(appModule), analyticsTrackerProvider.get(), createFrontendService(), createPostNonfatalUseCase(), createPostEventTrackUseCase());
    }

    CookieBackup createCookieBackup() {
      // Takes the app's own Application type, not the framework one.
      return CookieBackupFactory.create(appModule, applicationProvider.get());
    }

    EanProductUseCase createEanProductUseCase() {
      return EanProductUseCaseFactory.create(appModule, createSearchApiService());
    }

    FeatureFlagsHandler createFeatureFlagsHandler() {
      // Takes the framework Application from the memoized provider, not the app type.
      return FeatureFlagsHandlerFactory.create(networkModule, androidApplicationProvider.get());
    }

    FrontendService createFrontendService() {
      return FrontendServiceFactory.create(networkModule, getApiUrl(), gsonProvider.get(), okHttpClientProvider.get());
    }

    private DebugPanelActivity injectDebugPanelActivity(DebugPanelActivity instance) {
      // Gets a fresh environment provider from the factory and the same OkHttp client instance the
      // API services use.
      DebugPanelMembersInjector.injectEnvironmentProvider(instance, EnvironmentProviderFactory.create(appModule));
      DebugPanelMembersInjector.injectHttpClient(instance, okHttpClientProvider.get());
      return instance;
    }

    private FCMService injectFCMService(FCMService instance) {
      // One notification manager per injected service, with its own push register use case and
      // push service.
      NotificationMembersInjector.injectNotificationsManager(instance, createNotificationManager());
      return instance;
    }

    private IntroActivity injectIntroActivity(IntroActivity instance) {
      IntroMembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
      return instance;
    }

    @Override
    public FeatureRepository getFeatureRepository() {
      // Not cached; each call returns a new repository built from the application module.
      return FeatureRepositoryFactory.create(applicationModule);
    }

    @Override
    public BarcodeLauncherInjector newBarcodeSubcomponent() {
      // Needs no module and keeps only the parent reference; each call returns a new subcomponent.
      return new BarcodeLauncherActivitySubcomponent(component);
    }

    @Override
    public WebViewInjector newWebViewSubcomponent(AppModule2 module) {
      // Rejects a null module with NullPointerException before any subcomponent state is built.
      Preconditions.checkNotNull(module);
      return new WebViewActivitySubcomponent(component, module);
    }

    @Override
    public OkHttpClient getHttpClient() {
      // The same memoized client the API services use.
      return okHttpClientProvider.get();
    }

    @Override
    public LiteAppActivityManager getAppManager() {
      // The Ean product and visual search use cases each get their own SearchApiService, so one
      // call makes two search services plus a config use case with its own config service and
      // feature flags handler.
      return LiteAppActivityManagerFactory.create(appModule, createEanProductUseCase(), createVisualSearch(), createApplicationConfigUseCase());
    }

    @Override
    public void injectIntro(IntroActivity intro) {
      injectIntroActivity(intro);
    }

    @Override
    public void injectFcmService(FCMService fcmService) {
      injectFCMService(fcmService);
    }

    @Override
    public void injectDebugPanel(DebugPanelActivity debugPanelActivity) {
      injectDebugPanelActivity(debugPanelActivity);
    }

    /**
     * One instance per newWebViewSubcomponent call; the event dispatcher is memoized here, so the
     * bridges and the callback of one subcomponent share a dispatcher while a second subcomponent
     * memoizes its own.
     */
    private static final class WebViewActivitySubcomponent implements WebViewInjector {
      private final AppComponentImpl component;

      private final AppModule2 module;

      Provider<EventDispatcher> eventDispatcherProvider;

      WebViewActivitySubcomponent(AppComponentImpl component, AppModule2 module) {
        this.component = component;
        this.module = module;
        initialize(module);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final AppModule2 module) {
        this.eventDispatcherProvider = DoubleCheck.provider(EventDispatcherFactory.create(module));
      }

      @Override
      public void inject(WebViewActivity webViewActivity) {
        injectWebViewActivity(webViewActivity);
      }

      /**
       * URL providers are not shared: one injection makes six, one here, one each in the consents
       * manager, app shortcuts and web view callback, and one each in the migration and
       * notification managers the callback builds.
       */
      private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
        WebViewMembersInjector.injectUrlProvider(instance, component.createUrlProvider());
        WebViewMembersInjector.injectInstallReferrerManager(instance, component.createInstallReferrerManager());
        WebViewMembersInjector.injectConsentsManager(instance, component.createConsentsManager());
        WebViewMembersInjector.injectAppShortcuts(instance, createAppShortcuts());
        // Preferences store and analytics tracker are the parent's memoized instances, the same
        // ones other screens receive.
        WebViewMembersInjector.injectPreferencesStore(instance, component.preferencesStoreProvider.get());
        WebViewMembersInjector.injectWebViewCallback(instance, createWebViewCallback());
        WebViewMembersInjector.injectReviewApplicationHandler(instance, createReviewApplicationHandler());
        WebViewMembersInjector.injectPaymentBridge(instance, createPaymentBridge());
        WebViewMembersInjector.injectWalletBridge(instance, createWalletBridge());
        WebViewMembersInjector.injectOpenBridge(instance, createOpenBridge());
        WebViewMembersInjector.injectDisplayModeBridge(instance, createDisplayModeBridge());
        // CoroutineScopeFactory.create is also called in createWebViewCallback and
        // createImagePickerManager; nothing in this class memoizes the scope, so the three calls
        // are separate requests to the module.
        WebViewMembersInjector.injectCoroutineScope(instance, CoroutineScopeFactory.create(module));
        WebViewMembersInjector.injectGooglePayService(instance, GooglePayServiceFactory.create(module));
        WebViewMembersInjector.injectAnalyticsTracker(instance, component.analyticsTrackerProvider.get());
        // Reads appModule from the parent, since the environment provider comes from the app
        // module, not this subcomponent's module.
        WebViewMembersInjector.injectEnvironmentProvider(instance, EnvironmentProviderFactory.create(component.appModule));
        WebViewMembersInjector.injectImagePickerManager(instance, createImagePickerManager());
        return instance;
      }

      AbuseReportingHandler createAbuseReportingHandler() {
        // The screenshot use case comes with its own abuse API service on each call.
        return AbuseReportingHandlerFactory.create(module, component.createSaveScreenshotUseCase());
      }

      WebViewCallback createWebViewCallback() {
        // The widest fan-out here: one call makes a payment manager with two payment API services,
        // a migration manager and use case, a notification manager and three tracking services
        // (one for the nonfatal use case, two inside the migration manager), alongside its own
        // handlers.
        return WebViewCallbackFactory.create(module, component.createUrlProvider(), createAbuseReportingHandler(), GoogleSignInManagerFactory.create(module), component.analyticsTrackerProvider.get(), eventDispatcherProvider.get(), CoroutineScopeFactory.create(module), component.createPaymentManager(), createPaymentsViewModel(), component.createPostNonfatalUseCase(), createMigrationManager(), component.createMigrationUseCase(), component.createNotificationManager());
      }

      ReviewApplicationHandler createReviewApplicationHandler() {
        return ReviewApplicationHandlerFactory.create(module, component.analyticsTrackerProvider.get());
      }

      PaymentBridge createPaymentBridge() {
        // The four bridges all get the dispatcher from eventDispatcherProvider, the same one the
        // web view callback receives.
        return PaymentBridgeFactory.create(module, eventDispatcherProvider.get());
      }

      WalletBridge createWalletBridge() {
        return WalletBridgeFactory.create(module, eventDispatcherProvider.get());
      }

      OpenBridge createOpenBridge() {
        return OpenBridgeFactory.create(module, eventDispatcherProvider.get());
      }

      DisplayModeBridge createDisplayModeBridge() {
        return DisplayModeBridgeFactory.create(module, eventDispatcherProvider.get());
      }

      AppShortcuts createAppShortcuts() {
        return AppShortcutsFactory.create(module, component.createUrlProvider());
      }

      PaymentsViewModel createPaymentsViewModel() {
        // The activity provider comes from the module and goes to this view model alone.
        return PaymentsViewModelFactory.create(module, ActivityProviderFactory.create(module));
      }

      ImagePickerManager createImagePickerManager() {
        // Takes the framework Application from the parent's memoized provider.
        return ImagePickerManagerFactory.create(module, component.androidApplicationProvider.get(), CoroutineScopeFactory.create(module));
      }

      MigrationManager createMigrationManager() {
        // Shares the parent's preferences store, account session and OkHttp client, but gets its
        // own URL provider, tracking use cases and refresh session use case with its own product
        // API service.
        return MigrationManagerFactory.create(module, component.preferencesStoreProvider.get(), component.accountSessionProvider.get(), component.createUrlProvider(), component.createPostEventTrackUseCase(), component.createPostNonfatalUseCase(), component.okHttpClientProvider.get(), component.createRefreshSessionUseCase());
      }
    }

    /**
     * Needs no module of its own; each inject makes one URL provider through the parent.
     */
    private static final class BarcodeLauncherActivitySubcomponent implements
        BarcodeLauncherInjector {
      private final AppComponentImpl component;

      BarcodeLauncherActivitySubcomponent(AppComponentImpl component) {
        this.component = component;
      }

      @Override
      public void inject(BarcodeLauncherActivity barcodeLauncherActivity) {
        injectBarcodeLauncherActivity(barcodeLauncherActivity);
      }

      private BarcodeLauncherActivity injectBarcodeLauncherActivity(BarcodeLauncherActivity instance) {
        BarcodeLauncherMembersInjector.injectUrlProvider(instance, component.createUrlProvider());
        return instance;
      }
    }
  }
}
