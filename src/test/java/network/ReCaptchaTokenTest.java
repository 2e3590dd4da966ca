/*
 * Checks that ReCaptchaTokenProvider falls back to an empty token when the reCAPTCHA task fails.
 * It does this by swapping the provider's private client field for one whose every task ends in an
 * IOException.
 */
package network;

import static org.junit.Assert.assertEquals;

import app.recaptcha2.ReCaptchaTokenProvider;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaTasksClient;
import de.greenrobot.event.EventBus;
import java.io.IOException;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reCAPTCHA token that the session's login and session-id calls carry. */
@RunWith(RobolectricTestRunner.class)
public class ReCaptchaTokenTest {

    @Test
    public void failedTokenTaskGivesAnEmptyToken() throws Exception {
        ReCaptchaTokenProvider provider = new ReCaptchaTokenProvider(RuntimeEnvironment.getApplication(), new EventBus(), "key");
        // Tasks.forException returns a task that has already failed, so no waiting or network is
        // involved.
        RecaptchaTasksClient offline = (action, timeout) -> Tasks.forException(new IOException("timeout"));
        // Reflection reaches the private field by the name "client"; renaming that field makes
        // this throw NoSuchFieldException.
        Field client = ReCaptchaTokenProvider.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(provider, offline);

        // The failure is absorbed and not thrown to the caller.
        assertEquals("", provider.getReCaptchaToken());
    }
}
