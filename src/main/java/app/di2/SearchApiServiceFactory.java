/*
 * Builds the SearchApiService from a base URL, a Gson and an OkHttpClient given by the caller.
 * AppModule does the work, and a null result throws.
 */
package app.di2;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import productsearch.SearchApiService;

public final class SearchApiServiceFactory {
  private SearchApiServiceFactory() {
  }

  public static SearchApiService create(AppModule instance, String apiUrl, Gson gson, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchService(apiUrl, gson, client));
  }
}
