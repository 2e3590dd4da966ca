/*
 * Parses a UTC timestamp while the default zone is Europe/Warsaw and expects the UTC instant. The
 * fraction .650000 is dropped, so the millis end in 000. The previous default zone is restored
 * afterwards.
 */
package pl.zallavan.model.utils;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.TimeZone;
import org.junit.Test;

public class DateParserTest {
    @Test
    public void utcMarkerIsKeptOutsideUtc() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Warsaw"));
        try {
            // 2017-03-21T14:56:08Z
            assertEquals(1490108168000L, DateParser.INSTANCE.parseDate("2017-03-21T14:56:08.650000Z", Locale.US).getTime());
        } finally {
            // Restored in finally because the default time zone is global to the JVM and would
            // otherwise leak into later tests.
            TimeZone.setDefault(zone);
        }
    }
}
