/*
 * Builds new Polish symbols and a new DecimalFormat on every call, so concurrent calls share no
 * formatter.
 */
package formatting

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Formats prices the Polish way, e.g. 1234.5 and "zł" give "1 234,50 zł".
 */
object PriceFormatter {

    @JvmStatic
    fun format(price: Double, currency: String?): String {
        val symbols = DecimalFormatSymbols(Locale("pl", "PL")).apply {
            groupingSeparator = ' '
            decimalSeparator = ','
        }
        // The pattern keeps at least one integer digit and exactly two decimals, so 0.5 gives
        // "0,50". A null or empty currency gives the bare amount.
        val amount = DecimalFormat("#,##0.00", symbols).format(price)
        return if (currency.isNullOrEmpty()) amount else "$amount $currency"
    }
}
