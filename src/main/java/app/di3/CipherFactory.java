/*
 * Supplies the Cipher that AppModule builds from the Application and the EventBus, resolving both
 * providers again on each get() and keeping nothing between calls.
 */
package app.di3;

import android.app.Application;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;
import pl.zallavan.model.core.Cipher;

public final class CipherFactory implements Provider<Cipher> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * The argument order here is Application then EventBus, the reverse of
   * AppCheckTokenProviderFactory.
   */
  public CipherFactory(AppModule module, Provider<Application> applicationProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public Cipher get() {
    // The Application is resolved before the EventBus, so a failure producing the Application is
    // raised first and the EventBus provider is never reached.
    return provideCipher(module, applicationProvider.get(), eventBusProvider.get());
  }

  public static CipherFactory create(AppModule module, Provider<Application> applicationProvider, Provider<EventBus> eventBusProvider) {
    return new CipherFactory(module, applicationProvider, eventBusProvider);
  }

  public static Cipher provideCipher(AppModule instance, Application application, EventBus eventBus) {
    return Preconditions.checkNotNullFromProvides(instance.provideCipher(application, eventBus));
  }
}
