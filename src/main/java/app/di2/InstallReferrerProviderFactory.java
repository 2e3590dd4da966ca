/*
 * Builds InstallReferrerProvider in AppModule from the managers PreferencesStore; a null from the
 * module throws.
 */
package app.di2;

import dagger.internal.Preconditions;
import installation.InstallReferrerProvider;
import pl.zallavan.lite.managers.PreferencesStore;

public final class InstallReferrerProviderFactory {
  private InstallReferrerProviderFactory() {
  }

  public static InstallReferrerProvider create(AppModule instance, PreferencesStore preferencesStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstallReferrerProvider(preferencesStore));
  }
}
