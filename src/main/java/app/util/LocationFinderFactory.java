/*
 * A Dagger-style provider of LocationFinder. Each get call first takes an Application from its
 * provider, then passes it to AppModule.provideLocationFinder. A null result throws
 * NullPointerException. The static provideLocationFinder does the same work without a Provider,
 * and create only wraps the constructor. Nothing is cached here, so whether instances repeat
 * depends on the module.
 */
package app.util;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import pl.zallavan.model.utils.LocationFinder;

public final class LocationFinderFactory implements Provider<LocationFinder> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public LocationFinderFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationFinder get() {
    return provideLocationFinder(module, applicationProvider.get());
  }

  public static LocationFinderFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new LocationFinderFactory(module, applicationProvider);
  }

  public static LocationFinder provideLocationFinder(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationFinder(application));
  }
}
