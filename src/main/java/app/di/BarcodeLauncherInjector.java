/*
 * Fills a caller-supplied BarcodeLauncherActivity with its dependencies.
 */
package app.di;

import pl.zallavan.lite.BarcodeLauncherActivity;

public interface BarcodeLauncherInjector {
	void inject(BarcodeLauncherActivity barcodeLauncherActivity);
}
