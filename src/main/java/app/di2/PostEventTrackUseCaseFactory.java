/*
 * Wraps an EventTrackService in a PostEventTrackUseCase through AppModule, and throws
 * NullPointerException when the module yields null.
 */
package app.di2;

import app.screenshot.PostEventTrackUseCase;
import dagger.internal.Preconditions;
import search.EventTrackService;

public final class PostEventTrackUseCaseFactory {
  private PostEventTrackUseCaseFactory() {
  }

  public static PostEventTrackUseCase create(AppModule instance, EventTrackService service) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventTrackUseCase(service));
  }
}
