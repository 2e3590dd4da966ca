/*
 * Serializable arguments for picking payment and delivery: the list of DeliveryMethod options, the
 * basket items, the current method id and a selected point id. All four are taken as-is from the
 * constructor.
 */
package pl.zallavan.model.events.bundles;

import java.io.Serializable;
import java.util.List;

import pl.zallavan.model.entities.DeliveryMethod;
import pl.zallavan.model.entities.basket.BasketItem;

public class PaymentAndDeliveryBundle implements Serializable {

    /**
     * Only the reference is final; the list is stored as passed, so its contents can still change.
     */
    final public List<DeliveryMethod> deliveryMethodsList;
    public BasketItem[] items;
    public int currentMethodId;
    public long selectedPointId;

    public PaymentAndDeliveryBundle(List<DeliveryMethod> deliveryMethodsList, BasketItem[] itemsArray, int currentMethodId, long selectedPointId) {
        this.deliveryMethodsList = deliveryMethodsList;
        this.items = itemsArray;
        this.currentMethodId = currentMethodId;
        this.selectedPointId = selectedPointId;
    }
}
