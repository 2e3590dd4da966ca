/*
 * Assembles ConsentsManager in AppModule from eight dependencies: cookie access and backup, URLs,
 * the async executor, the analytics tracker, the frontend API, and the nonfatal and event-tracking
 * use cases. They are passed on in the order provideConsentsManager declares them, and a null
 * result throws.
 */
package app.di2;

import analytics.AnalyticsTracker;
import api.FrontendService;
import app.links.UrlProvider;
import app.screenshot.PostEventTrackUseCase;
import app.screenshot.PostNonfatalUseCase;
import cookies.CookieBackup;
import dagger.internal.Preconditions;
import executor.AsyncExecutor;
import pl.zallavan.lite.managers.ConsentsManager;
import pl.zallavan.lite.managers.CookieHandler;

public final class ConsentsManagerFactory {
  private ConsentsManagerFactory() {
  }

  public static ConsentsManager create(AppModule instance, CookieHandler cookieHandler, CookieBackup cookieBackup, UrlProvider urlProvider, AsyncExecutor asyncExecutor, AnalyticsTracker analyticsTracker, FrontendService frontendService, PostNonfatalUseCase postNonfatalUseCase, PostEventTrackUseCase postEventTrackUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideConsentsManager(cookieHandler, cookieBackup, urlProvider, asyncExecutor, analyticsTracker, frontendService, postNonfatalUseCase, postEventTrackUseCase));
  }
}
