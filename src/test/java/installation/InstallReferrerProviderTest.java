/*
 * Exercises InstallReferrerProvider's caching and its retry limits against a Play referrer service
 * registered in Robolectric's package manager. request() runs one fetch, drains the main looper so
 * the callbacks fire, and reduces the outcome to a string. The preferences store is the same
 * instance the provider uses. Tests therefore both seed it and read back the stored referrer, the
 * attempt count and the last fetch time.
 */
package installation;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import pl.zallavan.lite.managers.PreferencesStore;

/** The install referrer's rules, against Play's service at the boundary. */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerProviderTest {
    /**
     * The same store instance is handed to the provider, so values set here are exactly what it
     * reads.
     */
    private final PreferencesStore prefs = new PreferencesStore(RuntimeEnvironment.getApplication());
    private final InstallReferrerProvider provider = new InstallReferrerProvider(prefs);

    /** "ok <referrer> <timestamp>" or "failed <message> <code>". */
    private String request() {
        // Outcomes are joined with "|", so a callback firing twice shows as two entries. An empty
        // result means neither callback ran before the looper went idle.
        List<String> outcome = new ArrayList<>();
        provider.requestReferrer(RuntimeEnvironment.getApplication(),
                referrer -> {
                    outcome.add("ok " + referrer.getInstallReferrer() + " " + referrer.getInstallationTimestamp());
                    // The callbacks are Kotlin function types, so each lambda must return Unit.
                    return kotlin.Unit.INSTANCE;
                },
                (message, code) -> {
                    outcome.add("failed " + message + " " + code);
                    return kotlin.Unit.INSTANCE;
                });
        // Binding and the callbacks are delivered through the main looper; without this idle the
        // list would still be empty.
        ShadowLooper.idleMainLooper();
        return String.join("|", outcome);
    }

    @Test
    public void storedReferrerIsUsedWithoutConnecting() {
        PlayReferrerService.install("utm_source=play", 42);
        prefs.setInstallReferrer("utm_source=stored");
        prefs.setInstallationTimestampSeconds(7);
        assertEquals("ok utm_source=stored 7", request());
        // A stored referrer is answered from preferences with no fetch, so the attempt count stays
        // at 0.
        assertEquals(0, prefs.getInstallReferrerFetchAttempts());

        // Clearing the stored referrer forces a fetch. The answer is then stored and counts as one
        // attempt.
        prefs.setInstallReferrer(null);
        assertEquals("ok utm_source=play 42", request());
        assertEquals("utm_source=play", prefs.getInstallReferrer());
        assertEquals(1, prefs.getInstallReferrerFetchAttempts());
    }

    @Test
    public void attemptsAreLimitedToThreeADayApartAndHopelessCodesUseThemUp() {
        // 25 hours back, which is more than the one-day wait between attempts.
        long dayAndAnHourAgo = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(25);

        // No Play Store: FEATURE_NOT_SUPPORTED (2) will not get better, all attempts are used up.
        assertEquals("failed Service failed 2", request());
        // A code that cannot improve sets the count straight to the limit of 3.
        assertEquals(3, prefs.getInstallReferrerFetchAttempts());
        prefs.setLastInstallReferrerFetchTime(dayAndAnHourAgo);
        // Once the limit is reached, even a passed day gives "Not available" with an empty code
        // part and no connection.
        assertEquals("failed Not available ", request());

        // SERVICE_UNAVAILABLE (1) counts one attempt; the next one waits a day.
        PlayReferrerService.install("utm_source=play", 42);
        PlayReferrerService.refuseBinding();
        // Resets the count left at 3 above so that retries can start again.
        prefs.setInstallReferrerFetchAttempts(0);
        assertEquals("failed Service failed 1", request());
        // Asked again right away, the request is still inside the one-day wait, so it is refused
        // without a new attempt and the count stays at 1.
        assertEquals("failed Not available ", request());
        assertEquals(1, prefs.getInstallReferrerFetchAttempts());
        // Each back-dating lets exactly one more attempt through: 1 to 2, then 2 to 3. After that
        // the limit blocks the next one even though a day has passed.
        prefs.setLastInstallReferrerFetchTime(dayAndAnHourAgo);
        assertEquals("failed Service failed 1", request());
        prefs.setLastInstallReferrerFetchTime(dayAndAnHourAgo);
        assertEquals("failed Service failed 1", request());
        prefs.setLastInstallReferrerFetchTime(dayAndAnHourAgo);
        assertEquals("failed Not available ", request());
        assertEquals(3, prefs.getInstallReferrerFetchAttempts());
    }
}
