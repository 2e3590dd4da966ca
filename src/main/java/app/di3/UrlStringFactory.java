package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import region.Country;

/**
 * The API base URL. Not cached: every get() asks StorageModule again, so a changed override
 * reaches whatever is built afterwards.
 */
public final class UrlStringFactory implements Provider<String> {
  private final StorageModule module;

  private final Provider<Country> countryProvider;

  public UrlStringFactory(StorageModule module, Provider<Country> countryProvider) {
    this.module = module;
    this.countryProvider = countryProvider;
  }

  @Override
  public String get() {
    return baseUrl(module, countryProvider.get());
  }

  public static UrlStringFactory create(StorageModule module, Provider<Country> countryProvider) {
    return new UrlStringFactory(module, countryProvider);
  }

  public static String baseUrl(StorageModule instance, Country country) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiUrl(country));
  }
}
