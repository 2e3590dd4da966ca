/*
 * Holds one shop-review notification as Gson reads it from JSON, naming the order and shop it
 * concerns. Notifications filters a list of these by the nested order's id and state.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationsShopReview implements Serializable {

    @SerializedName("NotificationId")
    public String notificationId;

    @SerializedName("SurveyUrl")
    public String surveyUrl;

    @SerializedName("Order")
    public Order order;

    @SerializedName("Shop")
    public ShopBasic shop;

    public NotificationsShopReview(final String notificationId, final String surveyUrl,
        final Order order, final ShopBasic shop) {

        this.notificationId = notificationId;
        this.surveyUrl = surveyUrl;
        this.order = order;
        this.shop = shop;
    }

    /**
     * Only the order id and state are carried. Notifications matches the id against an order GUID
     * and compares orderState with AccountOrder.State values.
     */
    public static class Order implements Serializable {

        @SerializedName("Id")
        public String id;

        /**
         * A plain int, so a JSON object without this key leaves it at 0.
         */
        @SerializedName("OrderState")
        public int orderState;

        public Order(final String id, final int orderState) {
            this.id = id;
            this.orderState = orderState;
        }
    }
}
