/*
 * Drives the page's Google Pay bridges on a WebViewActivity hosted by Robolectric. It checks the
 * script the app evaluates back into the page, the payment sheet request handed to PaymentsClient,
 * and the requests logged by the shared ShopApiServer. Each test launches a fresh activity and
 * resets the static PaymentsClient before and after. It sets the wallet's answer (token, ready
 * flag) before calling a bridge. The server and its request log live for the whole class, so every
 * count is taken relative to a baseline read at the start of the test.
 */
package pl.zallavan.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import app.webbridge.PaymentBridge;
import app.webbridge.WalletBridge;
import com.facebook.internal.FacebookInitProvider;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.gson.JsonParser;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import pl.zallavan.R;
import stub.ShopApiServer;
import testing.MainLooper;

/** Google Pay from the page (TokenPaymentInterface, GPayWalletInterface) and its answers to the page. */
@RunWith(RobolectricTestRunner.class)
public class GooglePayTest {
    /**
     * The exact scripts the app evaluates to report an outcome; pay() returns the last evaluated
     * script, so an equality check covers both the method and its argument.
     */
    private static final String PAID = "window.TokenPaymentResultInterface.paymentFinished(true);";
    private static final String NOT_PAID = "window.TokenPaymentResultInterface.paymentFinished(false);";
    private static ShopApiServer api;
    private WebView webView;

    @BeforeClass
    public static void startApi() throws Exception {
        // Started once for the class; its log of recorded requests keeps growing across tests.
        api = testing.ShopApi.server();
    }

    @Before
    public void launch() {
        // Clears the token, the ready flag and the last sheet request left by an earlier test, so
        // each test starts from the default wallet, which closes the sheet without paying.
        PaymentsClient.resetForTest();
        // The host's part: Android creates the manifest's providers (the Facebook SDK's init provider,
        // which onActivityResult's request-code check needs) at process start; Robolectric does not.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "pl.zallavan.FacebookInitProvider");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // Runs the start's queued main-thread work before the WebView is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        webView = activity.findViewById(R.id.webview);
    }

    @After
    public void resetWallet() {
        // The wallet state is static and outlives the activity, so it is reset again after each
        // test.
        PaymentsClient.resetForTest();
    }

    /** The page asks to pay transaction tx-1001 (stubs/data/shop.json) and waits for the script the app sends back. */
    private String pay(String transactionId) {
        // Makes a plain comment the last evaluated script. Without it, awaitScript would match at
        // once on the result script of an earlier pay call in the same test.
        webView.evaluateJavascript("/* before createPayment */", null);
        ((PaymentBridge) shadowOf(webView).getJavascriptInterface("TokenPaymentInterface")).createPayment(transactionId);
        awaitScript("window.TokenPaymentResultInterface.");
        // For a confirmed payment this is PAID.
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    private void awaitScript(String prefix) {
        // String.valueOf turns a null last script into "null", so the wait keeps polling instead
        // of throwing before any script has been evaluated.
        await(() -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).startsWith(prefix));
    }

    /** Runs the main looper while the API stand-in answers on the IO threads. */
    private static void await(BooleanSupplier done) {
        MainLooper.idleUntil(done);
    }

