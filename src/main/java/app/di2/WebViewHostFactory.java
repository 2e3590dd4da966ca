package app.di2;

import dagger.internal.Preconditions;
import googlepay.RemoteConfigRepository;

public final class WebViewHostFactory {
  private WebViewHostFactory() {
  }

  public static RemoteConfigRepository create(AppModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigRepository());
  }
}
