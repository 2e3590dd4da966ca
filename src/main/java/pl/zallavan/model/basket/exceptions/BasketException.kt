package pl.zallavan.model.basket.exceptions

/**
 * Subclasses must supply the message, because this abstract base cannot be thrown directly.
 */
abstract class BasketException(string: String) : Exception(string)
