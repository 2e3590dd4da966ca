/*
 * Supplies a ReCaptchaTokenProvider built by AppModule.provideReCaptchaTokenProvider from the
 * Application, the EventBus and the ConfigValues. A factory instance keeps the module and three
 * providers and resolves them on each get(). The static provideReCaptchaTokenProvider makes the
 * same call for callers that already hold the three values, and it rejects a null result.
 */
package app.di3;

import android.app.Application;
import app.recaptcha2.ReCaptchaTokenProvider;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;
import pl.zallavan.model.utils.ConfigValues;

public final class ReCaptchaTokenProviderFactory implements Provider<ReCaptchaTokenProvider> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ConfigValues> configValuesProvider;

  public ReCaptchaTokenProviderFactory(AppModule module, Provider<Application> applicationProvider, Provider<EventBus> eventBusProvider, Provider<ConfigValues> configValuesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.configValuesProvider = configValuesProvider;
  }

  /**
   * Each call resolves all three providers in argument order and asks the module again, so this
   * class keeps no instance between calls.
   */
  @Override
  public ReCaptchaTokenProvider get() {
    return provideReCaptchaTokenProvider(module, applicationProvider.get(), eventBusProvider.get(), configValuesProvider.get());
  }

  public static ReCaptchaTokenProviderFactory create(AppModule module, Provider<Application> applicationProvider, Provider<EventBus> eventBusProvider, Provider<ConfigValues> configValuesProvider) {
    return new ReCaptchaTokenProviderFactory(module, applicationProvider, eventBusProvider, configValuesProvider);
  }

  /**
   * Dagger's checkNotNullFromProvides throws NullPointerException when the module returns null, so
   * callers never receive null.
   */
  public static ReCaptchaTokenProvider provideReCaptchaTokenProvider(AppModule instance, Application application, EventBus eventBus, ConfigValues configValues) {
    return Preconditions.checkNotNullFromProvides(instance.provideReCaptchaTokenProvider(application, eventBus, configValues));
  }
}
