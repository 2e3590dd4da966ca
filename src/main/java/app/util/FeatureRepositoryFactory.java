/*
 * Holds no state: each call asks the AppModule for the repository and throws NullPointerException
 * if the module returned null.
 */
package app.util;

import dagger.internal.Preconditions;
import features.FeatureRepository;

/**
 * Returns a new FeatureRepository on each call.
 */
public final class FeatureRepositoryFactory {
  private FeatureRepositoryFactory() {
  }

  public static FeatureRepository create(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideFeatureRepository());
  }
}
