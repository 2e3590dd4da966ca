/*
 * Robolectric tests of UrlProvider's host and link rules for each environment. setUp builds one
 * EnvironmentProvider starting at "0" over real SharedPreferences and one UrlProvider over it. The
 * tests change the environment after the UrlProvider is built and get new hosts, so UrlProvider
 * reads the environment on every call.
 */
package app.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UrlProviderTest {
    private EnvironmentProvider environment;
    private UrlProvider urls;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        environment = new EnvironmentProvider("0", context.getSharedPreferences("environment_preferences", Context.MODE_PRIVATE));
        urls = new UrlProvider(environment, null);
    }

    @Test
    public void prodHostsAndLinks() {
        assertEquals("https://www.shop.example", urls.getSiteUrl().toString());
        assertTrue(urls.isZallavanHost(Uri.parse("https://koszyk.shop.example/x")));
        // Under prod, an int-environment host is not one of the shop's own, while under int (next
        // test) prod hosts are accepted too.
        assertFalse(urls.isZallavanHost(Uri.parse("https://pl.int.shop-test.example/")));
        assertTrue(urls.isOfferLink(Uri.parse("https://www.shop.example/Click/Offer/?id=1")));
        // The same offer path with ot=bb is rejected, and a foreign host with the offer path is
        // rejected, yet an uppercase .PDF path on any host counts as an offer link.
        assertFalse(urls.isOfferLink(Uri.parse("https://www.shop.example/Click/Offer/?id=1&ot=bb")));
        assertFalse(urls.isOfferLink(Uri.parse("https://other.example/Click/Offer/")));
        assertTrue(urls.isOfferLink(Uri.parse("https://other.example/terms.PDF")));
        assertTrue(urls.isSameSiteLink(Uri.parse("https://www.shop.example/?a=1")));
        // stripQueryValues keeps each parameter name and empties its value, so a=1&b=2 becomes
        // a=&b=.
        assertEquals("https://www.shop.example/x?a=&b=", urls.stripQueryValues(Uri.parse("https://www.shop.example/x?a=1&b=2")).toString());
        // A relative return_url in the app's login deep link resolves against the site URL, so
        // "cart" becomes the site's /cart path.
        assertEquals("https://www.shop.example/cart", urls.getReturnUrl(Uri.parse("shopapp://login-google?return_url=cart")));
    }

    @Test
    public void intAcceptsProdHostsAndOtherNamesAreDev() {
        // Padding and upper case are accepted: " INT " selects the int environment.
        environment.setEnvironment(" INT ");
        assertEquals("https://pl.int.shop-test.example", urls.getSiteUrl().toString());
        assertTrue(urls.isZallavanHost(Uri.parse("https://pl.int.shop-test.example/")));
        assertTrue(urls.isZallavanHost(Uri.parse("https://www.shop.example/")));
        // The id "12" also means int, checked here through the account host.
        environment.setEnvironment("12");
        assertEquals("https://konto.int.shop-test.example", urls.getAccountUrl().toString());
        // A name other than the prod and int ids gives a dev host, and any host under the dev
        // domain then counts as the shop's own.
        environment.setEnvironment("mobidick2");
        assertEquals("https://ha-pl-frontend.query.mobidick2.c-dev.example", urls.getSiteUrl().toString());
        assertTrue(urls.isZallavanHost(Uri.parse("https://x.c-dev.example/")));
    }
}
