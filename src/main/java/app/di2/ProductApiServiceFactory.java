/*
 * Builds the ProductApiService from a base URL, a Gson and an OkHttpClient supplied by the caller,
 * and fails with NullPointerException if AppModule returns null.
 */
package app.di2;

import api.ProductApiService;
import com.google.gson.Gson;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class ProductApiServiceFactory {
  private ProductApiServiceFactory() {
  }

  public static ProductApiService create(AppModule instance, String apiUrl, Gson gson, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductService(apiUrl, gson, client));
  }
}
