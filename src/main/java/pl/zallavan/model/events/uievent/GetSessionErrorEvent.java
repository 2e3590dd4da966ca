/*
 * Event carrying a single int error code, fixed at construction and read through getErrorCode.
 */
package pl.zallavan.model.events.uievent;

public final class GetSessionErrorEvent {

    private final int errorCode;

    public GetSessionErrorEvent(int errorCode) {
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }
}
