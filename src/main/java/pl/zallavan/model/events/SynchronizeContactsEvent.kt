/*
 * Event whose flag says whether contacts should be synchronized.
 */
package pl.zallavan.model.events

data class SynchronizeContactsEvent(val synchronize : Boolean)
