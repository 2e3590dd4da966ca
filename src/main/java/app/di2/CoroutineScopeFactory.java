/*
 * Gets the CoroutineScope from AppModule2; a null from the module throws.
 */
package app.di2;

import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeFactory {
  private CoroutineScopeFactory() {
  }

  public static CoroutineScope create(AppModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineScope());
  }
}
