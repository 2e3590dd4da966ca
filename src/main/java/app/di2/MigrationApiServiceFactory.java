/*
 * Builds MigrationApiService in AppModule from the API URL, Gson and the OkHttp client, the same
 * inputs the payment and abuse services take; a null throws.
 */
package app.di2;

import api.MigrationApiService;
import com.google.gson.Gson;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class MigrationApiServiceFactory {
  private MigrationApiServiceFactory() {
  }

  public static MigrationApiService create(AppModule instance, String apiUrl, Gson gson, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideMigrationService(apiUrl, gson, client));
  }
}
