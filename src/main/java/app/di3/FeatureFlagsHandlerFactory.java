/*
 * Builds a FeatureFlagsHandler from the Application through AppModule, and throws
 * NullPointerException if the module returns null.
 */
package app.di3;

import android.app.Application;
import dagger.internal.Preconditions;
import featureflags.FeatureFlagsHandler;

public final class FeatureFlagsHandlerFactory {
  private FeatureFlagsHandlerFactory() {
  }

  public static FeatureFlagsHandler create(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlagsHandler(application));
  }
}
