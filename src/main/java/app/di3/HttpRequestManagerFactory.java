/*
 * Assembles the HttpRequestManager from the session, location lookup, device identifiers, request
 * authentication, native request signing, App Check and reCAPTCHA tokens, and the HTTP client
 * source. get() resolves one value from each of eight providers and passes them to the static
 * provideHttpRequestManager, which calls AppModule and null-checks the result. Nothing is cached,
 * so any sharing of the manager or its parts depends on the providers and on AppModule.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.recaptcha2.ReCaptchaTokenProvider;
import app.request.NativeRequestSigner;
import app.request.RequestAuthenticator;
import network.Session;
import appcheck.AppCheckTokenProvider;
import pl.zallavan.model.utils.LocationFinder;
import network.HttpClientProvider;
import httprequest.HttpRequestManager;
import device.DeviceIdentifierProvider;

/**
 * Builds the HttpRequestManager from eight providers. Every get() resolves all of them, so nothing
 * built here is kept between calls.
 */
public final class HttpRequestManagerFactory implements Provider<HttpRequestManager> {
  /**
   * AppModule does the actual assembly, and the eight values reach it only through
   * provideHttpRequestManager.
   */
  private final AppModule appModule;

  /**
   * This is resolved first in get(), so a failure producing the Session stops the call before any
   * other provider runs.
   */
  private final Provider<Session> sessionProvider;

  private final Provider<LocationFinder> locationFinderProvider;

  /**
   * Despite its name, this is a Provider of DeviceIdentifierProvider; its get() yields the
   * DeviceIdentifierProvider object, not an identifier.
   */
  private final Provider<DeviceIdentifierProvider> deviceIdentifierProvider;

  private final Provider<RequestAuthenticator> requestAuthenticatorProvider;

  /**
   * A Provider<NativeRequestSigner> such as NativeRequestSignerFactory fits here, and with it each
   * get() also rebuilds the signer through AppModule.
   */
  private final Provider<NativeRequestSigner> nativeRequestSignerProvider;

  /**
   * Like the two fields after it, this is named after the type it yields; in the static method the
   * same names denote the resolved objects, not providers.
   */
  private final Provider<AppCheckTokenProvider> appCheckTokenProvider;

  private final Provider<ReCaptchaTokenProvider> reCaptchaTokenProvider;

  /**
   * This is resolved last, and the manager receives an HttpClientProvider rather than a built
   * client.
   */
  private final Provider<HttpClientProvider> httpClientProvider;

  /**
   * The constructor only stores the providers; none of them is asked for a value until get().
   */
  public HttpRequestManagerFactory(AppModule appModule, Provider<Session> sessionProvider,
      Provider<LocationFinder> locationFinderProvider,
      Provider<DeviceIdentifierProvider> deviceIdentifierProvider,
      Provider<RequestAuthenticator> requestAuthenticatorProvider,
      Provider<NativeRequestSigner> nativeRequestSignerProvider,
      Provider<AppCheckTokenProvider> appCheckTokenProvider,
      Provider<ReCaptchaTokenProvider> reCaptchaTokenProvider,
      Provider<HttpClientProvider> httpClientProvider) {
    // No provider is checked here, so a null one surfaces as NullPointerException only when get()
    // reaches it.
    this.appModule = appModule;
    this.sessionProvider = sessionProvider;
    this.locationFinderProvider = locationFinderProvider;
    this.deviceIdentifierProvider = deviceIdentifierProvider;
    this.requestAuthenticatorProvider = requestAuthenticatorProvider;
    this.nativeRequestSignerProvider = nativeRequestSignerProvider;
    this.appCheckTokenProvider = appCheckTokenProvider;
    this.reCaptchaTokenProvider = reCaptchaTokenProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public HttpRequestManager get() {
    // Providers are resolved in argument order, each once per call. If one throws, the later
    // providers and AppModule are never reached.
    return provideHttpRequestManager(appModule, sessionProvider.get(), locationFinderProvider.get(), deviceIdentifierProvider.get(), requestAuthenticatorProvider.get(), nativeRequestSignerProvider.get(), appCheckTokenProvider.get(), reCaptchaTokenProvider.get(), httpClientProvider.get());
  }

  /**
   * The parameter order matches the constructor and get(), and since every provider type differs,
   * a swapped argument does not compile.
   */
  public static HttpRequestManagerFactory create(AppModule appModule,
      Provider<Session> sessionProvider, Provider<LocationFinder> locationFinderProvider,
      Provider<DeviceIdentifierProvider> deviceIdentifierProvider,
      Provider<RequestAuthenticator> requestAuthenticatorProvider,
      Provider<NativeRequestSigner> nativeRequestSignerProvider,
      Provider<AppCheckTokenProvider> appCheckTokenProvider,
      Provider<ReCaptchaTokenProvider> reCaptchaTokenProvider,
      Provider<HttpClientProvider> httpClientProvider) {
    return new HttpRequestManagerFactory(appModule, sessionProvider, locationFinderProvider, deviceIdentifierProvider, requestAuthenticatorProvider, nativeRequestSignerProvider, appCheckTokenProvider, reCaptchaTokenProvider, httpClientProvider);
  }

  /**
   * This is static so callers that already hold the dependencies can build the manager without
   * going through providers.
   */
  public static HttpRequestManager provideHttpRequestManager(AppModule instance,
      Session session, LocationFinder locationFinder,
      DeviceIdentifierProvider deviceIdentifierProvider,
      RequestAuthenticator requestAuthenticator,
      NativeRequestSigner nativeRequestSigner,
      AppCheckTokenProvider appCheckTokenProvider,
      ReCaptchaTokenProvider reCaptchaTokenProvider, HttpClientProvider httpClientProvider) {
    // The eight parameters all have different types, so reordering them against
    // provideHttpRequestManager fails at compile time rather than silently swapping values.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpRequestManager(session, locationFinder, deviceIdentifierProvider, requestAuthenticator, nativeRequestSigner, appCheckTokenProvider, reCaptchaTokenProvider, httpClientProvider));
  }
}
