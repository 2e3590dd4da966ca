/*
 * Event with a final fromAPI flag and an error field that is not final, so it can be replaced
 * after construction.
 */
package pl.zallavan.model.events.uievent;

public class PostMainScreenDataEvent {

    public final boolean fromAPI;
    public Exception error;

    public PostMainScreenDataEvent(boolean isFromAPI, Exception exception) {
        this.fromAPI = isFromAPI;
        this.error = exception;
    }
}
