/*
 * Builds ConfirmPaymentUseCase on top of PaymentApiService through AppModule; a null from the
 * module throws.
 */
package app.di2;

import api.PaymentApiService;
import app.screenshot.ConfirmPaymentUseCase;
import dagger.internal.Preconditions;

public final class ConfirmPaymentUseCaseFactory {
  private ConfirmPaymentUseCaseFactory() {
  }

  public static ConfirmPaymentUseCase create(AppModule instance, PaymentApiService service) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfirmPaymentUseCase(service));
  }
}
