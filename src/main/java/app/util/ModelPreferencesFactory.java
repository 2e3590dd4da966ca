/*
 * A provider of PreferencesStore, built by AppModule.providePreferencesStore from a Gson that
 * gsonProvider supplies on each get. A null from the module throws NullPointerException. create
 * and the public constructor are equivalent, and no instance is cached here.
 */
package app.util;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import pl.zallavan.model.utils.PreferencesStore;

public final class ModelPreferencesFactory implements Provider<PreferencesStore> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  public ModelPreferencesFactory(AppModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferencesStore get() {
    return providePreferencesStore(module, gsonProvider.get());
  }

  public static ModelPreferencesFactory create(AppModule module, Provider<Gson> gsonProvider) {
    return new ModelPreferencesFactory(module, gsonProvider);
  }

  public static PreferencesStore providePreferencesStore(AppModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesStore(gson));
  }
}
