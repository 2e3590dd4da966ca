/*
 * Creates AppShortcuts in AppModule2 from the UrlProvider; a null from the module throws.
 */
package app.di2;

import app.links.AppShortcuts;
import app.links.UrlProvider;
import dagger.internal.Preconditions;

public final class AppShortcutsFactory {
  private AppShortcutsFactory() {
  }

  public static AppShortcuts create(AppModule2 instance, UrlProvider urlProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppShortcuts(urlProvider));
  }
}
