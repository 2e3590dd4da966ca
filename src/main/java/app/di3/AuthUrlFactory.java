/*
 * Resolves the auth URL from StorageModule for the Country returned by countryProvider, and asks
 * for the Country again on each get().
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import region.Country;

/**
 * The token (auth) URL. Not cached, like ApiUrlFactory.
 */
public final class AuthUrlFactory implements Provider<String> {
  private final StorageModule module;

  private final Provider<Country> countryProvider;

  public AuthUrlFactory(StorageModule module, Provider<Country> countryProvider) {
    this.module = module;
    this.countryProvider = countryProvider;
  }

  @Override
  public String get() {
    return provideAuthUrl(module, countryProvider.get());
  }

  public static AuthUrlFactory create(StorageModule module, Provider<Country> countryProvider) {
    return new AuthUrlFactory(module, countryProvider);
  }

  /**
   * If StorageModule returns null for a country, this raises NullPointerException; otherwise the
   * same string reference is handed back.
   */
  public static String provideAuthUrl(StorageModule instance, Country country) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthUrl(country));
  }
}
