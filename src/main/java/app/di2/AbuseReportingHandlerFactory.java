/*
 * Gets AbuseReportingHandler from AppModule2, passing in the screenshot use case it needs; a null
 * from the module throws instead of being returned.
 */
package app.di2;

import app.abuse.AbuseReportingHandler;
import app.screenshot.SaveScreenshotUseCase;
import dagger.internal.Preconditions;

public final class AbuseReportingHandlerFactory {
  private AbuseReportingHandlerFactory() {
  }

  public static AbuseReportingHandler create(AppModule2 instance, SaveScreenshotUseCase saveScreenshotUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideAbuseReportingHandler(saveScreenshotUseCase));
  }
}
