/*
 * Builds OpenBridge in AppModule2 around the given EventDispatcher; a null from the module throws.
 */
package app.di2;

import app.webbridge.EventDispatcher;
import app.webbridge.OpenBridge;
import dagger.internal.Preconditions;

public final class OpenBridgeFactory {
  private OpenBridgeFactory() {
  }

  public static OpenBridge create(AppModule2 instance, EventDispatcher eventDispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideOpenBridge(eventDispatcher));
  }
}
