/*
 * Builds the ApplicationConfigService from a base URL, a Gson and an OkHttpClient supplied by the
 * caller. AppModule does the work, and a null result is rejected with NullPointerException.
 */
package app.di3;

import app.config.ApplicationConfigService;
import com.google.gson.Gson;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class ApplicationConfigServiceFactory {
  private ApplicationConfigServiceFactory() {
  }

  public static ApplicationConfigService create(AppModule instance, String apiUrl, Gson gson, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationConfigService(apiUrl, gson, client));
  }
}
