/*
 * Builds an AccountAddress from a one-row MatrixCursor that has both an "email" column and a
 * "userIdEmail" column, and checks that the address email comes from the "email" column.
 */
package pl.zallavan.model.entities.account;

import static org.junit.Assert.assertEquals;

import android.database.MatrixCursor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An address read from a database row. */
@RunWith(RobolectricTestRunner.class)
public class AccountAddressTest {
    @Test
    public void rowKeepsTheAddressEmail() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "city", "country", "email", "firstName",
                "phone", "postCode", "street", "surname", "userIdEmail"});
        cursor.addRow(new Object[] {5L, "Kraków", "PL", "home@example.com", "Anna", "123", "30-001", "Long 1",
                "Nowak", "login@example.com"});
        // A new cursor is positioned before its first row, so it has to be moved before the
        // constructor reads from it.
        cursor.moveToFirst();
        assertEquals("home@example.com", new AccountAddress(cursor).email);
    }
}
