package app.di2;

import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

public final class WebViewEnvFactory {
  private WebViewEnvFactory() {
  }

  public static CoroutineScope create(AppModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineScope());
  }
}
