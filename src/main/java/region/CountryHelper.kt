/*
 * Builds a default Country on each call, so the answer is always true.
 */
package region

object CountryHelper {
    /**
     * Whether the app runs for its home market (the market of a no-arg [Country]).
     */
    @JvmStatic
    fun isHomeMarket(): Boolean = Country().isHomeMarket()
}
