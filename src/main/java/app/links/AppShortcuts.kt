/*
 * Publishes four launcher shortcuts (basket, scanner, favourites and loyalty cards), each opening
 * WebViewActivity with ACTION_VIEW, a target Uri from UrlProvider and an "analytics_event" extra
 * naming the shortcut. The targets are resolved from the current environment when
 * publishDynamicShortcuts runs. After the environment changes, the shortcuts keep their old
 * targets until the method is called again.
 */
package app.links

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import pl.zallavan.R
import pl.zallavan.lite.WebViewActivity

class AppShortcuts(private val urlProvider: UrlProvider) {
    fun publishDynamicShortcuts(context: Context){
        // getSystemService can return null here; the safe call at the end then skips publishing
        // without raising an error.
        val shortcutManager = context.getSystemService(ShortcutManager::class.java)
        val basketShortcut = ShortcutInfo.Builder(context, SHORTCUT_ID_BASKET)
            .setShortLabel(context.getString(R.string.shortcut_basket_description))
            .setIcon(Icon.createWithResource(context, R.drawable.ic_cart_orange))
            .setIntent(Intent(context, WebViewActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                data = urlProvider.getBasketUrl()
                // The extra value is the same string as the shortcut id, so analytics records
                // which shortcut was tapped.
                putExtra("analytics_event", ANALYTICS_SHORTCUT_BASKET)
            })
            .build()

        val scanShortcut = ShortcutInfo.Builder(context, SHORTCUT_ID_SCAN)
            .setShortLabel(context.getString(R.string.shortcut_scanner_description))
            .setIcon(Icon.createWithResource(context, R.drawable.ic_scanner_barcode_orange))
            .setIntent(Intent(context, WebViewActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                data = urlProvider.getScannerUri()
                putExtra("analytics_event", ANALYTICS_SHORTCUT_SCAN)
            })
            .build()

        val myFavouritesShortcut = ShortcutInfo.Builder(context, SHORTCUT_ID_FAVOURITES)
            .setShortLabel(context.getString(R.string.shortcut_favourites_description))
            .setIcon(Icon.createWithResource(context, R.drawable.ic_favourites_orange))
            .setIntent(Intent(context, WebViewActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                data = urlProvider.getWishListsUrl()
                putExtra("analytics_event", ANALYTICS_SHORTCUT_FAVOURITES)
            })
            .build()

        val myLoyaltyCardsShortcut = ShortcutInfo.Builder(context, SHORTCUT_ID_LOYALTY_CARDS)
            .setShortLabel(context.getString(R.string.shortcut_loyalty_cards_description))
            .setIcon(Icon.createWithResource(context, R.drawable.ic_card_orange))
            .setIntent(Intent(context, WebViewActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                data = urlProvider.getLoyaltyCardsUrl()
                putExtra("analytics_event", ANALYTICS_SHORTCUT_LOYALTY_CARDS)
            })
            .build()

        // Assigning dynamicShortcuts replaces the whole published set, so any earlier dynamic
        // shortcut whose id is not in this list is removed, and a shortcut with the same id is
        // overwritten.
        shortcutManager?.dynamicShortcuts = listOf(basketShortcut, scanShortcut, myFavouritesShortcut, myLoyaltyCardsShortcut)
    }

    companion object {
        private const val SHORTCUT_ID_BASKET = "shortcut_basket"
        private const val SHORTCUT_ID_SCAN = "shortcut_scan"
        private const val SHORTCUT_ID_FAVOURITES = "shortcut_favourites"
        private const val SHORTCUT_ID_LOYALTY_CARDS = "shortcut_loyalty_cards"
        private const val ANALYTICS_SHORTCUT_BASKET = "shortcut_basket"
        private const val ANALYTICS_SHORTCUT_SCAN = "shortcut_scan"
        private const val ANALYTICS_SHORTCUT_FAVOURITES = "shortcut_favourites"
        private const val ANALYTICS_SHORTCUT_LOYALTY_CARDS = "shortcut_loyalty_cards"
    }
}
