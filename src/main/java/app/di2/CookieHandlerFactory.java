/*
 * Gets the CookieHandler from AppModule, which needs no inputs; a null throws.
 */
package app.di2;

import dagger.internal.Preconditions;
import pl.zallavan.lite.managers.CookieHandler;

public final class CookieHandlerFactory {
  private CookieHandlerFactory() {
  }

  public static CookieHandler create(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCookieHandler());
  }
}