    @Test
    public void paymentPaidThroughWalletIsConfirmedAndPageToldTrueOnceOnly() {
        PaymentsClient.setPaymentTokenForTest("gpay+token/1=");
        // Taken as a baseline because an earlier test may already have confirmed pay-1001 on the
        // shared server.
        int confirmsBefore = api.requestsTo("v1/payments/pay-1001/confirm").size();

        assertEquals(PAID, pay("tx-1001"));
        // The sheet request is JSON text, so the gateway, merchant and amount fields are checked
        // as substrings.
        String sheet = PaymentsClient.getLastPaymentDataRequestForTest();
        assertTrue(sheet, sheet.contains("\"gatewayMerchantId\":\"pos-shop-example\"") && sheet.contains("\"gateway\":\"payu\"")
                && sheet.contains("\"totalPrice\":\"114.49\"") && sheet.contains("\"merchantName\":\"Shop Example\""));
        List<ShopApiServer.Recorded> confirms = api.requestsTo("v1/payments/pay-1001/confirm");
        assertEquals(confirmsBefore + 1, confirms.size());
        // The confirm body is JSON whose PaymentData field carries the wallet token exactly as the
        // wallet gave it.
        assertEquals("gpay+token/1=", JsonParser.parseString(confirms.get(confirmsBefore).body).getAsJsonObject().get("PaymentData").getAsString());

        // The same payment paid again: the API refuses a second confirmation.
        assertEquals(NOT_PAID, pay("tx-1001"));
        // The second call still sends a confirm (baseline + 2), but the server refuses it and the
        // page is told false.
        assertEquals(confirmsBefore + 2, api.requestsTo("v1/payments/pay-1001/confirm").size());
    }

    @Test
    public void unpaidOrUnknownPaymentTellsPageFalseWithoutConfirming() {
        int confirmsBefore = api.requestsTo("v1/payments/pay-1001/confirm").size();

        // Default wallet stand-in: the user closes the sheet without paying.
        assertEquals(NOT_PAID, pay("tx-1001"));
        // Even with no payment, the sheet was requested; the unknown transaction below never gets
        // that far.
        assertTrue(PaymentsClient.getLastPaymentDataRequestForTest() != null);

        // A transaction the API does not know (404): no sheet at all.
        PaymentsClient.resetForTest();
        PaymentsClient.setPaymentTokenForTest("gpay-token-2");
        assertEquals(NOT_PAID, pay("tx-unknown"));
        assertNull(PaymentsClient.getLastPaymentDataRequestForTest());
        // The first recorded request to the unknown transaction's path carries status 404.
        assertEquals(404, api.requestsTo("v1/payments/tx-unknown").get(0).status);

        // Neither case reached the confirm endpoint.
        assertEquals(confirmsBefore, api.requestsTo("v1/payments/pay-1001/confirm").size());
    }

    @Test
    public void walletCheckTellsPageWhetherWalletIsReady() {
        int reportsBefore = statusReports().size();
        WalletBridge wallet = (WalletBridge) shadowOf(webView).getJavascriptInterface("GPayWalletInterface");
        // The first check runs with the ready flag still false from the reset in launch().
        wallet.isGPayWalletAvailable();
        awaitScript("window.GPayWalletResultInterface.");
        assertEquals("window.GPayWalletResultInterface.setGPayWalletAvailable(false);", shadowOf(webView).getLastEvaluatedJavascript());

        PaymentsClient.setReadyToPayForTest(true);
        wallet.isGPayWalletAvailable();
        // Waits on the full "(true)" prefix, because the earlier false script would already
        // satisfy the bare interface prefix.
        awaitScript("window.GPayWalletResultInterface.setGPayWalletAvailable(true)");
        assertEquals("window.GPayWalletResultInterface.setGPayWalletAvailable(true);", shadowOf(webView).getLastEvaluatedJavascript());

        // Each check's status goes to the API as a nonfatal event.
        await(() -> statusReports().size() >= reportsBefore + 2);
        // Only the reports from this test are joined into one string; their order is not checked.
        String reports = statusReports().subList(reportsBefore, statusReports().size()).toString();
        assertTrue(reports, reports.contains("\"Extra\":\"NOT_READY\"") && reports.contains("\"Extra\":\"SUCCESS\""));
    }

    private static List<String> statusReports() {
        // Selects the nonfatal events by their body text, because that endpoint may also receive
        // other kinds of event.
        return api.requestsTo("v1/events/nonfatal").stream().map(r -> r.body)
                .filter(body -> body.contains("GooglePayVerificationStatus")).collect(Collectors.toList());
    }
}
