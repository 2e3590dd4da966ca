/*
 * Supplies the EventBus by calling createEventBus() on the EventBusFactory instance it holds, once
 * per get(). That holder, not this class, decides whether the bus is shared, and a null bus raises
 * NullPointerException.
 */
package app.di3;

import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class EventBusProvider implements Provider<EventBus> {
  private final EventBusFactory module;

  public EventBusProvider(EventBusFactory module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return provideEventBus(module);
  }

  public static EventBusProvider create(EventBusFactory module) {
    return new EventBusProvider(module);
  }

  public static EventBus provideEventBus(EventBusFactory instance) {
    return Preconditions.checkNotNullFromProvides(instance.createEventBus());
  }
}
