/*
 * Feeds WebViewClient and WebChromeClient callbacks straight into the clients WebViewActivity
 * installed, then checks the visible views, page loads, download requests and file chooser
 * callbacks. Errors go through two stages: the first main-frame failure hides the page and retries
 * after a short delay, and a further failure for the same URL shows the error screen, with its
 * text chosen by error code. Progress, pull-to-refresh, the download listener and
 * onShowFileChooser are each driven directly, and their results are read from views,
 * ShadowDownloadManager or the callback lists.
 */
package pl.zallavan.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.zallavan.lite.MainScreen.launch;
import static pl.zallavan.lite.MainScreen.loadedUrl;
import static pl.zallavan.lite.MainScreen.request;
import static pl.zallavan.lite.MainScreen.webView;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import pl.zallavan.R;
import testing.ShopApi;

/** What the main screen does with the WebView's page events: errors, progress, pull-to-refresh, downloads, uploads. */
@RunWith(RobolectricTestRunner.class)
public class WebViewPageTest {
    private static final String SITE = "https://www.shop.example";

    @BeforeClass
    public static void api() throws Exception {
        ShopApi.server();
    }

    /**
     * A minimal WebResourceError: only the code and a description are set.
     */
    private static WebResourceError error(int code) {
        return new WebResourceError() {
            @Override public int getErrorCode() { return code; }
            @Override public CharSequence getDescription() { return "net::ERR " + code; }
        };
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void mainFrameErrorsRetryOnceThenShowTheirScreen() {
        WebViewActivity activity = launch().get();
        WebView webView = webView(activity);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        View page = activity.findViewById(R.id.webview_layout);
        View errorScreen = activity.findViewById(R.id.no_connection_layout);

        // An error for a subresource (not the main frame) leaves the page visible.
        client.onReceivedError(webView, request(SITE + "/logo.png", false), error(WebViewClient.ERROR_HOST_LOOKUP));
        assertEquals(View.VISIBLE, page.getVisibility());

        // The first main-frame failure hides the page without showing the error screen yet; after
        // 200 ms of idling, the same URL has been loaded again.
        client.onReceivedError(webView, request(SITE + "/p/1", true), error(WebViewClient.ERROR_CONNECT));
        assertEquals(View.GONE, page.getVisibility());
        assertEquals(View.GONE, errorScreen.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(SITE + "/p/1", loadedUrl(activity));

        // A second failure for the same URL shows the error screen. An SSL handshake error is not
        // a connection error, so the message is unknown_error and the button goes to the main
        // page, which loads SITE.
        client.onReceivedError(webView, request(SITE + "/p/1", true), error(WebViewClient.ERROR_FAILED_SSL_HANDSHAKE));
        MainScreen.idle();
        assertEquals(View.VISIBLE, errorScreen.getVisibility());
        assertEquals(activity.getString(R.string.unknown_error), text(activity, R.id.error_message));
        assertEquals(activity.getString(R.string.main_page), text(activity, R.id.error_button));
        activity.findViewById(R.id.error_button).performClick();
        assertEquals(SITE, loadedUrl(activity));

        // /p/2 is a new URL, so the SSL error uses up its one retry and the next error shows the
        // screen. Each connection-type code must then give connection_error and a try-again
        // button.
        for (int code : new int[] {WebViewClient.ERROR_HOST_LOOKUP, WebViewClient.ERROR_CONNECT, WebViewClient.ERROR_IO, WebViewClient.ERROR_TIMEOUT}) {
            client.onReceivedError(webView, request(SITE + "/p/2", true), error(WebViewClient.ERROR_FAILED_SSL_HANDSHAKE));
            client.onReceivedError(webView, request(SITE + "/p/2", true), error(code));
            MainScreen.idle();
            assertEquals(activity.getString(R.string.connection_error), text(activity, R.id.error_message));
            assertEquals(activity.getString(R.string.try_again), text(activity, R.id.error_button));
        }
        // Try-again reloads the page once and turns on the swipe layout's refreshing spinner.
        int reloads = shadowOf(webView).getReloadInvocations();
        activity.findViewById(R.id.error_button).performClick();
        assertEquals(reloads + 1, shadowOf(webView).getReloadInvocations());
        assertTrue(((SwipeRefreshLayout) activity.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
    }

    @Test
    public void progressAndPullToRefreshOnlyAtTheTopOfPagesThatAllowIt() {
        WebViewActivity activity = launch().get();
        WebView webView = webView(activity);
        ShadowWebView shadow = shadowOf(webView);
        LinearProgressIndicator progress = activity.findViewById(R.id.progress_bar);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh_layout);

        // A progress value of 40 shows the bar at 40.
        shadow.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());

        shadow.getWebViewClient().onPageFinished(webView, SITE);
        // When a page finishes, the screen asks the page whether it contains a .no-pull-to-refresh
        // element.
        assertEquals("document.querySelector('.no-pull-to-refresh') ? true : false;", shadow.getLastEvaluatedJavascript());
        // The answer "false" means pull-to-refresh is allowed; one second of idling lets the
        // progress bar hide.
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue("false");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, progress.getVisibility());
        // Pull-to-refresh is enabled only while the page is scrolled to the very top.
        webView.scrollTo(0, 300);
        assertFalse(swipe.isEnabled());
        webView.scrollTo(0, 0);
        assertTrue(swipe.isEnabled());

        shadow.getWebViewClient().onPageFinished(webView, SITE + "/mapa");
        // The answer "true" keeps pull-to-refresh off even at the top of the page.
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue("true");
        webView.scrollTo(0, 300);
        webView.scrollTo(0, 0);
        assertFalse(swipe.isEnabled());
    }

    @Test
    public void downloadIsQueuedWithItsFileNameAndAToast() {
        WebViewActivity activity = launch().get();
        // The arguments are the URL, user agent, content disposition, MIME type and a content
        // length of 2048.
        shadowOf(webView(activity)).getDownloadListener().onDownloadStart(
                SITE + "/faktura/123", "Mozilla/5.0 Android_HybridZallavan", "attachment; filename=\"faktura-123.pdf\"", "application/pdf", 2048);

        ShadowDownloadManager downloads = shadowOf(activity.getSystemService(DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(Uri.parse(SITE + "/faktura/123"), request.getUri());
        // The file name is taken from the quoted filename in the content disposition and used as
        // the request title.
        assertEquals("faktura-123.pdf", request.getTitle().toString());
        assertEquals("application/pdf", request.getMimeType().toString());
        // The WebView's user agent is sent as the only request header.
        assertEquals(Collections.singletonList(Pair.create("User-Agent", "Mozilla/5.0 Android_HybridZallavan")), request.getRequestHeaders());
        // The file goes to the public Downloads directory under the same name.
        assertTrue(request.getDestination().getPath().endsWith(Environment.DIRECTORY_DOWNLOADS + "/faktura-123.pdf"));
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, request.getNotificationVisibility());
        assertEquals(activity.getString(R.string.downloading) + " faktura-123.pdf", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fileChooserKeepsOnePendingRequestAndAnswersItOnce() {
        WebViewActivity activity = launch().get();
        WebView webView = webView(activity);
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        // Parameters for a single-file image chooser; the screen starts the intent these create.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
        };
        List<Uri[]> first = new ArrayList<>();
        List<Uri[]> second = new ArrayList<>();

        MainScreen.started(activity);
        // Returning true means the screen handles the request; it starts a chooser for a result.
        assertTrue(chrome.onShowFileChooser(webView, first::add, params));
        Intent firstChooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(chrome.onShowFileChooser(webView, second::add, params));
        Intent secondChooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A second request answers the pending first one with null, exactly once, before replacing
        // it.
        assertEquals(1, first.size());
        assertNull(first.get(0));
        assertEquals(Intent.ACTION_GET_CONTENT, secondChooser.getAction());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Results arrive out of order: the second chooser's result goes to the second callback,
        // and the stale first result reaches no one, so both lists keep one entry each.
        shadowOf(activity).receiveResult(secondChooser, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(activity).receiveResult(firstChooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(1, first.size());
        assertEquals(1, second.size());
        assertEquals(1, second.get(0).length);
        assertEquals(picked, second.get(0)[0]);
    }
}
