/*
 * Wraps the SearchApiService in a VisualSearchUseCase through AppModule, and turns a null module
 * result into a NullPointerException.
 */
package app.di2;

import dagger.internal.Preconditions;
import productsearch.SearchApiService;
import productsearch.VisualSearchUseCase;

public final class VisualSearchUseCaseFactory {
  private VisualSearchUseCaseFactory() {
  }

  public static VisualSearchUseCase create(AppModule instance, SearchApiService service) {
    return Preconditions.checkNotNullFromProvides(instance.provideVisualSearchUseCase(service));
  }
}
