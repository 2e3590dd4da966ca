/*
 * Builds LiteAppActivityManager in AppModule from the EAN and visual search use cases plus the
 * config use case, handing them to provideAppManager in that order; a null result throws.
 */
package app.di2;

import app.screenshot.ApplicationConfigUseCase;
import dagger.internal.Preconditions;
import pl.zallavan.lite.managers.LiteAppActivityManager;
import productsearch.EanProductUseCase;
import productsearch.VisualSearchUseCase;

public final class LiteAppActivityManagerFactory {
  private LiteAppActivityManagerFactory() {
  }

  public static LiteAppActivityManager create(AppModule instance, EanProductUseCase eanUseCase, VisualSearchUseCase visualSearchUseCase, ApplicationConfigUseCase applicationConfigUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppManager(eanUseCase, visualSearchUseCase, applicationConfigUseCase));
  }
}
