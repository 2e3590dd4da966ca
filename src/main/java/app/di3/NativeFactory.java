package app.di3;

import android.app.Application;

import pl.zallavan.model.core.Native;
import ka.b_2;
import ka.c_2;
import events.EventBus;

/**
 * Native is built from the Application and the EventBus. Each get() asks AppModule again and keeps
 * nothing.
 */
public final class NativeFactory implements c_2<Native> {
  private final AppModule appModule;

  private final c_2<Application> applicationProvider;

  private final c_2<EventBus> eventBusProvider;

  public NativeFactory(AppModule appModule, c_2<Application> applicationProvider,
      c_2<EventBus> eventBusProvider) {
    this.appModule = appModule;
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public Native get() {
    // The Application is resolved before the EventBus; an exception from either provider aborts
    // the call.
    return provideNative(appModule, applicationProvider.get(), eventBusProvider.get());
  }

  public static NativeFactory create(AppModule appModule,
      c_2<Application> applicationProvider, c_2<EventBus> eventBusProvider) {
    return new NativeFactory(appModule, applicationProvider, eventBusProvider);
  }

  public static Native provideNative(AppModule instance, Application application,
      EventBus eventBus) {
    return b_2.c(instance.provideNative(application, eventBus));
  }
}
