/*
 * Parses API entities from JSON with a plain Gson and checks the field mapping, the defaults for
 * missing values and the equality rules. Some tests also pass values through roundTrip to make
 * sure what the screens rely on survives Java serialization.
 */
package pl.zallavan.model.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import pl.zallavan.model.models.shop.ShopReviewsStatistics;
import pl.zallavan.model.oldentities.Variant;

/** The API entities as Gson reads them and as Java serialization carries them between screens. */
public class EntitiesTest {
    private final Gson gson = new Gson();

    @SuppressWarnings("unchecked")
    private static <T> T roundTrip(T value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    @Test
    public void productsWithoutTypeAndWithTheSameDataCompareEqual() {
        // The keys are capitalized the way the API sends them, and the JSON has no product type.
        String json = "{\"Id\":7,\"Name\":\"Kettle\",\"ShopsCount\":1,\"MainPhoto\":{\"Small\":\"s.jpg\"},"
                + "\"SingleOffer\":{\"Id\":3},\"BestBasketOffer\":{\"Id\":4,\"Price\":9.5},\"Discount\":{\"DiscountPercent\":10}}";
        Product product = gson.fromJson(json, Product.class);
        assertFalse(product.isHandMade());
        assertTrue(product.shouldShowGoToShopButton());
        // Two separate parses of the same JSON are equal, so equality compares data rather than
        // object identity.
        assertEquals(product, gson.fromJson(json, Product.class));
    }

    @Test
    public void categoriesEqualByIdAndNameFindEachOtherInASet() {
        Set<Category> set = new HashSet<>();
        set.add(new Category("10", "Garden", true, false));
        // The boolean flags differ but the id and name match, so equals and hashCode must ignore
        // the flags for contains to find the object.
        assertTrue(set.contains(new Category("10", "Garden", false, true)));
    }

    @Test
    public void capitalizedKeysAndScoreStatisticsAreRead() {
        ShoppingCartOffer offer = gson.fromJson("{\"OfferId\":1,\"RestrictionType\":\"1\"}", ShoppingCartOffer.class);
        // RestrictionType arrives as the string "1" and is mapped to RESTRICTED.
        assertEquals(ProductRestrictionType.RESTRICTED, offer.getRestrictionType());
        ShopReviewsStatistics statistics = gson.fromJson(
                "{\"ScoreStatistics\":[{\"Score\":5,\"ReviewsCount\":12}]}", ShopReviewsStatistics.class);
        // Each ScoreStatistics entry is read with its own capitalized keys.
        assertEquals(12, statistics.getScoreStatistics().get(0).getReviewsCount());
    }

    @Test
    public void surveyWithoutStateIsHidden() {
        // The JSON has no state, so the survey falls back to HIDDEN.
        assertEquals(AccountShopSurvey.State.HIDDEN, gson.fromJson("{\"ProductId\":1}", AccountOrderSurvey.class).getState());
    }

    @Test
    public void reviewsWithoutOrderAreSkippedAndNotificationsSerialize() throws Exception {
        Notifications notifications = new Notifications();
        notifications.shopReviews = Arrays.asList(
                new NotificationsShopReview("n1", null, new NotificationsShopReview.Order("o1", 1), null),
                new NotificationsShopReview("n2", null, null, null));
        // Of the two reviews only the one with an order is counted, giving 1.
        assertEquals(1, notifications.getShopReviewsNotificationCount(AccountOrder.State.INPROGRESS));
        // The count is still 1 after serialization, so the reviews and their orders survive the
        // round trip.
        assertEquals(1, roundTrip(notifications).getShopReviewsNotificationCount(AccountOrder.State.INPROGRESS));
    }

    @Test
    public void promotedVariantStaysPromotedAfterSerialization() throws Exception {
        Variant variant = gson.fromJson("{\"IsPromoted\":true}", Variant.class);
        // The IsPromoted value read from JSON survives the round trip.
        assertTrue(roundTrip(variant).isPromoted());
    }
}
