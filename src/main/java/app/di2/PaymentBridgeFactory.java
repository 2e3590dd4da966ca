/*
 * Builds PaymentBridge in AppModule2 around the given EventDispatcher; a null from the module
 * throws.
 */
package app.di2;

import app.webbridge.EventDispatcher;
import app.webbridge.PaymentBridge;
import dagger.internal.Preconditions;

public final class PaymentBridgeFactory {
  private PaymentBridgeFactory() {
  }

  public static PaymentBridge create(AppModule2 instance, EventDispatcher eventDispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentBridge(eventDispatcher));
  }
}
