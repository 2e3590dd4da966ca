/*
 * Static setter that stores an AnalyticsTracker straight into IntroActivity's analyticsTracker
 * field, unchecked. The class has no instances.
 */
package app.ui;

import analytics.AnalyticsTracker;
import pl.zallavan.lite.intro.IntroActivity;

/**
 * Sets IntroActivity's @Inject fields.
 */
public final class IntroMembersInjector {
  private IntroMembersInjector() {
  }

  public static void injectAnalyticsTracker(IntroActivity instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
