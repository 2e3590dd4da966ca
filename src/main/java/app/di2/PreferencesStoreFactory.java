/*
 * Supplies a PreferencesStore by handing the Application to AppModule. get() pulls the Application
 * from its provider and passes it to the static providePreferencesStore, which null-checks the
 * module's result.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.zallavan.lite.Application;
import pl.zallavan.lite.managers.PreferencesStore;

public final class PreferencesStoreFactory implements Provider<PreferencesStore> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public PreferencesStoreFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PreferencesStore get() {
    // Nothing is cached here, so every call asks AppModule again, and any reuse of one store is up
    // to the module.
    return providePreferencesStore(module, applicationProvider.get());
  }

  public static PreferencesStoreFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new PreferencesStoreFactory(module, applicationProvider);
  }

  public static PreferencesStore providePreferencesStore(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesStore(application));
  }
}
