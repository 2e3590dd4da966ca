/*
 * Builds ApplicationMigrationUseCase from MigrationApiService through AppModule; a null from
 * provideMigrationUseCase throws.
 */
package app.di2;

import api.MigrationApiService;
import app.screenshot.ApplicationMigrationUseCase;
import dagger.internal.Preconditions;

public final class ApplicationMigrationUseCaseFactory {
  private ApplicationMigrationUseCaseFactory() {
  }

  public static ApplicationMigrationUseCase create(AppModule instance, MigrationApiService service) {
    return Preconditions.checkNotNullFromProvides(instance.provideMigrationUseCase(service));
  }
}
