/*
 * Assigns DebugPanelActivity's environment provider and HTTP client straight to its fields.
 * Because the activity is in another package, both fields must be public.
 */
package app.debug;

import app.links.EnvironmentProvider;
import okhttp3.OkHttpClient;
import pl.zallavan.lite.views.DebugPanelActivity;

/**
 * Sets DebugPanelActivity's @Inject fields.
 */
public final class DebugPanelMembersInjector {
  private DebugPanelMembersInjector() {
  }

  public static void injectEnvironmentProvider(DebugPanelActivity instance,
      EnvironmentProvider environmentProvider) {
    instance.environmentProvider = environmentProvider;
  }

  public static void injectHttpClient(DebugPanelActivity instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }
}
