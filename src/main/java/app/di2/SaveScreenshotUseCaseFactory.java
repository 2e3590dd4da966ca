/*
 * Builds a SaveScreenshotUseCase on the AbuseApiService through AppModule, and throws
 * NullPointerException if the module hands back null.
 */
package app.di2;

import app.capture2.AbuseApiService;
import app.screenshot.SaveScreenshotUseCase;
import dagger.internal.Preconditions;

public final class SaveScreenshotUseCaseFactory {
  private SaveScreenshotUseCaseFactory() {
  }

  public static SaveScreenshotUseCase create(AppModule instance, AbuseApiService service) {
    return Preconditions.checkNotNullFromProvides(instance.provideSaveScreenshotUseCase(service));
  }
}
