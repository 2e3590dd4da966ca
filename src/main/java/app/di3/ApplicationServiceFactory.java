package app.di3;

import android.app.Application;

import ka.b_2;
import ka.c_2;
import httpclient.HttpClientProvider;

/**
 * The HttpClientProvider depends only on the Application. Each get() resolves it again and keeps
 * nothing between calls.
 */
public final class ApplicationServiceFactory implements c_2<HttpClientProvider> {
  private final AppModule appModule;

  private final c_2<Application> applicationProvider;

  public ApplicationServiceFactory(AppModule appModule,
      c_2<Application> applicationProvider) {
    this.appModule = appModule;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HttpClientProvider get() {
    return provideApplicationService(appModule, applicationProvider.get());
  }

  public static ApplicationServiceFactory create(AppModule appModule,
      c_2<Application> applicationProvider) {
    return new ApplicationServiceFactory(appModule, applicationProvider);
  }

  public static HttpClientProvider provideApplicationService(AppModule instance,
      Application application) {
    return b_2.c(instance.provideHttpClientProvider(application));
  }
}
