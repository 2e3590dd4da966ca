/*
 * Builds a Native on each get() by pulling an Application and an EventBus from their providers and
 * passing both to the module's provideNative. The static provideNative lets callers pass those
 * values directly without a factory instance.
 */
package app.di3;

import android.app.Application;

import pl.zallavan.model.core.Native;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import de.greenrobot.event.EventBus;

public final class NativeFactory implements Provider<Native> {
  private final AppModule appModule;

  private final Provider<Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  public NativeFactory(AppModule appModule, Provider<Application> applicationProvider,
      Provider<EventBus> eventBusProvider) {
    this.appModule = appModule;
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public Native get() {
    // Both providers are queried on every call, so whether the same Application or EventBus comes
    // back is decided by those providers, not here.
    return provideNative(appModule, applicationProvider.get(), eventBusProvider.get());
  }

  public static NativeFactory create(AppModule appModule,
      Provider<Application> applicationProvider, Provider<EventBus> eventBusProvider) {
    return new NativeFactory(appModule, applicationProvider, eventBusProvider);
  }

  public static Native provideNative(AppModule instance, Application application,
      EventBus eventBus) {
    // A null return from the module raises an exception rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideNative(application, eventBus));
  }
}
