/*
 * Supplies the EventTrackService, which AppModule builds from a base URL, a Gson and an
 * OkHttpClient, each taken from its own provider.
 */
package app.di3;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import search.EventTrackService;

/**
 * Unlike the other factories here, this one has no create(); it is built with its constructor.
 */
public final class EventTrackServiceFactory implements Provider<EventTrackService> {
  private final AppModule appModule;

  /**
   * Any Provider<String> compiles here, and its value is the base URL handed to
   * provideEventTrackService.
   */
  private final Provider<String> urlProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The providers are stored unchecked, so a null one only surfaces as NullPointerException on the
   * first get().
   */
  public EventTrackServiceFactory(AppModule appModule, Provider<String> urlProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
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

  /**
   * Callers that already hold the three values can use this directly; a null from AppModule raises
   * NullPointerException.
   */
  public static EventTrackService provideEventTrackService(AppModule instance, String url, Gson gson,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventTrackService(url, gson, okHttpClient));
  }
}
