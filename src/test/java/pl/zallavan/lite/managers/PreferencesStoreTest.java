/*
 * Checks that a stored list of shopping carts reads back equal to the one saved, and that saving
 * null reads back as null.
 */
package pl.zallavan.lite.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.zallavan.model.entities.ShoppingCart;

@RunWith(RobolectricTestRunner.class)
public class PreferencesStoreTest {

    @Test
    public void storedCartsReadBack() {
        PreferencesStore store = new PreferencesStore(RuntimeEnvironment.getApplication());
        List<ShoppingCart> carts = List.of(new ShoppingCart(7, "Sklep", null, true, Collections.emptyList()));
        store.setShoppingCartList(carts);
        // List equality compares the carts element by element, so this passes only if each
        // ShoppingCart read back equals the one saved.
        assertEquals(carts, store.getShoppingCartList());
        store.setShoppingCartList(null);
        // Saving null clears the value, and it reads back as null rather than an empty list.
        assertNull(store.getShoppingCartList());
    }
}
