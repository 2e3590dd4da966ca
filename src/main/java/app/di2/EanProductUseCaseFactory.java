/*
 * Builds EanProductUseCase on the search API service through AppModule; a null from the module
 * throws.
 */
package app.di2;

import dagger.internal.Preconditions;
import productsearch.EanProductUseCase;
import productsearch.SearchApiService;

public final class EanProductUseCaseFactory {
  private EanProductUseCaseFactory() {
  }

  public static EanProductUseCase create(AppModule instance, SearchApiService service) {
    return Preconditions.checkNotNullFromProvides(instance.provideEanUseCase(service));
  }
}
