/*
 * Round-trips dates through the two Gson date adapters under a fixed US locale and Warsaw time
 * zone, and restores the JVM defaults after each test. One test checks that a 5 PM local time
 * survives serializing and also parses from 12-hour text. The other checks that a Z-suffixed ISO
 * timestamp is read as UTC.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonPrimitive;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The Gson date adapters: the stored carts' DateTypeAdapter and the API's DateDeserializer. */
public class DateAdaptersTest {
    /**
     * Captured when the instance is built, so restore() can put back the JVM-wide defaults that
     * other tests share.
     */
    private final Locale locale = Locale.getDefault();
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void warsaw() {
        // The US locale fixes the month names and the AM/PM markers that the text form below
        // relies on.
        Locale.setDefault(Locale.US);
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Warsaw"));
    }

    @After
    public void restore() {
        Locale.setDefault(locale);
        TimeZone.setDefault(zone);
    }

    @Test
    public void afternoonDatesKeepTheirHour() {
        DateTypeAdapter adapter = new DateTypeAdapter();
        Date afternoon = new Date(1_577_894_400_000L); // 2020-01-01 17:00 in Warsaw
        assertEquals(afternoon, adapter.deserialize(adapter.serialize(afternoon, null, null), null, null));
        // "05:00:00 PM" must be read as 17:00. Reading the hour as 5 would land 12 hours early.
        assertEquals(afternoon, adapter.deserialize(new JsonPrimitive("Jan 01, 2020 05:00:00 PM"), null, null));
    }

    @Test
    public void utcMarkedTimestampIsReadAsUtc() {
        Date date = new DateDeserializer().deserialize(new JsonPrimitive("2020-01-01T16:00:00.000Z"), null, null);
        // 16:00Z is the same instant as the 17:00 Warsaw date above. Reading it in the local zone
        // instead would give 3,600,000 ms less.
        assertEquals(1_577_894_400_000L, date.getTime());
    }
}
