/*
 * Sets the JVM-wide default uncaught-exception handler once, when the test run starts, before any
 * test creates the app or its library threads.
 */
package testing;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Surefire listener (pom.xml): gives the test JVM the default uncaught-exception handler that an
 * Android process has. Without one, Crashlytics' handler ends the JVM with System.exit(1) when a
 * library thread fails, e.g. Firebase Sessions, whose lifecycle service Robolectric binds with no
 * binder. The failure is printed, as the platform would log it.
 */
public class HostRuntime extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            // The failed thread still ends, but the JVM and the rest of the run go on.
            System.out.println("[host] uncaught on " + thread.getName() + ": " + error);
        });
    }
}
