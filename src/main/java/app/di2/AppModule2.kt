/*
 * Wires together the objects behind a web-view host screen. Most providers build a new object on
 * each call from the arguments they get, so a caller shares one instance only by passing it along
 * itself. The dispatcher from provideWebInterfaceDispatcher is meant to go to every bridge and to
 * provideWebViewCallback, and the abuse handler, sign-in manager, migration manager and scope feed
 * into that callback, so those must be created first. The payments view model is the exception: it
 * comes from the activity's ViewModelStore.
 */
package app.di2

import app.abuse.AbuseReportingHandler
import app.account.AccountSession
import analytics.AnalyticsTracker
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.camera.ImagePickerManager
import googlepay.GooglePayService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.links.AppShortcuts
import app.links.UrlProvider
import okhttp3.OkHttpClient
import app.payments.PaymentsViewModel
import pl.zallavan.lite.WebViewCallback
import pl.zallavan.lite.WebViewPresenterImpl
import pl.zallavan.lite.managers.GoogleSignInManager
import pl.zallavan.lite.managers.MigrationManager
import pl.zallavan.lite.managers.PaymentManager
import pl.zallavan.lite.managers.PreferencesStore
import pl.zallavan.lite.managers.PushNotificationManager
import review.ReviewApplicationHandler
import webview.HostView
import app.screenshot.ApplicationMigrationUseCase
import app.screenshot.PostEventTrackUseCase
import app.screenshot.PostNonfatalUseCase
import app.screenshot.RefreshSessionUseCase
import app.screenshot.SaveScreenshotUseCase
import app.webbridge.DisplayModeBridge
import app.webbridge.EventDispatcher
import app.webbridge.OpenBridge
import app.webbridge.PaymentBridge
import app.webbridge.WalletBridge

/**
 * Holds two ways to reach an activity: the abuse handler and Google Pay use
 * view.getHostActivity(), while the sign-in manager uses the activity field.
 */
class AppModule2(private val view: HostView, val activity: AppCompatActivity) {

    fun provideAbuseReportingHandler(saveScreenshotUseCase: SaveScreenshotUseCase): AbuseReportingHandler {
        return AbuseReportingHandler(view.getHostActivity(), saveScreenshotUseCase)
    }

    /**
     * JAVASCRIPT INTERFACE
     */
    fun provideDisplayModeBridge(webInterfaceDispatcher: EventDispatcher): DisplayModeBridge {
        return DisplayModeBridge(webInterfaceDispatcher)
    }

    fun provideOpenBridge(webInterfaceDispatcher: EventDispatcher): OpenBridge {
        return OpenBridge(webInterfaceDispatcher)
    }

    fun provideCoroutineScope(): CoroutineScope {
        // SupervisorJob keeps one failing child coroutine from cancelling its siblings or the
        // scope. Main.immediate runs work at once when already on the main thread. Each call makes
        // a separate scope, and whoever receives it must cancel it.
        return CoroutineScope(SupervisorJob().plus(Dispatchers.Main.immediate))
    }

    fun provideGooglePayService(): GooglePayService {
        return GooglePayService(view.getHostActivity())
    }

    fun provideGoogleSignInManager(): GoogleSignInManager {
        // Built from the activity field rather than the view's host activity.
        return GoogleSignInManager(activity, "YOUR_GOOGLE_WEB_CLIENT_ID");
    }

    fun provideImagePickerManager(application: Application, coroutineScope: CoroutineScope): ImagePickerManager {
        // Work the picker launches runs in the given scope, so it is cancelled together with that
        // scope.
        return ImagePickerManager(application, coroutineScope);
    }

    fun provideMigrationManager(
        preferencesManager: PreferencesStore,
        userDataManager: AccountSession,
        urlProvider: UrlProvider,
        postEventTrackUseCase: PostEventTrackUseCase,
        nonfatalUseCase: PostNonfatalUseCase,
        client: OkHttpClient,
        refreshSessionUseCase: RefreshSessionUseCase
    ): MigrationManager {
        // The constructor takes nonfatalUseCase before postEventTrackUseCase, the reverse of this
        // method's parameter order.
        return MigrationManager(
            preferencesManager,
            userDataManager,
            urlProvider,
            nonfatalUseCase,
            postEventTrackUseCase,
            client,
            refreshSessionUseCase
        );
    }

    fun provideWalletBridge(webInterfaceDispatcher: EventDispatcher): WalletBridge {
        return WalletBridge(webInterfaceDispatcher);
    }

    fun providePaymentBridge(webInterfaceDispatcher: EventDispatcher): PaymentBridge {
        return PaymentBridge(webInterfaceDispatcher);
    }

    /**
     * Uses the activity passed in, not the activity field.
     */
    fun providePaymentsViewModel(activity: AppCompatActivity): PaymentsViewModel {
        // ViewModelProvider creates the view model on the first request for this activity and
        // returns the same stored instance afterwards, including across configuration changes.
        return ViewModelProvider(activity).get(PaymentsViewModel::class.java);
    }

    fun provideReviewApplicationHandler(analyticsTracker: AnalyticsTracker): ReviewApplicationHandler {
        return ReviewApplicationHandler(analyticsTracker);
    }

    fun provideAppShortcuts(urlProvider: UrlProvider): AppShortcuts {
        return AppShortcuts(urlProvider);
    }

    /**
     * Each call makes a new dispatcher, so the bridges and provideWebViewCallback share events only
     * when they are given this same instance.
     */
    fun provideWebInterfaceDispatcher(): EventDispatcher {
        return EventDispatcher();
    }

    fun provideWebViewCallback(
        urlProvider: UrlProvider,
        abuseReportingHandler: AbuseReportingHandler,
        googleSignInManager: GoogleSignInManager,
        analyticsTracker: AnalyticsTracker,
        webInterfaceDispatcher: EventDispatcher,
        coroutineScope: CoroutineScope,
        paymentManager: PaymentManager,
        paymentsViewModel: PaymentsViewModel,
        nonfatalUseCase: PostNonfatalUseCase,
        migrationManager: MigrationManager,
        applicationMigrationUseCase: ApplicationMigrationUseCase,
        notificationsManager: PushNotificationManager
    ): WebViewCallback {
        // The presenter is given only the dispatcher's events, not the dispatcher itself, plus the
        // host view. It takes googleSignInManager after nonfatalUseCase, which differs from this
        // method's parameter order.
        return WebViewPresenterImpl(
            view,
            urlProvider,
            abuseReportingHandler,
            analyticsTracker,
            webInterfaceDispatcher.events,
            coroutineScope,
            paymentManager,
            paymentsViewModel,
            nonfatalUseCase,
            googleSignInManager,
            migrationManager,
            applicationMigrationUseCase,
            notificationsManager
        );
    }
}
