/*
 * Gets the AsyncExecutor from AppModule, and throws when the module returns null.
 */
package app.di2;

import dagger.internal.Preconditions;
import executor.AsyncExecutor;

public final class AsyncExecutorFactory {
  private AsyncExecutorFactory() {
  }

  public static AsyncExecutor create(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAsyncExecutor());
  }
}
