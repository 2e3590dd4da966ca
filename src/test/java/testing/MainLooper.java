/*
 * Polls a condition while running the main looper's queued tasks, and sleeps between polls so work
 * on other threads can post back to the main thread.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BooleanSupplier;

/** Waiting for work that passes through other threads (API calls, the editor, the page's bridges). */
public final class MainLooper {
    private MainLooper() {}

    /** Runs the main looper until the condition holds, for 10 s at most; returns whether it holds. */
    public static boolean idleUntil(BooleanSupplier condition) {
        // The count covers only the sleeps, so time spent in idle() comes on top: at most 1,000
        // rounds of 10 ms.
        for (int waited = 0; !condition.getAsBoolean() && waited < 10_000; waited += 10) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting; the final check below still gives
                // the answer.
                Thread.currentThread().interrupt();
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }
}
