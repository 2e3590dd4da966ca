package app.di3;

import httprequest.HttpRequestManager;
import ka.b_2;
import ka.c_2;
import request.ClientConfig;

/**
 * The ClientConfig needs a fully built HttpRequestManager plus a String from urlProvider. This
 * factory keeps no instance between calls.
 */
public final class ClientConfigFactory implements c_2<ClientConfig> {
  private final AppModule appModule;

  private final c_2<HttpRequestManager> httpRequestManagerProvider;

  private final c_2<String> urlProvider;

  public ClientConfigFactory(AppModule appModule,
      c_2<HttpRequestManager> httpRequestManagerProvider, c_2<String> urlProvider) {
    this.appModule = appModule;
    this.httpRequestManagerProvider = httpRequestManagerProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public ClientConfig get() {
    // The HttpRequestManager provider runs before the url provider, so a failure building the
    // manager is raised first.
    return provideClientConfig(appModule, httpRequestManagerProvider.get(), urlProvider.get());
  }

  public static ClientConfigFactory create(AppModule appModule,
      c_2<HttpRequestManager> httpRequestManagerProvider, c_2<String> urlProvider) {
    return new ClientConfigFactory(appModule, httpRequestManagerProvider, urlProvider);
  }

  public static ClientConfig provideClientConfig(AppModule instance,
      HttpRequestManager httpRequestManager, String url) {
    return b_2.c(instance.provideApiConfig(httpRequestManager, url));
  }
}
