package app.di2;

import dagger.internal.Preconditions;
import googlepay.RemoteConfigRepository;

public final class RemoteConfigRepositoryFactory {
  private RemoteConfigRepositoryFactory() {
  }

  public static RemoteConfigRepository create(AppModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigRepository());
  }
}
