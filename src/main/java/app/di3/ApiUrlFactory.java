/*
 * Resolves the API base URL from StorageModule for the current Country. The Country is fetched
 * from its provider on every get() before StorageModule is asked, so a change of country also
 * reaches later calls.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import region.Country;

/**
 * The API base URL. Not cached: every get() asks StorageModule again, so a changed override
 * reaches whatever is built afterwards.
 */
public final class ApiUrlFactory implements Provider<String> {
  private final StorageModule module;

  private final Provider<Country> countryProvider;

  public ApiUrlFactory(StorageModule module, Provider<Country> countryProvider) {
    this.module = module;
    this.countryProvider = countryProvider;
  }

  @Override
  public String get() {
    return provideApiUrl(module, countryProvider.get());
  }

  public static ApiUrlFactory create(StorageModule module, Provider<Country> countryProvider) {
    return new ApiUrlFactory(module, countryProvider);
  }

  /**
   * A null URL from StorageModule raises NullPointerException rather than being returned.
   */
  public static String provideApiUrl(StorageModule instance, Country country) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiUrl(country));
  }
}
