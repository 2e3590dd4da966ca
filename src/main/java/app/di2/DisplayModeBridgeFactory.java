/*
 * Builds DisplayModeBridge in AppModule2 around the EventDispatcher it is given; a null from the
 * module throws.
 */
package app.di2;

import app.webbridge.DisplayModeBridge;
import app.webbridge.EventDispatcher;
import dagger.internal.Preconditions;

public final class DisplayModeBridgeFactory {
  private DisplayModeBridgeFactory() {
  }

  public static DisplayModeBridge create(AppModule2 instance, EventDispatcher eventDispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideDisplayModeBridge(eventDispatcher));
  }
}
