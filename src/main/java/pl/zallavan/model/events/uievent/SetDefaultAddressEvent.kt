/*
 * Wraps one account address in an event object that can be serialized.
 */
package pl.zallavan.model.events.uievent

import java.io.Serializable

import pl.zallavan.model.entities.account.AccountAddress

class SetDefaultAddressEvent(val address: AccountAddress) : Serializable
