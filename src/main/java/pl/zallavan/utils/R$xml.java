/*
 * Holds one XML resource id as an int constant; the class cannot be instantiated.
 */
package pl.zallavan.utils;

public final class R$xml {
    public static final int ad_services_config = 0x7f160000;

    private R$xml() {
    }
}
