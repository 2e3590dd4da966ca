package app.di3;

import ka.b_2;
import ka.c_2;

import app.recaptcha2.ReCaptchaTokenProvider;
import app.request.NativeRequestSigner;
import app.request.RequestAuthenticator;
import network.Session;
import requestinfo.AdditionalRequestInfoProvider;
import pl.zallavan.model.utils.LocationFinder;
import httpclient.HttpClientProvider;
import httprequest.HttpRequestManager;
import device.DeviceIdentifierProvider;

/**
 * Builds the HttpRequestManager from eight providers. Every get() resolves all of them, so nothing
 * built here is kept between calls.
 */
public final class RepositoryFactory implements c_2<HttpRequestManager> {
  private final AppModule appModule;

  private final c_2<Session> sessionProvider;

  private final c_2<LocationFinder> locationFinderProvider;

  private final c_2<DeviceIdentifierProvider> deviceIdentifierProvider;

  private final c_2<RequestAuthenticator> requestAuthenticatorProvider;

  private final c_2<NativeRequestSigner> nativeRequestSignerProvider;

  private final c_2<AdditionalRequestInfoProvider> additionalRequestInfoProvider;

  private final c_2<ReCaptchaTokenProvider> reCaptchaTokenProvider;

  private final c_2<HttpClientProvider> httpClientProvider;

  /**
   * The constructor only stores the providers; none of them is asked for a value until get().
   */
  public RepositoryFactory(AppModule appModule, c_2<Session> sessionProvider,
      c_2<LocationFinder> locationFinderProvider,
      c_2<DeviceIdentifierProvider> deviceIdentifierProvider,
      c_2<RequestAuthenticator> requestAuthenticatorProvider,
      c_2<NativeRequestSigner> nativeRequestSignerProvider,
      c_2<AdditionalRequestInfoProvider> additionalRequestInfoProvider,
      c_2<ReCaptchaTokenProvider> reCaptchaTokenProvider,
      c_2<HttpClientProvider> httpClientProvider) {
    this.appModule = appModule;
    this.sessionProvider = sessionProvider;
    this.locationFinderProvider = locationFinderProvider;
    this.deviceIdentifierProvider = deviceIdentifierProvider;
    this.requestAuthenticatorProvider = requestAuthenticatorProvider;
    this.nativeRequestSignerProvider = nativeRequestSignerProvider;
    this.additionalRequestInfoProvider = additionalRequestInfoProvider;
    this.reCaptchaTokenProvider = reCaptchaTokenProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public HttpRequestManager get() {
    // Providers are resolved in argument order, each once per call. If one throws, the later
    // providers and AppModule are never reached.
    return provideRepository(appModule, sessionProvider.get(), locationFinderProvider.get(), deviceIdentifierProvider.get(), requestAuthenticatorProvider.get(), nativeRequestSignerProvider.get(), additionalRequestInfoProvider.get(), reCaptchaTokenProvider.get(), httpClientProvider.get());
  }

  public static RepositoryFactory create(AppModule appModule,
      c_2<Session> sessionProvider, c_2<LocationFinder> locationFinderProvider,
      c_2<DeviceIdentifierProvider> deviceIdentifierProvider,
      c_2<RequestAuthenticator> requestAuthenticatorProvider,
      c_2<NativeRequestSigner> nativeRequestSignerProvider,
      c_2<AdditionalRequestInfoProvider> additionalRequestInfoProvider,
      c_2<ReCaptchaTokenProvider> reCaptchaTokenProvider,
      c_2<HttpClientProvider> httpClientProvider) {
    return new RepositoryFactory(appModule, sessionProvider, locationFinderProvider, deviceIdentifierProvider, requestAuthenticatorProvider, nativeRequestSignerProvider, additionalRequestInfoProvider, reCaptchaTokenProvider, httpClientProvider);
  }

  /**
   * This is static so callers that already hold the dependencies can build the manager without
   * going through providers.
   */
  public static HttpRequestManager provideRepository(AppModule instance,
      Session session, LocationFinder locationFinder,
      DeviceIdentifierProvider deviceIdentifierProvider,
      RequestAuthenticator requestAuthenticator,
      NativeRequestSigner nativeRequestSigner,
      AdditionalRequestInfoProvider additionalRequestInfoProvider,
      ReCaptchaTokenProvider reCaptchaTokenProvider, HttpClientProvider httpClientProvider) {
    // The eight parameters all have different types, so reordering them against
    // provideHttpRequestManager fails at compile time rather than silently swapping values.
    return b_2.c(instance.provideHttpRequestManager(session, locationFinder, deviceIdentifierProvider, requestAuthenticator, nativeRequestSigner, additionalRequestInfoProvider, reCaptchaTokenProvider, httpClientProvider));
  }
}
