/*
 * Starts its own ShopApiServer whose data marks migration as required and points the app at it
 * through the zallavan.api.url system property. It then checks the dialog shown at launch and the
 * page its positive button opens. The property is set before the activity launches and put back
 * after the class, so other test classes reach their own server.
 */
package pl.zallavan.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import stub.ShopApiServer;

/**
 * The app migration check at start, against a stand-in whose data asks this app's
 * users to move to the new app.
 */
@RunWith(RobolectricTestRunner.class)
public class MigrationPromptTest {
    private static ShopApiServer api;
    private static String previousApiUrl;

    @BeforeClass
    public static void startApiThatAsksForMigration() throws Exception {
        // Reads the default data file and changes only the migration flag, so every other response
        // matches the default data.
        JsonObject data = JsonParser.parseString(
                new String(Files.readAllBytes(ShopApiServer.DEFAULT_DATA), StandardCharsets.UTF_8)).getAsJsonObject();
        data.getAsJsonObject("migration").addProperty("IsMigrationRequired", true);
        Path file = Files.createTempFile("shop-migration", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        api = ShopApiServer.launch(0, file);
        // Saved so that stopApi can restore the previous value, or clear the property when none
        // was set.
        previousApiUrl = System.getProperty("zallavan.api.url");
        System.setProperty("zallavan.api.url", api.baseUrl());
    }

    @AfterClass
    public static void stopApi() {
        api.stop();
        if (previousApiUrl == null) System.clearProperty("zallavan.api.url");
        else System.setProperty("zallavan.api.url", previousApiUrl);
    }

    @Test
    public void promptShownAtStartOpensTheNewAppsPage() throws Exception {
        WebViewActivity activity = MainScreen.launch().get();
        // The dialog appears only after the migration check's reply, so the looper runs until a
        // dialog exists.
        MainScreen.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals("Ta wersja aplikacji nie będzie dłużej rozwijana. Zainstaluj nową aplikację.",
                shadowOf(prompt).getMessage().toString());

        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Other intents may have been started at launch; only the first ACTION_VIEW intent is
        // checked, and orElseThrow fails the test if the button opened none.
        Intent opened = MainScreen.started(activity).stream()
                .filter(intent -> Intent.ACTION_VIEW.equals(intent.getAction())).findFirst().orElseThrow();
        assertEquals("https://www.shop.example/aplikacja", opened.getDataString());
        // Clicking the button leaves the dialog showing.
        assertTrue("the prompt stays until the user moves", prompt.isShowing());
    }
}
