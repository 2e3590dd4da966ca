/*
 * Holds one compile-time constant ID for an XML resource, 0x7f160000.
 */
package pl.zallavan.abuse;

public final class R$xml {
    public static final int ad_services_config = 0x7f160000;

    private R$xml() {
    }
}
