/*
 * Turns an already built lookup use case and confirmation use case into a PaymentManager through
 * AppModule, so a null from the module raises NullPointerException instead of being returned.
 */
package app.di2;

import app.screenshot.ConfirmPaymentUseCase;
import app.screenshot.GetPaymentUseCase;
import dagger.internal.Preconditions;
import pl.zallavan.lite.managers.PaymentManager;

public final class PaymentManagerFactory {
  private PaymentManagerFactory() {
  }

  public static PaymentManager create(AppModule instance, GetPaymentUseCase getPaymentUseCase, ConfirmPaymentUseCase confirmPaymentUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentManager(getPaymentUseCase, confirmPaymentUseCase));
  }
}
