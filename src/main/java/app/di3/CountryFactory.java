/*
 * Supplies the Country by calling AppModule.getCountry() on every get(). It needs no other input
 * and caches nothing, and a null country raises NullPointerException.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import region.Country;

public final class CountryFactory implements Provider<Country> {
  private final AppModule module;

  public CountryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Country get() {
    return provideCountry(module);
  }

  public static CountryFactory create(AppModule module) {
    return new CountryFactory(module);
  }

  public static Country provideCountry(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCountry());
  }
}
