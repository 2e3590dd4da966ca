/*
 * Marker event with no fields; only its type carries meaning.
 */
package pl.zallavan.model.events.uievent;

public class RefreshFiltersEvent {
}
