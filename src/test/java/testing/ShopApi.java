package testing;

import java.io.IOException;
import stub.ShopApiServer;

/** The shop API stand-in for tests. */
public final class ShopApi {
    private ShopApi() {}

    /**
     * Starts the stand-in once per test JVM and points the app at it (app.di3.StorageModule's
     * property). Call it from @BeforeClass: Robolectric creates the Application, which already
     * calls the API, before each test method.
     */
    public static synchronized ShopApiServer server() throws IOException {
        if (ShopApiServer.current() == null) {
            ShopApiServer.start(0);
        }
        // The property is set on every call, not only at start, so it stays right for each test
        // class that calls this.
        System.setProperty("zallavan.api.url", ShopApiServer.current().baseUrl());
        return ShopApiServer.current();
    }
}
