/*
 * Static setter that stores a UrlProvider straight into BarcodeLauncherActivity's urlProvider
 * field, unchecked. The class has no instances.
 */
package app.ui;

import app.links.UrlProvider;
import pl.zallavan.lite.BarcodeLauncherActivity;

/**
 * Sets BarcodeLauncherActivity's @Inject fields.
 */
public final class BarcodeLauncherMembersInjector {
  private BarcodeLauncherMembersInjector() {
  }

  public static void injectUrlProvider(BarcodeLauncherActivity instance, UrlProvider urlProvider) {
    instance.urlProvider = urlProvider;
  }
}
