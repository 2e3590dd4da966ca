package app.di2;

import dagger.internal.Preconditions;
import executor.AsyncExecutor;

public final class CookieHandlerFactory {
  private CookieHandlerFactory() {
  }

  public static AsyncExecutor create(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAsyncExecutor());
  }
}
