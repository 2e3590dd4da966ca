/*
 * Event that carries an exception, built from either an Exception or any Throwable.
 */
package pl.zallavan.model.events

class CrashlyticsEvent {
    val exception: Exception

    /**
     * Wraps the throwable as the cause of a new Exception, so Errors fit the exception field too.
     */
    constructor(throwable: Throwable) {
        exception = Exception(throwable)
    }

    constructor(exception: Exception) {
        this.exception = exception
    }
}
