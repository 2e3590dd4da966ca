/*
 * Supplies ApiUrls built by AppModule from the API base URL string. Each get() pulls the string
 * from apiUrlProvider afresh and keeps no result.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.ApiUrls;

public final class ApiUrlsFactory implements Provider<ApiUrls> {
  private final AppModule module;

  /**
   * Any Provider<String> fits this slot, and the string it returns is passed as apiUrl to
   * provideApiUrls.
   */
  private final Provider<String> apiUrlProvider;

  public ApiUrlsFactory(AppModule module, Provider<String> apiUrlProvider) {
    this.module = module;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public ApiUrls get() {
    return provideApiUrls(module, apiUrlProvider.get());
  }

  public static ApiUrlsFactory create(AppModule module, Provider<String> apiUrlProvider) {
    return new ApiUrlsFactory(module, apiUrlProvider);
  }

  public static ApiUrls provideApiUrls(AppModule instance, String apiUrl) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiUrls(apiUrl));
  }
}
