/*
 * Basket exception with a fixed message refusing item removal by this method.
 */
package pl.zallavan.model.basket.exceptions;

public final class RemovesItemException extends BasketException {
    public RemovesItemException() {
        super("You cannot remove item with this method");
    }
}
