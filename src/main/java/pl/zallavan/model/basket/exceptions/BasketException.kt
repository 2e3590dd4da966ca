package pl.zallavan.model.basket.exceptions

/**
 * Subclasses must supply the message, because this abstract base cannot be thrown directly.
 */
abstract class BasketException(message: String) : Exception(message)
