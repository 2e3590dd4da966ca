/*
 * Every get() returns the same Application passed to AppModule's constructor. The static
 * provideApplication lets callers skip the factory, and checkNotNullFromProvides throws
 * NullPointerException if the module returns null.
 */
package app.util;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the framework Application held by the network module.
 */
public final class AndroidApplicationFactory implements Provider<Application> {
  private final AppModule module;

  public AndroidApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static AndroidApplicationFactory create(AppModule module) {
    return new AndroidApplicationFactory(module);
  }

  public static Application provideApplication(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
