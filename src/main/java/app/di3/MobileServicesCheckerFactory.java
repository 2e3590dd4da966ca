/*
 * Supplies the MobileServicesChecker that AppModule builds from the Application, resolving the
 * Application again on each get() and keeping no instance between calls.
 */
package app.di3;

import android.app.Application;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.zallavan.model.utils.MobileServicesChecker;

public final class MobileServicesCheckerFactory implements Provider<MobileServicesChecker> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  /**
   * The providers are stored unchecked, so a null applicationProvider surfaces as
   * NullPointerException at the first get().
   */
  public MobileServicesCheckerFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MobileServicesChecker get() {
    return provideMobileServicesChecker(module, applicationProvider.get());
  }

  public static MobileServicesCheckerFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new MobileServicesCheckerFactory(module, applicationProvider);
  }

  /**
   * This is the static path for callers that already hold the Application; a null checker from
   * AppModule raises NullPointerException.
   */
  public static MobileServicesChecker provideMobileServicesChecker(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideMobileServicesChecker(application));
  }
}
