/*
 * Builds PaymentApiService in AppModule from the API URL, Gson and the OkHttp client; the payment
 * use case factories take this service. A null throws.
 */
package app.di2;

import api.PaymentApiService;
import com.google.gson.Gson;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class PaymentApiServiceFactory {
  private PaymentApiServiceFactory() {
  }

  public static PaymentApiService create(AppModule instance, String apiUrl, Gson gson, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentService(apiUrl, gson, client));
  }
}
