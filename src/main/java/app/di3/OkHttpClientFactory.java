package app.di3;

import android.app.Application;

import okhttp3.OkHttpClient;

import cache.CacheModel;
import ka.b_2;
import ka.c_2;
import request.ClientConfig;

/**
 * Builds the OkHttpClient from the Application, the cache model and the client config. This
 * factory keeps no instance between get() calls.
 */
public final class OkHttpClientFactory implements c_2<OkHttpClient> {
  private final AppModule appModule;

  private final c_2<Application> applicationProvider;

  private final c_2<CacheModel> cacheModelProvider;

  private final c_2<ClientConfig> clientConfigProvider;

  public OkHttpClientFactory(AppModule appModule, c_2<Application> applicationProvider,
      c_2<CacheModel> cacheModelProvider, c_2<ClientConfig> clientConfigProvider) {
    this.appModule = appModule;
    this.applicationProvider = applicationProvider;
    this.cacheModelProvider = cacheModelProvider;
    this.clientConfigProvider = clientConfigProvider;
  }

  @Override
  public OkHttpClient get() {
    // The three providers are resolved in this order on every call. A throwing provider stops the
    // build before AppModule is called.
    return provideOkHttpClient(appModule, applicationProvider.get(), cacheModelProvider.get(), clientConfigProvider.get());
  }

  public static OkHttpClientFactory create(AppModule appModule,
      c_2<Application> applicationProvider, c_2<CacheModel> cacheModelProvider,
      c_2<ClientConfig> clientConfigProvider) {
    return new OkHttpClientFactory(appModule, applicationProvider, cacheModelProvider, clientConfigProvider);
  }

  public static OkHttpClient provideOkHttpClient(AppModule instance,
      Application application, CacheModel cache, ClientConfig apiConfig) {
    return b_2.c(instance.provideOkHttpClient(application, cache, apiConfig));
  }
}
