/*
 * Asks AppModule2 for the PaymentsViewModel tied to the given activity, and throws
 * NullPointerException if the module returns null.
 */
package app.di2;

import androidx.appcompat.app.AppCompatActivity;
import app.payments.PaymentsViewModel;
import dagger.internal.Preconditions;

public final class PaymentsViewModelFactory {
  private PaymentsViewModelFactory() {
  }

  public static PaymentsViewModel create(AppModule2 instance, AppCompatActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentsViewModel(activity));
  }
}
