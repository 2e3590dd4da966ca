package app.di3;

import com.google.gson.Gson;

import ka.b_2;
import ka.c_2;

/**
 * This factory keeps no instance of its own; every get() calls AppModule.provideGson again.
 */
public final class GsonFactory implements c_2<Gson> {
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
    return b_2.c(instance.provideGson());
  }
}
