/*
 * Serializable event holding only a URL. The Exception passed to the constructor is not kept, so
 * getUrl is the only data it carries.
 */
package pl.zallavan.model.events;

import java.io.Serializable;

public final class InspirationsEvent implements Serializable {

    private final String url;

    public InspirationsEvent(String url, Exception e) {
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }
}
