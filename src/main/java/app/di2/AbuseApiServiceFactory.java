/*
 * Builds AbuseApiService through AppModule.provideAbuseService from the API URL, Gson and the
 * OkHttp client; checkNotNullFromProvides throws if the module returns null.
 */
package app.di2;

import app.capture2.AbuseApiService;
import com.google.gson.Gson;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class AbuseApiServiceFactory {
  private AbuseApiServiceFactory() {
  }

  public static AbuseApiService create(AppModule instance, String apiUrl, Gson gson, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideAbuseService(apiUrl, gson, client));
  }
}
