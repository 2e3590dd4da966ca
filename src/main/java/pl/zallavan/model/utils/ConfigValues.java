/*
 * Exposes build, version, install-source and device facts plus a reCAPTCHA site key to model code
 * through an interface.
 */
package pl.zallavan.model.utils;

public interface ConfigValues {
	public String getApplicationId();
	public String getVersionName();
	public boolean isDebugBuild();
	public String getReCaptchaSiteKey();
	public boolean isReleaseBuild();
	public String getAndroidVersion();
	public boolean isInstalledFromGooglePlay();
	public int getVersionCode();
	public String getDeviceName();
}
