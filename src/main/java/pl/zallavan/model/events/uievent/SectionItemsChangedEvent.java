/*
 * Event carrying one int position, fixed at construction and read through getPosition.
 */
package pl.zallavan.model.events.uievent;

public final class SectionItemsChangedEvent {

    private final int position;

    public SectionItemsChangedEvent(int position) {
        this.position = position;
    }

    public final int getPosition() {
        return this.position;
    }
}
