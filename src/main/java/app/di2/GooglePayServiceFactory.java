/*
 * Gets the GooglePayService from AppModule2 with no inputs; a null throws.
 */
package app.di2;

import dagger.internal.Preconditions;
import googlepay.GooglePayService;

public final class GooglePayServiceFactory {
  private GooglePayServiceFactory() {
  }

  public static GooglePayService create(AppModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGooglePayService());
  }
}
