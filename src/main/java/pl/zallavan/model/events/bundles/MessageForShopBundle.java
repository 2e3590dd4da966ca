/*
 * Holds one shop message string in a final field; unlike the other bundles, it is not
 * Serializable.
 */
package pl.zallavan.model.events.bundles;

public class MessageForShopBundle {

    final public String messageForShop;

    public MessageForShopBundle(String messageForShop) {
        this.messageForShop = messageForShop;
    }
}
