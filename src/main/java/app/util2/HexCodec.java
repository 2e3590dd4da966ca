/*
 * Converts one hexadecimal character of either case to its value 0 to 15, throwing
 * IllegalArgumentException for any other character.
 */
package app.util2;

public final class HexCodec {
   public static final int toHexValue(char ch) {
      return decodeHexDigit(ch);
   }

   private static final int decodeHexDigit(char ch) {
      if ('0' <= ch && ch < ':') {
         return ch - 48;
      } else if ('a' <= ch && ch < 'g') {
         // 'a' is 97, so 97 - 87 gives 10, and 'f' gives 15.
         return ch - 87;
      } else if ('A' <= ch && ch < 'G') {
         return ch - 55;
      } else {
         throw new IllegalArgumentException("Unexpected hex digit: " + ch);
      }
   }
}
