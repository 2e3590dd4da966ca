/*
 * Builds a PostNonfatalUseCase from the same EventTrackService type that the event-tracking use
 * case takes, and rejects a null module result.
 */
package app.di2;

import app.screenshot.PostNonfatalUseCase;
import dagger.internal.Preconditions;
import search.EventTrackService;

public final class PostNonfatalUseCaseFactory {
  private PostNonfatalUseCaseFactory() {
  }

  public static PostNonfatalUseCase create(AppModule instance, EventTrackService service) {
    return Preconditions.checkNotNullFromProvides(instance.provideNonfatalUseCase(service));
  }
}
