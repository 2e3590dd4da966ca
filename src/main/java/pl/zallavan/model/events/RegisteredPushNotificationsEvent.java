/*
 * Marker event without fields; only its type carries meaning to subscribers.
 */
package pl.zallavan.model.events;

public class RegisteredPushNotificationsEvent {
}
