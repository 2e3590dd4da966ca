/*
 * Checks, under Robolectric, that the app's own HTTP stack signs its requests and turns error
 * answers into exceptions. Every call goes to a local API server that records each request. The
 * server is started once for the class and shared by both tests, so the config test can read
 * requests made since the Application started. The first test waits for the startup config refresh
 * to be stored, inspects the headers of the last recorded config request, then builds a
 * UrlProvider from the stored answer. The second test builds the search service through AppModule
 * on the app's client and expects a MobAPIException.
 */
package app.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.di2.AppModule;
import app.links.UrlProvider;
import com.google.gson.Gson;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.zallavan.lite.Application;
import pl.zallavan.model.entities.VisualSearchRequest;
import pl.zallavan.model.exception.MobAPIException;
import pl.zallavan.model.utils.PreferencesStore;
import productsearch.SearchApiService;
import stub.ShopApiServer;
import testing.ShopApi;

/** The signed request path: the app's own OkHttp client against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignedApiTest {
    /**
     * Shared by both tests and never reset, so the recorded request lists only grow; assertions
     * read the latest matching entry.
     */
    private static ShopApiServer api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = ShopApi.server();
    }

    @Test
    public void configRefreshAtStartIsSignedAndItsUrlsReachUrlProvider() throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        PreferencesStore store = new PreferencesStore(app, new Gson());
        // The Application started the refresh; the stored URLs are its answer coming back.
        for (int waited = 0; store.getUrls() == null && waited < 10_000; waited += 20) Thread.sleep(20);
        assertNotNull("config answer stored", store.getUrls());

        List<ShopApiServer.Recorded> calls = api.requestsTo("v1/application/config");
        // Takes the last entry, since the log may hold more than one config call.
        ShopApiServer.Recorded config = calls.get(calls.size() - 1);
        assertEquals(200, config.status);
        assertTrue(config.header("Authorization").startsWith("Bearer "));
        // Only presence and non-emptiness are checked for these headers, not their values.
        for (String header : new String[] {"DID", "X-App-Signature", "X-Request-Signature"}) {
            assertFalse(header, config.header(header).isEmpty());
        }

        AppModule module = new AppModule(app);
        // The provider reads the same store the refresh wrote to, so its login URL comes from the
        // stored config answer.
        UrlProvider urls = module.provideUrlProvider(module.provideEnvironmentProvider(), store);
        // The stand-in's config names another host than UrlProvider's own fallback.
        assertEquals("https://konto.shop.example/My-Account/LoginMobApiUser", urls.getMobileLoginApiUrl());
    }

    @Test
    public void errorAnswerSurfacesAsMobApiException() throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        // Passes the app's own client instead of a new one, so the call goes through the app's
        // configured HTTP stack.
        SearchApiService search = new AppModule(app).provideSearchService(api.baseUrl(), new Gson(), app.getHttpClient());
        try {
            // An empty image makes the server answer 400 with "No image". execute() must throw
            // rather than return a Response.
            search.getVisualSearchUrl(new VisualSearchRequest("")).execute();
            fail("an error answer must not come back as a response");
        } catch (MobAPIException e) {
            assertEquals(400, e.getHttpStatus());
            assertEquals("No image", e.getDisplayMessage());
        }
    }
}
