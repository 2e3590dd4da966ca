/*
 * Gets the GoogleSignInManager from AppModule2 with no inputs; a null from the module throws.
 */
package app.di2;

import dagger.internal.Preconditions;
import pl.zallavan.lite.managers.GoogleSignInManager;

public final class GoogleSignInManagerFactory {
  private GoogleSignInManagerFactory() {
  }

  public static GoogleSignInManager create(AppModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleSignInManager());
  }
}
