/*
 * get() resolves its two providers and passes their values to the static
 * provideRequestAuthenticator. That method calls the module and turns a null result into a
 * NullPointerException. create() only wraps the constructor, so both ways give the same kind of
 * factory.
 */
package app.di3;

import pl.zallavan.model.core.Native;
import device.DeviceIdentifierProvider;
import app.request.RequestAuthenticator;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This factory supplies the RequestAuthenticator type through
 * AppModule.provideRequestAuthenticator, built from the Native instance and the device identifier
 * provider.
 */
public final class RequestAuthenticatorFactory implements Provider<RequestAuthenticator> {
  /**
   * The module's provideRequestAuthenticator does the building; this class only gathers its
   * arguments.
   */
  private final AppModule appModule;

  private final Provider<Native> nativeProvider;

  private final Provider<DeviceIdentifierProvider> deviceIdentifierProvider;

  public RequestAuthenticatorFactory(AppModule appModule, Provider<Native> nativeProvider,
      Provider<DeviceIdentifierProvider> deviceIdentifierProvider) {
    this.appModule = appModule;
    this.nativeProvider = nativeProvider;
    this.deviceIdentifierProvider = deviceIdentifierProvider;
  }

  @Override
  public RequestAuthenticator get() {
    // The Native provider is resolved before the device identifier provider, once per call.
    // Nothing is cached here.
    return provideRequestAuthenticator(appModule, nativeProvider.get(), deviceIdentifierProvider.get());
  }

  public static RequestAuthenticatorFactory create(AppModule appModule,
      Provider<Native> nativeProvider, Provider<DeviceIdentifierProvider> deviceIdentifierProvider) {
    return new RequestAuthenticatorFactory(appModule, nativeProvider, deviceIdentifierProvider);
  }

  /**
   * Static so that a caller already holding a Native instance and a DeviceIdentifierProvider can
   * build the authenticator without a factory. Each call asks the module afresh.
   */
  public static RequestAuthenticator provideRequestAuthenticator(AppModule instance,
      Native nativeBridge, DeviceIdentifierProvider deviceIdentityProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRequestAuthenticator(nativeBridge, deviceIdentityProvider));
  }
}
