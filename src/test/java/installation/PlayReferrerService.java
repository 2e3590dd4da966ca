/*
 * Registers a Play Store package that exposes the install-referrer service, in Robolectric's
 * package manager and application shadow, so the installreferrer library can find and bind it.
 * install() must run before a referrer request for binding to succeed. The bound binder then
 * answers every call with the given referrer and install time. refuseBinding() marks the same
 * component unbindable, so later binds fail while the package stays installed. Both act on the
 * shared test Application, so their effects last for the rest of that test.
 */
package installation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Stand-in at the host boundary, for tests and the start command: Play's install-referrer
 * service as the installreferrer library finds and binds it (the Play Store package, its service
 * and intent filter, a bound binder that answers with the given referrer).
 */
public final class PlayReferrerService {
    /**
     * The action used both in the service's intent filter and in the bind intent below; the two
     * must match.
     */
    private static final String ACTION = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE";
    private static final ComponentName SERVICE =
            new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService");

    private PlayReferrerService() {}

    /** Installs a Play Store whose service answers with this referrer and install time. */
    public static void install(String referrer, long installBeginSeconds) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo play = new PackageInfo();
        play.packageName = SERVICE.getPackageName();
        play.versionCode = 80837300;
        play.applicationInfo = new ApplicationInfo();
        play.applicationInfo.packageName = SERVICE.getPackageName();
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.installPackage(play);
        // addServiceIfNotPresent keeps repeated install() calls in one test from adding the
        // service twice.
        packages.addServiceIfNotPresent(SERVICE);
        packages.addIntentFilterForService(SERVICE, new IntentFilter(ACTION));

        ShadowApplication shadow = shadowOf(app);
        // Robolectric returns this binder only for a bind intent matching both this action and
        // this component.
        shadow.setComponentNameAndServiceForBindServiceForIntent(new Intent(ACTION).setComponent(SERVICE), SERVICE,
                new IGetInstallReferrerService.Stub() {
                    @Override
                    public Bundle c(Bundle request) {
                        // The request bundle is ignored; every call gets the same details.
                        Bundle details = new Bundle();
                        details.putString("install_referrer", referrer);
                        details.putLong("install_begin_timestamp_seconds", installBeginSeconds);
                        return details;
                    }
                });
        // Keeps unbindService from calling onServiceDisconnected, so ending the connection after a
        // successful read is not reported as a lost service.
        shadow.setUnbindServiceCallsOnServiceDisconnected(false);
    }

    /** Play Store is there but refuses the binding (the library's SERVICE_UNAVAILABLE). */
    public static void refuseBinding() {
        // Binding to the component fails from now on. The library reports this as
        // SERVICE_UNAVAILABLE, seen in the tests as code 1.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(SERVICE);
    }
}
