package app.di3;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import ka.b_2;
import ka.c_2;
import search.EventTrackService;

/**
 * Unlike the other factories here, this one has no create(); it is built with its constructor.
 */
public final class ApiServiceFactory implements c_2<EventTrackService> {
  private final AppModule appModule;

  private final c_2<String> urlProvider;

  private final c_2<Gson> gsonProvider;

  private final c_2<OkHttpClient> okHttpClientProvider;

  public ApiServiceFactory(AppModule appModule, c_2<String> urlProvider,
      c_2<Gson> gsonProvider, c_2<OkHttpClient> okHttpClientProvider) {
    this.appModule = appModule;
    this.urlProvider = urlProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public EventTrackService get() {
    // The url, Gson and OkHttpClient are resolved in this order on every call, and nothing is
    // cached here.
    return provideEventTrackService(appModule, urlProvider.get(), gsonProvider.get(), okHttpClientProvider.get());
  }

  public static EventTrackService provideEventTrackService(AppModule instance, String url, Gson gson,
      OkHttpClient okHttpClient) {
    return b_2.c(instance.provideEventTrackService(url, gson, okHttpClient));
  }
}
