/*
 * Builds a Session by passing eleven resolved dependencies, from the account session and URLs to
 * the cipher and the HTTP client provider, to AppModule.provideSession. A factory instance keeps
 * one provider per dependency and resolves all of them on every get(). The static provideSession
 * serves callers that already have the values and throws NullPointerException when the module
 * returns null. The same argument order runs through the constructor, create, get and
 * provideSession, so adding or removing a dependency means editing all four together.
 */
package app.di3;

import app.account.AccountSession;
import app.request.NativeRequestSigner;
import app.request.RequestAuthenticator;
import com.google.gson.Gson;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;
import network.ApiUrls;
import network.HttpClientProvider;
import network.Session;
import pl.zallavan.model.core.Cipher;
import pl.zallavan.model.utils.PreferencesStore;
import region.Country;

public final class SessionFactory implements Provider<Session> {
  private final AppModule module;

  private final Provider<AccountSession> accountSessionProvider;

  private final Provider<ApiUrls> apiUrlsProvider;

  /**
   * Typed only as String, so the value that arrives depends on how the graph binds it. The factory
   * passes it on unchecked as provideSession's authUrl.
   */
  private final Provider<String> authUrlProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<RequestAuthenticator> requestAuthenticatorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NativeRequestSigner> nativeRequestSignerProvider;

  private final Provider<PreferencesStore> preferencesStoreProvider;

  private final Provider<Country> countryProvider;

  private final Provider<Cipher> cipherProvider;

  /**
   * Named twice over because the dependency is itself called HttpClientProvider: this is a
   * Provider of that provider, resolved once per get().
   */
  private final Provider<HttpClientProvider> httpClientProviderProvider;

  public SessionFactory(AppModule module, Provider<AccountSession> accountSessionProvider, Provider<ApiUrls> apiUrlsProvider, Provider<String> authUrlProvider, Provider<EventBus> eventBusProvider, Provider<RequestAuthenticator> requestAuthenticatorProvider, Provider<Gson> gsonProvider, Provider<NativeRequestSigner> nativeRequestSignerProvider, Provider<PreferencesStore> preferencesStoreProvider, Provider<Country> countryProvider, Provider<Cipher> cipherProvider, Provider<HttpClientProvider> httpClientProviderProvider) {
    this.module = module;
    this.accountSessionProvider = accountSessionProvider;
    this.apiUrlsProvider = apiUrlsProvider;
    this.authUrlProvider = authUrlProvider;
    this.eventBusProvider = eventBusProvider;
    this.requestAuthenticatorProvider = requestAuthenticatorProvider;
    this.gsonProvider = gsonProvider;
    this.nativeRequestSignerProvider = nativeRequestSignerProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.countryProvider = countryProvider;
    this.cipherProvider = cipherProvider;
    this.httpClientProviderProvider = httpClientProviderProvider;
  }

  /**
   * Resolves the providers left to right, so a provider that throws stops the later ones from
   * running. Each call gets a new Session from the module and keeps nothing here.
   */
  @Override
  public Session get() {
    return provideSession(module, accountSessionProvider.get(), apiUrlsProvider.get(), authUrlProvider.get(), eventBusProvider.get(), requestAuthenticatorProvider.get(), gsonProvider.get(), nativeRequestSignerProvider.get(), preferencesStoreProvider.get(), countryProvider.get(), cipherProvider.get(), httpClientProviderProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same twelve arguments.
   */
  public static SessionFactory create(AppModule module, Provider<AccountSession> accountSessionProvider, Provider<ApiUrls> apiUrlsProvider, Provider<String> authUrlProvider, Provider<EventBus> eventBusProvider, Provider<RequestAuthenticator> requestAuthenticatorProvider, Provider<Gson> gsonProvider, Provider<NativeRequestSigner> nativeRequestSignerProvider, Provider<PreferencesStore> preferencesStoreProvider, Provider<Country> countryProvider, Provider<Cipher> cipherProvider, Provider<HttpClientProvider> httpClientProviderProvider) {
    return new SessionFactory(module, accountSessionProvider, apiUrlsProvider, authUrlProvider, eventBusProvider, requestAuthenticatorProvider, gsonProvider, nativeRequestSignerProvider, preferencesStoreProvider, countryProvider, cipherProvider, httpClientProviderProvider);
  }

  /**
   * A null from the module surfaces here as a NullPointerException, when the Session is created
   * rather than when it is first used.
   */
  public static Session provideSession(AppModule instance, AccountSession accountSession, ApiUrls apiUrls, String authUrl, EventBus eventBus, RequestAuthenticator requestAuthenticator, Gson gson, NativeRequestSigner nativeRequestSigner, PreferencesStore preferencesStore, Country country, Cipher cipher, HttpClientProvider httpClientProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSession(accountSession, apiUrls, authUrl, eventBus, requestAuthenticator, gson, nativeRequestSigner, preferencesStore, country, cipher, httpClientProvider));
  }
}
