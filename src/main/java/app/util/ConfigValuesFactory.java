/*
 * Supplies the ConfigValues given to AppModule's constructor, the same instance on every get().
 * The static provideConfigValues lets callers skip the factory and still throws
 * NullPointerException on null.
 */
package app.util;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import pl.zallavan.model.utils.ConfigValues;

public final class ConfigValuesFactory implements Provider<ConfigValues> {
  private final AppModule module;

  public ConfigValuesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ConfigValues get() {
    return provideConfigValues(module);
  }

  public static ConfigValuesFactory create(AppModule module) {
    return new ConfigValuesFactory(module);
  }

  public static ConfigValues provideConfigValues(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigValues());
  }
}
