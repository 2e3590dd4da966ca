/*
 * Wraps a PushService in a PushNotificationsRegisterUseCase through AppModule, and throws
 * NullPointerException rather than returning a null from the module.
 */
package app.di2;

import app.screenshot.PushNotificationsRegisterUseCase;
import dagger.internal.Preconditions;
import push.PushService;

public final class PushNotificationsRegisterUseCaseFactory {
  private PushNotificationsRegisterUseCaseFactory() {
  }

  public static PushNotificationsRegisterUseCase create(AppModule instance, PushService service) {
    return Preconditions.checkNotNullFromProvides(instance.providePushRegisterUseCase(service));
  }
}
