/*
 * Provider of EventDispatcher: get() calls AppModule2.provideWebInterfaceDispatcher each time. The
 * bridge factories take the dispatcher as an argument, and whether one instance is reused depends
 * on the module.
 */
package app.di2;

import app.webbridge.EventDispatcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EventDispatcherFactory implements Provider<EventDispatcher> {
  private final AppModule2 module;

  public EventDispatcherFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public EventDispatcher get() {
    return provideWebInterfaceDispatcher(module);
  }

  public static EventDispatcherFactory create(AppModule2 module) {
    return new EventDispatcherFactory(module);
  }

  public static EventDispatcher provideWebInterfaceDispatcher(AppModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWebInterfaceDispatcher());
  }
}
