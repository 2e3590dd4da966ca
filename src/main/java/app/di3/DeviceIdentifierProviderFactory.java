/*
 * Supplies the DeviceIdentifierProvider that AppModule builds from the Application. Each get()
 * resolves the Application and calls the static method, which null-checks the result.
 */
package app.di3;

import android.app.Application;
import dagger.internal.Preconditions;
import device.DeviceIdentifierProvider;
import javax.inject.Provider;

public final class DeviceIdentifierProviderFactory implements Provider<DeviceIdentifierProvider> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  /**
   * The providers are stored without checks, so a null one fails only at the first get(), with
   * NullPointerException.
   */
  public DeviceIdentifierProviderFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceIdentifierProvider get() {
    // This returns the provider object itself, not an identifier; getting an actual identifier is
    // done through the returned DeviceIdentifierProvider.
    return provideDeviceIdentifierProvider(module, applicationProvider.get());
  }

  public static DeviceIdentifierProviderFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new DeviceIdentifierProviderFactory(module, applicationProvider);
  }

  public static DeviceIdentifierProvider provideDeviceIdentifierProvider(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceIdentifierProvider(application));
  }
}
