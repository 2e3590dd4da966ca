/*
 * Supplies the AppCheckTokenProvider, built by AppModule from the EventBus and the Application.
 * get() resolves both through their providers on every call and passes them to the static method,
 * which null-checks the module's result.
 */
package app.di3;

import android.app.Application;
import appcheck.AppCheckTokenProvider;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class AppCheckTokenProviderFactory implements Provider<AppCheckTokenProvider> {
  private final AppModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Application> applicationProvider;

  /**
   * This takes the EventBus provider before the Application provider, the reverse of
   * CipherFactory; the two have distinct types, so a swap fails to compile.
   */
  public AppCheckTokenProviderFactory(AppModule module, Provider<EventBus> eventBusProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppCheckTokenProvider get() {
    return provideAppCheckTokenProvider(module, eventBusProvider.get(), applicationProvider.get());
  }

  public static AppCheckTokenProviderFactory create(AppModule module, Provider<EventBus> eventBusProvider, Provider<Application> applicationProvider) {
    return new AppCheckTokenProviderFactory(module, eventBusProvider, applicationProvider);
  }

  public static AppCheckTokenProvider provideAppCheckTokenProvider(AppModule instance, EventBus eventBus, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppCheckTokenProvider(eventBus, application));
  }
}
