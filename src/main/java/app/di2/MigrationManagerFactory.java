/*
 * Builds MigrationManager in AppModule2 from seven inputs: preferences, account session, URLs,
 * event and nonfatal tracking, an OkHttp client and the session refresh use case, in the order
 * provideMigrationManager takes them. Its PreferencesStore is the managers type, and a null from
 * the module throws.
 */
package app.di2;

import app.account.AccountSession;
import app.links.UrlProvider;
import app.screenshot.PostEventTrackUseCase;
import app.screenshot.PostNonfatalUseCase;
import app.screenshot.RefreshSessionUseCase;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import pl.zallavan.lite.managers.MigrationManager;
import pl.zallavan.lite.managers.PreferencesStore;

public final class MigrationManagerFactory {
  private MigrationManagerFactory() {
  }

  public static MigrationManager create(AppModule2 instance, PreferencesStore preferencesStore, AccountSession accountSession, UrlProvider urlProvider, PostEventTrackUseCase postEventTrackUseCase, PostNonfatalUseCase nonfatalUseCase, OkHttpClient client, RefreshSessionUseCase refreshSessionUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideMigrationManager(preferencesStore, accountSession, urlProvider, postEventTrackUseCase, nonfatalUseCase, client, refreshSessionUseCase));
  }
}
