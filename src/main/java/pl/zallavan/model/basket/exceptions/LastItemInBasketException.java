/*
 * Basket exception with a fixed message about removing the last basket item.
 */
package pl.zallavan.model.basket.exceptions;

public final class LastItemInBasketException extends BasketException {
    public LastItemInBasketException() {
        super("You cannot remove last item from a basket with this method");
    }
}
