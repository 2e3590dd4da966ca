/*
 * Obtains a WalletBridge wired to the given EventDispatcher from AppModule2, and throws
 * NullPointerException on a null result.
 */
package app.di2;

import app.webbridge.EventDispatcher;
import app.webbridge.WalletBridge;
import dagger.internal.Preconditions;

public final class WalletBridgeFactory {
  private WalletBridgeFactory() {
  }

  public static WalletBridge create(AppModule2 instance, EventDispatcher eventDispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideWalletBridge(eventDispatcher));
  }
}
