/*
 * Marker event with an explicit empty constructor and no data.
 */
package pl.zallavan.model.events.uievent;

public final class ScrollToTopEvent {
    public ScrollToTopEvent() {
    }
}
