/*
 * Static-only holder that passes apiUrl, gson and client to AppModule.providePushService and
 * throws NullPointerException if it returns null.
 */
package app.di3;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import push.PushService;

public final class PushServiceFactory {
  private PushServiceFactory() {
  }

  public static PushService create(AppModule instance, String apiUrl, Gson gson, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.providePushService(apiUrl, gson, client));
  }
}
