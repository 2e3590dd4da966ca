/*
 * Assigns each WebViewActivity dependency directly to a field, one static method per field, with
 * no null checks and no instances of this class. The methods touch separate fields, so they can
 * run in any order, but each must run before the activity reads its field, which otherwise stays
 * at its default. Several field names differ from the type they receive, so searching by type name
 * will not find the field.
 */
package app.ui;

import analytics.AnalyticsTracker;
import app.camera.ImagePickerManager;
import app.links.AppShortcuts;
import app.links.EnvironmentProvider;
import app.links.UrlProvider;
import app.webbridge.DisplayModeBridge;
import app.webbridge.OpenBridge;
import app.webbridge.PaymentBridge;
import app.webbridge.WalletBridge;
import googlepay.GooglePayService;
import installation.InstallReferrerManager;
import kotlinx.coroutines.CoroutineScope;
import pl.zallavan.lite.WebViewActivity;
import pl.zallavan.lite.WebViewCallback;
import pl.zallavan.lite.managers.ConsentsManager;
import pl.zallavan.lite.managers.PreferencesStore;
import review.ReviewApplicationHandler;

/**
 * Sets WebViewActivity's @Inject fields.
 */
public final class WebViewMembersInjector {
  private WebViewMembersInjector() {
  }

  public static void injectUrlProvider(WebViewActivity instance, UrlProvider urlProvider) {
    instance.urlProvider = urlProvider;
  }

  public static void injectInstallReferrerManager(WebViewActivity instance,
      InstallReferrerManager installReferrerManager) {
    instance.installReferrerManager = installReferrerManager;
  }

  public static void injectConsentsManager(WebViewActivity instance,
      ConsentsManager consentsManager) {
    instance.consentsManager = consentsManager;
  }

  /**
   * AppShortcuts lands in the field named shortcutsProvider.
   */
  public static void injectAppShortcuts(WebViewActivity instance, AppShortcuts shortcutsProvider) {
    instance.shortcutsProvider = shortcutsProvider;
  }

  /**
   * This PreferencesStore comes from pl.zallavan.lite.managers, not the pl.zallavan.model.utils
   * one that AppModule builds, and it goes into preferencesManager.
   */
  public static void injectPreferencesStore(WebViewActivity instance,
      PreferencesStore preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  /**
   * The WebViewCallback is stored as webViewPresenter.
   */
  public static void injectWebViewCallback(WebViewActivity instance,
      WebViewCallback webViewPresenter) {
    instance.webViewPresenter = webViewPresenter;
  }

  public static void injectReviewApplicationHandler(WebViewActivity instance,
      ReviewApplicationHandler reviewApplicationHandler) {
    instance.reviewApplicationHandler = reviewApplicationHandler;
  }

  /**
   * The bridge goes into paymentInterface, and the WalletBridge below into walletInterface.
   */
  public static void injectPaymentBridge(WebViewActivity instance, PaymentBridge paymentInterface) {
    instance.paymentInterface = paymentInterface;
  }

  public static void injectWalletBridge(WebViewActivity instance, WalletBridge walletInterface) {
    instance.walletInterface = walletInterface;
  }

  /**
   * OpenBridge is stored in cameraInterface.
   */
  public static void injectOpenBridge(WebViewActivity instance, OpenBridge cameraInterface) {
    instance.cameraInterface = cameraInterface;
  }

  /**
   * DisplayModeBridge is stored in brightnessInterface.
   */
  public static void injectDisplayModeBridge(WebViewActivity instance,
      DisplayModeBridge brightnessInterface) {
    instance.brightnessInterface = brightnessInterface;
  }

  /**
   * The scope is stored as given; this class neither creates nor cancels it.
   */
  public static void injectCoroutineScope(WebViewActivity instance, CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  public static void injectGooglePayService(WebViewActivity instance,
      GooglePayService googlePayService) {
    instance.googlePayService = googlePayService;
  }

  public static void injectAnalyticsTracker(WebViewActivity instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * EnvironmentProvider is stored in appLinkResolver.
   */
  public static void injectEnvironmentProvider(WebViewActivity instance,
      EnvironmentProvider appLinkResolver) {
    instance.appLinkResolver = appLinkResolver;
  }

  public static void injectImagePickerManager(WebViewActivity instance,
      ImagePickerManager imagePickerManager) {
    instance.imagePickerManager = imagePickerManager;
  }
}
