/*
 * Obtains a ReviewApplicationHandler from AppModule2, given an AnalyticsTracker, and turns a null
 * module result into a NullPointerException.
 */
package app.di2;

import analytics.AnalyticsTracker;
import dagger.internal.Preconditions;
import review.ReviewApplicationHandler;

public final class ReviewApplicationHandlerFactory {
  private ReviewApplicationHandlerFactory() {
  }

  public static ReviewApplicationHandler create(AppModule2 instance, AnalyticsTracker analyticsTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideReviewApplicationHandler(analyticsTracker));
  }
}
