/*
 * Builds GetPaymentUseCase on PaymentApiService through AppModule; a null from the module throws.
 */
package app.di2;

import api.PaymentApiService;
import app.screenshot.GetPaymentUseCase;
import dagger.internal.Preconditions;

public final class GetPaymentUseCaseFactory {
  private GetPaymentUseCaseFactory() {
  }

  public static GetPaymentUseCase create(AppModule instance, PaymentApiService service) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetPaymentUseCase(service));
  }
}
