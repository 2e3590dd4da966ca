/*
 * Builds ApplicationConfigUseCase in AppModule from the config service, the feature flags handler
 * and a preferences store. The store here is the pl.zallavan.model.utils type, not the managers
 * one the other factories take.
 */
package app.di2;

import app.config.ApplicationConfigService;
import app.screenshot.ApplicationConfigUseCase;
import dagger.internal.Preconditions;
import featureflags.FeatureFlagsHandler;
import pl.zallavan.model.utils.PreferencesStore;

public final class ApplicationConfigUseCaseFactory {
  private ApplicationConfigUseCaseFactory() {
  }

  public static ApplicationConfigUseCase create(AppModule instance, ApplicationConfigService configService, FeatureFlagsHandler featureFlagsHandler, PreferencesStore preferencesStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationConfigUseCase(configService, featureFlagsHandler, preferencesStore));
  }
}
