/*
 * Checks when ConsentsManager sends the consent cookie to the consents endpoint and when it saves
 * a backup copy. The manager is built from the same AppModule providers the app uses, with an
 * AsyncExecutor that runs work on the calling thread, so each syncConsents call has finished
 * before the next assertion runs. The shared stub API records every request, and the test compares
 * request counts against a baseline taken at the start.
 */
package pl.zallavan.lite.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.CookieManager;
import app.di2.AppModule;
import app.request.UiTestInterceptor;
import com.google.gson.Gson;
import cookies.CookieBackup;
import executor.AsyncExecutor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import okhttp3.OkHttpClient;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.zallavan.lite.Application;
import pl.zallavan.model.utils.PreferencesStore;
import region.Country;
import search.EventTrackService;
import stub.ShopApiServer;
import testing.ShopApi;

/** The consents sync's rules, built as the graph builds it, with the work run in place. */
@RunWith(RobolectricTestRunner.class)
public class ConsentsManagerTest {
    private static final String SITE = "https://www.shop.example";
    private static ShopApiServer api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = ShopApi.server();
    }

    @Test
    public void fetchedOnlyForAChangedCookieAndBackedUpOnlyAfterSuccess() {
        Application application = (Application) RuntimeEnvironment.getApplication();
        AppModule module = new AppModule(application);
        app.di3.AppModule network = new app.di3.AppModule(new Country());
        Gson gson = new Gson();
        OkHttpClient client = application.getHttpClient();
        EventTrackService events = network.provideEventTrackService(api.baseUrl(), gson, client);
        // execute runs the task at once, and executeForResult passes the task's value straight to
        // its callback on the same thread, so a sync's request and its backup are both done when
        // syncConsents returns.
        AsyncExecutor inPlace = new AsyncExecutor() {
            @Override
            public void execute(Function0<Unit> task) {
                task.invoke();
            }

            @Override
            public <T> void executeForResult(Function0<? extends T> task, Function1<? super T, Unit> onResult) {
                onResult.invoke(task.invoke());
            }
        };
        CookieBackup backup = module.provideCookieBackup(application);
        ConsentsManager consents = module.provideConsentsManager(module.provideCookieHandler(), backup,
                module.provideUrlProvider(module.provideEnvironmentProvider(), new PreferencesStore(application, gson)), inPlace,
                module.provideAnalyticsTracker(), network.provideFrontendService(api.baseUrl(), gson, client),
                module.provideNonfatalUseCase(events), module.provideEventTrackUseCase(events));
        // Baseline count, because the stub server is shared and earlier tests may already have
        // called this endpoint.
        int calls = api.requestsTo("v1/frontend/consents").size();

        // The cookie is stored URL-encoded, and the backup keeps the decoded value: %2C becomes a
        // comma.
        CookieManager.getInstance().setCookie(SITE, "consentcookie=analytics%2Cads");
        consents.syncConsents();
        // The second sync sees the same cookie and sends nothing, which is why the count below
        // rises by only one.
        consents.syncConsents();
        assertEquals("analytics,ads", backup.getConsentCookie());
        assertEquals(calls + 1, api.requestsTo("v1/frontend/consents").size());

        CookieManager.getInstance().setCookie(SITE, "consentcookie=analytics");
        UiTestInterceptor uiTest = app.di3.AppModule.Companion.getUiTestInterceptor();
        // The throw_exception strategy makes the request fail, which tests that the backup is
        // written only after a successful send.
        uiTest.setTestStrategy("throw_exception");
        try {
            consents.syncConsents();
        } finally {
            // Reset in finally so a failing assertion cannot leave later requests failing too.
            uiTest.setTestStrategy(null);
        }
        // The failed sync left the previous backup in place.
        assertEquals("analytics,ads", backup.getConsentCookie());

        // The backup still holds the old value, so the changed cookie counts as new and is sent
        // again.
        consents.syncConsents();
        assertEquals("analytics", backup.getConsentCookie());
        assertEquals(calls + 2, api.requestsTo("v1/frontend/consents").size());
        // Index calls + 1 is the second request of this test, and its JSON body contains the new
        // value as a quoted string.
        assertTrue(api.requestsTo("v1/frontend/consents").get(calls + 1).body.contains("\"analytics\""));
    }
}
