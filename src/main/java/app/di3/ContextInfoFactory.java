package app.di3;

import android.app.Application;
import dagger.internal.Preconditions;
import featureflags.FeatureFlagsHandler;

public final class ContextInfoFactory {
  private ContextInfoFactory() {
  }

  public static FeatureFlagsHandler create(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideContextProvider(application));
  }
}
