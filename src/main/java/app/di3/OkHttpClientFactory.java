/*
 * Produces an OkHttpClient by resolving an Application, a CacheModel and an ApiConfig from their
 * providers and handing all three to the module's provideOkHttpClient. get() repeats this on every
 * call. create() wraps the module and providers in a new factory, while the static
 * provideOkHttpClient takes already-resolved values and skips the factory entirely.
 */
package app.di3;

import android.app.Application;

import okhttp3.OkHttpClient;

import caching.CacheModel;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.request.ApiConfig;

public final class OkHttpClientFactory implements Provider<OkHttpClient> {
  private final AppModule appModule;

  private final Provider<Application> applicationProvider;

  private final Provider<CacheModel> cacheModelProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  public OkHttpClientFactory(AppModule appModule, Provider<Application> applicationProvider,
      Provider<CacheModel> cacheModelProvider, Provider<ApiConfig> apiConfigProvider) {
    this.appModule = appModule;
    this.applicationProvider = applicationProvider;
    this.cacheModelProvider = cacheModelProvider;
    this.apiConfigProvider = apiConfigProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are resolved left to right in argument order, so a failing Application provider
    // stops the cache and config lookups from running.
    return provideOkHttpClient(appModule, applicationProvider.get(), cacheModelProvider.get(), apiConfigProvider.get());
  }

  public static OkHttpClientFactory create(AppModule appModule,
      Provider<Application> applicationProvider, Provider<CacheModel> cacheModelProvider,
      Provider<ApiConfig> apiConfigProvider) {
    return new OkHttpClientFactory(appModule, applicationProvider, cacheModelProvider, apiConfigProvider);
  }

  public static OkHttpClient provideOkHttpClient(AppModule instance,
      Application application, CacheModel cache, ApiConfig apiConfig) {
    // The module's result passes through a non-null check, which throws rather than let null reach
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(application, cache, apiConfig));
  }
}
