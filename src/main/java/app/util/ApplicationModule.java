package app.util;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the framework Application held by the network module.
 */
public final class ApplicationModule implements Provider<Application> {
  private final AppModule module;

  public ApplicationModule(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return application(module);
  }

  public static ApplicationModule provideApplication(AppModule module) {
    return new ApplicationModule(module);
  }

  public static Application application(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
