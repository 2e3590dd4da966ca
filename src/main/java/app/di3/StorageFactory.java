package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import region.Country;

public final class StorageFactory implements Provider<Country> {
  private final AppModule module;

  public StorageFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Country get() {
    return provideCountry(module);
  }

  public static StorageFactory create(AppModule module) {
    return new StorageFactory(module);
  }

  public static Country provideCountry(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCountry());
  }
}
