/*
 * Converts calendar fields in the default time zone to epoch milliseconds, and exposes two shared
 * constants, -1 and an empty byte array.
 */
package app.util2;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class DateUtils {
   private static final int NO_VALUE;
   private static final byte[] EMPTY_BYTES;

   static {
      NO_VALUE = -1;
      EMPTY_BYTES = new byte[0];
   }

   public static final long toEpochMillis(int year, int month, int dayOfMonth, int hour, int min, int sec) {
      Calendar cal = new GregorianCalendar();
      // set(year..sec) leaves MILLISECOND at the current time's value.
      cal.set(Calendar.MILLISECOND, 0);
      // Callers pass months counted from 1 while Calendar counts from 0: March as 3 becomes 2.
      month--;
      cal.set(year, month, dayOfMonth, hour, min, sec);
      return cal.getTime().getTime();
   }

   public static final int getNoValue() {
      return NO_VALUE;
   }

   /**
    * Every call returns the same array instance.
    */
   public static final byte[] getEmptyBytes() {
      return EMPTY_BYTES;
   }
}
