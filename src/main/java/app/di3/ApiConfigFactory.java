/*
 * Supplies an ApiConfig by resolving a HttpRequestManager and a URL string through two providers
 * and passing both to AppModule. The static provideApiConfig holds the real call and the null
 * check, so get() and callers that already hold the values share one path.
 */
package app.di3;

import httprequest.HttpRequestManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.request.ApiConfig;

/**
 * The ApiConfig needs a fully built HttpRequestManager plus a String from urlProvider. This
 * factory keeps no instance between calls.
 */
public final class ApiConfigFactory implements Provider<ApiConfig> {
  private final AppModule appModule;

  private final Provider<HttpRequestManager> httpRequestManagerProvider;

  /**
   * This is typed only as Provider<String>, so any string provider compiles here; its value
   * becomes the url argument of provideApiConfig.
   */
  private final Provider<String> urlProvider;

  public ApiConfigFactory(AppModule appModule,
      Provider<HttpRequestManager> httpRequestManagerProvider, Provider<String> urlProvider) {
    this.appModule = appModule;
    this.httpRequestManagerProvider = httpRequestManagerProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public ApiConfig get() {
    // The HttpRequestManager provider runs before the url provider, so a failure building the
    // manager is raised first.
    return provideApiConfig(appModule, httpRequestManagerProvider.get(), urlProvider.get());
  }

  public static ApiConfigFactory create(AppModule appModule,
      Provider<HttpRequestManager> httpRequestManagerProvider, Provider<String> urlProvider) {
    return new ApiConfigFactory(appModule, httpRequestManagerProvider, urlProvider);
  }

  /**
   * A null ApiConfig from AppModule raises NullPointerException instead of reaching callers.
   */
  public static ApiConfig provideApiConfig(AppModule instance,
      HttpRequestManager httpRequestManager, String url) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiConfig(httpRequestManager, url));
  }
}
