/*
 * Supplies the NativeRequestSigner that AppModule builds from config values, a
 * MobileServicesChecker and the Native object. get() resolves the three providers in that order on
 * every call and hands them to provideNativeRequestSigner, which null-checks the module's result,
 * and nothing is kept between calls.
 */
package app.di3;

import app.request.NativeRequestSigner;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.zallavan.model.core.Native;
import pl.zallavan.model.utils.ConfigValues;
import pl.zallavan.model.utils.MobileServicesChecker;

public final class NativeRequestSignerFactory implements Provider<NativeRequestSigner> {
  private final AppModule module;

  private final Provider<ConfigValues> configValuesProvider;

  /**
   * MobileServicesCheckerFactory is a Provider<MobileServicesChecker> and so fits here; with it,
   * every signer build also rebuilds the checker through AppModule.
   */
  private final Provider<MobileServicesChecker> mobileServicesCheckerProvider;

  private final Provider<Native> aNativeProvider;

  /**
   * None of the providers is checked, so a null one throws NullPointerException only when get()
   * reaches it.
   */
  public NativeRequestSignerFactory(AppModule module, Provider<ConfigValues> configValuesProvider, Provider<MobileServicesChecker> mobileServicesCheckerProvider, Provider<Native> aNativeProvider) {
    this.module = module;
    this.configValuesProvider = configValuesProvider;
    this.mobileServicesCheckerProvider = mobileServicesCheckerProvider;
    this.aNativeProvider = aNativeProvider;
  }

  @Override
  public NativeRequestSigner get() {
    // If resolving ConfigValues fails, the checker and Native providers are never asked.
    return provideNativeRequestSigner(module, configValuesProvider.get(), mobileServicesCheckerProvider.get(), aNativeProvider.get());
  }

  public static NativeRequestSignerFactory create(AppModule module, Provider<ConfigValues> configValuesProvider, Provider<MobileServicesChecker> mobileServicesCheckerProvider, Provider<Native> aNativeProvider) {
    return new NativeRequestSignerFactory(module, configValuesProvider, mobileServicesCheckerProvider, aNativeProvider);
  }

  public static NativeRequestSigner provideNativeRequestSigner(AppModule instance, ConfigValues configValues, MobileServicesChecker mobileServicesChecker, Native aNative) {
    return Preconditions.checkNotNullFromProvides(instance.provideNativeRequestSigner(configValues, mobileServicesChecker, aNative));
  }
}
