/*
 * Drives DebugPanelActivity by clicking its views and checks what each control changes for the
 * rest of the app. The environment switches change the site URL that a fresh main screen loads.
 * The URL editor changes where API calls go. The cache button empties the panel's OkHttp cache.
 * The API URL override is stored in a way that outlives each test, so it is reset after every
 * test, and the system property that sets the API URL is restored for later tests.
 */
package pl.zallavan.lite.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import app.di3.StorageModule;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.zallavan.R;
import pl.zallavan.lite.Application;
import pl.zallavan.lite.WebViewActivity;
import stub.ShopApiServer;
import testing.ShopApi;
import testing.MainLooper;

@RunWith(RobolectricTestRunner.class)
public class DebugPanelTest {

    @BeforeClass
    public static void api() throws Exception {
        ShopApi.server();
    }

    @After
    public void clearOverride() {
        // Clears the override after every test, so later tests talk to the default API again.
        StorageModule.setApiUrlOverride(RuntimeEnvironment.getApplication(), null);
    }

    private static DebugPanelActivity panel() {
        return Robolectric.buildActivity(DebugPanelActivity.class).setup().get();
    }

    /**
     * Starts the main screen the way a launcher would, idles the main looper so the start page
     * loads, and returns the URL the WebView last loaded.
     */
    private static String siteUrlLoadedByMainScreen() {
        WebViewActivity main = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((WebView) main.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void environmentSwitchChangesTheSiteUrl() {
        DebugPanelActivity panel = panel();
        panel.findViewById(R.id.rb_int).performClick();
        // The int radio button selects the int environment, and a freshly launched main screen
        // picks up its site URL.
        assertEquals("https://pl.int.shop-test.example", siteUrlLoadedByMainScreen());

        panel.findViewById(R.id.rb_other).performClick();
        ((EditText) panel.findViewById(R.id.et_env_other)).setText("mobidick7");
        panel.findViewById(R.id.btn_apply_env_other).performClick();
        // The name typed for the other environment appears as part of the host in the site URL.
        assertEquals("https://ha-pl-frontend.query.mobidick7.c-dev.example", siteUrlLoadedByMainScreen());
    }

    @Test
    public void editedUrlIsWhereApiCallsGo() throws Exception {
        ShopApiServer first = ShopApiServer.current();
        // Port 0 lets the system pick a free port, so this second server does not clash with the
        // shared one.
        ShopApiServer other = ShopApiServer.launch(0, ShopApiServer.DEFAULT_DATA);
        try {
            // Cleared for the test and set back in finally to the shared server's URL, so later
            // tests keep reaching that server.
            System.clearProperty("zallavan.api.url");
            DebugPanelActivity panel = panel();
            // The same button is clicked twice, before and after the text is set: the first click
            // opens the URL for editing and the second applies it.
            panel.findViewById(R.id.btn_edit_url).performClick();
            ((EditText) panel.findViewById(R.id.et_url_value)).setText(other.baseUrl());
            panel.findViewById(R.id.btn_edit_url).performClick();

            ((Application) panel.getApplication()).appComponent.getAppManager().refreshConfig();
            assertTrue(MainLooper.idleUntil(() -> !other.requestsTo("v1/application/config").isEmpty()));
        } finally {
            other.stop();
            System.setProperty("zallavan.api.url", first.baseUrl());
        }
    }

    @Test
    public void clearHttpCacheEmptiesTheClientsCache() throws Exception {
        // A local JDK server on a free loopback port, whose max-age=600 header makes the response
        // cacheable.
        HttpServer cacheable = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        cacheable.createContext("/", exchange -> {
            byte[] body = "cached".getBytes();
            exchange.getResponseHeaders().add("Cache-Control", "max-age=600");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        cacheable.start();
        try {
            DebugPanelActivity panel = panel();
            OkHttpClient client = panel.httpClient;
            String url = "http://127.0.0.1:" + cacheable.getAddress().getPort() + "/page";
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                // The body is read to the end because OkHttp writes a cache entry only once the
                // whole response body has been consumed.
                response.body().string();
            }
            // The cache now holds at least one URL, so the emptiness check below is meaningful.
            assertTrue(client.cache().urls().hasNext());

            panel.findViewById(R.id.btn_clear_cache_http).performClick();
            assertFalse(client.cache().urls().hasNext());
        } finally {
            cacheable.stop(0);
        }
    }
}
