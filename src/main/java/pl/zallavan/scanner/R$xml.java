/*
 * Holds int identifiers for two XML resources, as constants only.
 */
package pl.zallavan.scanner;

public final class R$xml {
   public static final int ad_services_config = 2132148224;
   public static final int library_file_paths = 2132148227;

    private R$xml() {
   }
}
