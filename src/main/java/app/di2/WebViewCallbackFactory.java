/*
 * Assembles the WebViewCallback from twelve collaborators: URL lookup, abuse reporting, sign-in,
 * analytics, event dispatch, a coroutine scope, payments, non-fatal reporting, migration and push
 * notifications. Every collaborator must be built before create() is called, and AppModule2 does
 * the assembly.
 */
package app.di2;

import analytics.AnalyticsTracker;
import app.abuse.AbuseReportingHandler;
import app.links.UrlProvider;
import app.payments.PaymentsViewModel;
import app.screenshot.ApplicationMigrationUseCase;
import app.screenshot.PostNonfatalUseCase;
import app.webbridge.EventDispatcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;
import pl.zallavan.lite.WebViewCallback;
import pl.zallavan.lite.managers.GoogleSignInManager;
import pl.zallavan.lite.managers.MigrationManager;
import pl.zallavan.lite.managers.PaymentManager;
import pl.zallavan.lite.managers.PushNotificationManager;

public final class WebViewCallbackFactory {
  private WebViewCallbackFactory() {
  }

  /**
   * All twelve parameter types differ, so passing them to provideWebViewCallback in the wrong
   * order fails to compile. The push manager arrives as notificationsManager, and a null result
   * raises NullPointerException.
   */
  public static WebViewCallback create(AppModule2 instance, UrlProvider urlProvider, AbuseReportingHandler abuseReportingHandler, GoogleSignInManager googleSignInManager, AnalyticsTracker analyticsTracker, EventDispatcher eventDispatcher, CoroutineScope coroutineScope, PaymentManager paymentManager, PaymentsViewModel paymentsViewModel, PostNonfatalUseCase nonfatalUseCase, MigrationManager migrationManager, ApplicationMigrationUseCase applicationMigrationUseCase, PushNotificationManager notificationsManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideWebViewCallback(urlProvider, abuseReportingHandler, googleSignInManager, analyticsTracker, eventDispatcher, coroutineScope, paymentManager, paymentsViewModel, nonfatalUseCase, migrationManager, applicationMigrationUseCase, notificationsManager));
  }
}
