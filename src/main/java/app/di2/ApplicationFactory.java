/*
 * Provider for the app's own Application subclass, taken from AppModule.getApplication on every
 * get(). The static form serves callers that hold the module directly, and both throw instead of
 * returning null.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.zallavan.lite.Application;

public final class ApplicationFactory implements Provider<Application> {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static ApplicationFactory create(AppModule module) {
    return new ApplicationFactory(module);
  }

  public static Application provideApplication(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getApplication());
  }
}
