/*
 * Gets the EnvironmentProvider from AppModule, the same type DebugPanelMembersInjector sets on the
 * debug panel; a null throws.
 */
package app.di2;

import app.links.EnvironmentProvider;
import dagger.internal.Preconditions;

public final class EnvironmentProviderFactory {
  private EnvironmentProviderFactory() {
  }

  public static EnvironmentProvider create(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentProvider());
  }
}
