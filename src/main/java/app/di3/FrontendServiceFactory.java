/*
 * Builds the FrontendService from a base URL, a Gson and an OkHttpClient passed in by the caller,
 * and rejects a null result from AppModule.
 */
package app.di3;

import api.FrontendService;
import com.google.gson.Gson;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class FrontendServiceFactory {
  private FrontendServiceFactory() {
  }

  public static FrontendService create(AppModule instance, String apiUrl, Gson gson, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideFrontendService(apiUrl, gson, client));
  }
}
