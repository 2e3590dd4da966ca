/*
 * Supplies the CacheModel that AppModule builds from the Application. get() resolves the
 * Application each time and hands it to provideCacheModel.
 */
package app.di3;

import android.app.Application;
import caching.CacheModel;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheFactory implements Provider<CacheModel> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public CacheFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CacheModel get() {
    return provideCacheModel(module, applicationProvider.get());
  }

  public static CacheFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new CacheFactory(module, applicationProvider);
  }

  /**
   * This can be called without a factory instance when the Application is already at hand; a null
   * from the module raises NullPointerException.
   */
  public static CacheModel provideCacheModel(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideCacheModel(application));
  }
}
