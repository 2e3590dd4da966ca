/*
 * A Provider wrapper: each get() calls AppModule.provideAnalyticsTracker again, so whether the
 * tracker is shared depends on the module, not on this class. The static method makes the same
 * call without an instance, and both reject null.
 */
package app.di2;

import analytics.AnalyticsTracker;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsTrackerFactory implements Provider<AnalyticsTracker> {
  private final AppModule module;

  public AnalyticsTrackerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsTracker get() {
    return provideAnalyticsTracker(module);
  }

  public static AnalyticsTrackerFactory create(AppModule module) {
    return new AnalyticsTrackerFactory(module);
  }

  public static AnalyticsTracker provideAnalyticsTracker(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker());
  }
}
