package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * Gson-mapped list of pending shop-review notifications. shopReviews is null when the key is
 * absent, so every method handles that case first.
 */
public class Notifications implements Serializable {

    @SerializedName("ShopReviews")
    public List<NotificationsShopReview> shopReviews;

    /**
     * Gets shop reviews guid for specified order passed by argument
     *
     * @param orderGuid guid of order
     * @return List of shop reviews GUID
     */
    public List<String> getShopReviewsGUIDForOrder(String orderGuid) {
        // Always returns a list, never null. It is empty when shopReviews is null or no review
        // belongs to the order.
        final List<String> shopReviewsGUID = new LinkedList<>();
        if (shopReviews != null)
            for (final NotificationsShopReview shopReview : shopReviews)
                if (shopReview.order != null && shopReview.order.id != null)
                    if (shopReview.order.id.equals(orderGuid))
                        shopReviewsGUID.add(shopReview.notificationId);

        return shopReviewsGUID;
    }

    /**
     * ALL counts every review. INPROGRESS and REALIZED count only reviews whose orderState equals
     * that state's int value. Any other state counts 0.
     */
    public int getShopReviewsNotificationCount(AccountOrder.State state) {
        if (shopReviews == null) {
            return 0;
        }

        if (AccountOrder.State.ALL.equals(state)) {
            return shopReviews.size();
        } else {
            int count = 0;
            for (final NotificationsShopReview shopReview : shopReviews) {
                // A review without its order is skipped, as in the GUID list. && binds tighter than
                // ||, so the rest reads as (INPROGRESS and matching) or (REALIZED and matching).
                if (shopReview.order != null && (AccountOrder.State.INPROGRESS.equals(state) && shopReview.order.orderState == AccountOrder.State.INPROGRESS.getValue() ||
                        AccountOrder.State.REALIZED.equals(state) && shopReview.order.orderState == AccountOrder.State.REALIZED.getValue())) {
                    count++;
                }
            }
            return count;
        }
    }

    /**
     * Gets number of shop reviews notification for specified order passed by argument.
     *
     * @param orderGuid guid of order
     * @return Number of shop reviews notification
     */
    public int getShopReviewsNotificationCountForOrder(String orderGuid) {
        // Reviews whose order or order id is null are skipped in the GUID list, so they are never
        // counted here.
        return getShopReviewsGUIDForOrder(orderGuid).size();
    }
}
