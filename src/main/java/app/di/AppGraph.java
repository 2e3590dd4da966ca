/*
 * Exposes the application graph: members injection for intro, FCMService and debug panel,
 * factories for web view and barcode subcomponents, and accessors for the HTTP client, feature
 * repository and activity manager.
 */
package app.di;

import android.app.Application;

import app.di2.AppModule2;
import features.FeatureRepository;

import okhttp3.OkHttpClient;

import pl.zallavan.lite.intro.IntroActivity;
import pl.zallavan.lite.managers.LiteAppActivityManager;
import pl.zallavan.lite.notifications.FCMService;
import pl.zallavan.lite.views.DebugPanelActivity;

public interface AppGraph {
	WebViewInjector newWebViewSubcomponent(AppModule2 module);

	void injectIntro(IntroActivity intro);

	FeatureRepository getFeatureRepository();

	OkHttpClient getHttpClient();

	public BarcodeLauncherInjector newBarcodeSubcomponent();

	LiteAppActivityManager getAppManager();

	void injectFcmService(FCMService fcmService);

	void injectDebugPanel(DebugPanelActivity debugPanelActivity);

	void injectApplication(Application application);
}
