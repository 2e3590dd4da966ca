/*
 * Supplies a Gson instance by calling the module's provideGson on each get(), with no caching
 * here. A null result from the module makes the provides check throw instead of returning null.
 */
package app.di3;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GsonFactory implements Provider<Gson> {
  private final AppModule appModule;

  public GsonFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public Gson get() {
    return provideGson(appModule);
  }

  public static GsonFactory create(AppModule appModule) {
    return new GsonFactory(appModule);
  }

  public static Gson provideGson(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
