/*
 * Builds the PushNotificationManager from the Application, the push registration use case, the
 * preference store, the cookie handler and the UrlProvider, all resolved beforehand by the caller.
 */
package app.di2;

import app.links.UrlProvider;
import app.screenshot.PushNotificationsRegisterUseCase;
import dagger.internal.Preconditions;
import pl.zallavan.lite.Application;
import pl.zallavan.lite.managers.CookieHandler;
import pl.zallavan.lite.managers.PreferencesStore;
import pl.zallavan.lite.managers.PushNotificationManager;

public final class PushNotificationManagerFactory {
  private PushNotificationManagerFactory() {
  }

  /**
   * The arguments go to provideNotificationManager in the same order, and a null result raises
   * NullPointerException.
   */
  public static PushNotificationManager create(AppModule instance, Application application, PushNotificationsRegisterUseCase registerUseCase, PreferencesStore preferencesStore, CookieHandler cookieHandler, UrlProvider urlProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(application, registerUseCase, preferencesStore, cookieHandler, urlProvider));
  }
}
