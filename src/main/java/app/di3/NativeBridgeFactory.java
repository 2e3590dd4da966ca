package app.di3;

import pl.zallavan.model.core.Native;
import device.DeviceIdentifierProvider;
import app.request.RequestAuthenticator;
import ka.b_2;
import ka.c_2;

/**
 * This factory supplies the RequestAuthenticator type through
 * AppModule.provideHttpSignatureBuilder, built from the Native instance and the device identifier
 * provider.
 */
public final class NativeBridgeFactory implements c_2<RequestAuthenticator> {
  private final AppModule appModule;

  private final c_2<Native> nativeProvider;

  private final c_2<DeviceIdentifierProvider> deviceIdentifierProvider;

  public NativeBridgeFactory(AppModule appModule, c_2<Native> nativeProvider,
      c_2<DeviceIdentifierProvider> deviceIdentifierProvider) {
    this.appModule = appModule;
    this.nativeProvider = nativeProvider;
    this.deviceIdentifierProvider = deviceIdentifierProvider;
  }

  @Override
  public RequestAuthenticator get() {
    // The Native provider is resolved before the device identifier provider, once per call.
    // Nothing is cached here.
    return provideNativeBridge(appModule, nativeProvider.get(), deviceIdentifierProvider.get());
  }

  public static NativeBridgeFactory create(AppModule appModule,
      c_2<Native> nativeProvider, c_2<DeviceIdentifierProvider> deviceIdentifierProvider) {
    return new NativeBridgeFactory(appModule, nativeProvider, deviceIdentifierProvider);
  }

  public static RequestAuthenticator provideNativeBridge(AppModule instance,
      Native nativeBridge, DeviceIdentifierProvider deviceIdentityProvider) {
    return b_2.c(instance.provideHttpSignatureBuilder(nativeBridge, deviceIdentityProvider));
  }
}
