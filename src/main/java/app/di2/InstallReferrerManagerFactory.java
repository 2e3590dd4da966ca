/*
 * Builds InstallReferrerManager in AppModule from the referrer provider, the frontend API that has
 * postInstallReferrer, and the nonfatal use case; a null from the module throws.
 */
package app.di2;

import api.FrontendService;
import app.screenshot.PostNonfatalUseCase;
import dagger.internal.Preconditions;
import installation.InstallReferrerManager;
import installation.InstallReferrerProvider;

public final class InstallReferrerManagerFactory {
  private InstallReferrerManagerFactory() {
  }

  public static InstallReferrerManager create(AppModule instance, InstallReferrerProvider installReferrerProvider, FrontendService frontendService, PostNonfatalUseCase postNonfatalUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstallReferrerManager(installReferrerProvider, frontendService, postNonfatalUseCase));
  }
}
