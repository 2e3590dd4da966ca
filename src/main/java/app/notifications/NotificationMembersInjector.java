/*
 * Holds a static setter that writes the PushNotificationManager straight into FCMService's
 * notificationsManager field, with no null check. The class cannot be instantiated.
 */
package app.notifications;

import pl.zallavan.lite.managers.PushNotificationManager;
import pl.zallavan.lite.notifications.FCMService;

/**
 * Sets FCMService's @Inject fields.
 */
public final class NotificationMembersInjector {
  private NotificationMembersInjector() {
  }

  public static void injectNotificationsManager(FCMService instance,
      PushNotificationManager notificationsManager) {
    instance.notificationsManager = notificationsManager;
  }
}
