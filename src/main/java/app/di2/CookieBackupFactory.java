/*
 * Builds CookieBackup from the app's Application through AppModule; a null from the module throws.
 */
package app.di2;

import cookies.CookieBackup;
import dagger.internal.Preconditions;
import pl.zallavan.lite.Application;

public final class CookieBackupFactory {
  private CookieBackupFactory() {
  }

  public static CookieBackup create(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideCookieBackup(application));
  }
}
