/*
 * Builds the UrlProvider from an EnvironmentProvider and the PreferencesStore in
 * pl.zallavan.model.utils, which is a different type from the one PreferencesStoreFactory
 * supplies; a null result throws.
 */
package app.di2;

import app.links.EnvironmentProvider;
import app.links.UrlProvider;
import dagger.internal.Preconditions;
import pl.zallavan.model.utils.PreferencesStore;

public final class UrlProviderFactory {
  private UrlProviderFactory() {
  }

  public static UrlProvider create(AppModule instance, EnvironmentProvider environmentProvider, PreferencesStore preferencesStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideUrlProvider(environmentProvider, preferencesStore));
  }
}
