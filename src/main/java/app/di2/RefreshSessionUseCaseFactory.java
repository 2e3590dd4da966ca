/*
 * Builds a RefreshSessionUseCase on top of the ProductApiService through AppModule, and rejects a
 * null result with NullPointerException.
 */
package app.di2;

import api.ProductApiService;
import app.screenshot.RefreshSessionUseCase;
import dagger.internal.Preconditions;

public final class RefreshSessionUseCaseFactory {
  private RefreshSessionUseCaseFactory() {
  }

  public static RefreshSessionUseCase create(AppModule instance, ProductApiService service) {
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshSessionUseCase(service));
  }
}
