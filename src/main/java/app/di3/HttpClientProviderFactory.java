/*
 * Supplies the HttpClientProvider that AppModule builds from the Application. Provider-based
 * callers use get(), and callers that already hold the Application can use the static
 * provideHttpClientProvider.
 */
package app.di3;

import android.app.Application;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.HttpClientProvider;

/**
 * The HttpClientProvider depends only on the Application. Each get() resolves it again and keeps
 * nothing between calls.
 */
public final class HttpClientProviderFactory implements Provider<HttpClientProvider> {
  private final AppModule appModule;

  private final Provider<Application> applicationProvider;

  /**
   * The providers are stored unchecked, so a null applicationProvider surfaces as
   * NullPointerException at the first get().
   */
  public HttpClientProviderFactory(AppModule appModule,
      Provider<Application> applicationProvider) {
    this.appModule = appModule;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HttpClientProvider get() {
    return provideHttpClientProvider(appModule, applicationProvider.get());
  }

  public static HttpClientProviderFactory create(AppModule appModule,
      Provider<Application> applicationProvider) {
    return new HttpClientProviderFactory(appModule, applicationProvider);
  }

  /**
   * A null HttpClientProvider from AppModule raises NullPointerException instead of being
   * returned.
   */
  public static HttpClientProvider provideHttpClientProvider(AppModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClientProvider(application));
  }
}
