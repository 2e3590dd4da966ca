/*
 * Launches WebViewActivity with the Facebook SDK's init provider created, attaches PostedForms,
 * then follows the page's Google and Facebook sign-in links through the WebViewClient. Google
 * credentials come from a replaced GoogleSignInManager credential provider, which is restored
 * after each test. Facebook's login activity is answered through FacebookLoginScreen. Each case
 * checks the form body posted to the matching login URL, or that a cancel, a missing credential or
 * a wrong credential type posts nothing.
 */
package pl.zallavan.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.PasswordCredential;
import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.NoCredentialException;
import com.facebook.FacebookActivity;
import com.facebook.internal.FacebookInitProvider;
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import pl.zallavan.R;
import pl.zallavan.lite.managers.GoogleSignInManager;

/** Google and Facebook sign-in links from the page; the credential is posted to the site's login URL. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * The links' return_url values "koszyk" and "/koszyk" both appear in the posted form as this
     * encoded absolute URL.
     */
    private static final String RETURN_URL = "returnUrl=https%3A%2F%2Fwww.shop.example%2Fkoszyk";
    private GoogleSignInManager.CredentialProvider credentialManager;
    private WebViewActivity activity;
    private WebView webView;
    private PostedForms posted;

    @BeforeClass
    public static void startApi() throws Exception {
        testing.ShopApi.server();
    }

    @Before
    public void launch() throws Exception {
        // Saved before any test replaces the provider, so restoreCredentialManager can put the
        // original back.
        credentialManager = GoogleSignInManager.getCredentialProvider();
        // The host's part: Android creates the manifest's providers (the Facebook SDK's init
        // provider) at process start; Robolectric does not.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "pl.zallavan.FacebookInitProvider");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        webView = activity.findViewById(R.id.webview);
        // Attached after the start's idle; to(url) filters by URL, so any other posts recorded
        // later do not disturb the counts.
        posted = PostedForms.attach(activity);
    }

    @After
    public void restoreCredentialManager() {
        GoogleSignInManager.setCredentialProvider(credentialManager);
    }

    /** The page's sign-in button navigates to the app link; the WebView hands it to the app. */
    private void openFromPage(String link) {
        WebResourceRequest request = new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(link); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        // The client must return true, meaning the app handles the sign-in link itself instead of
        // the WebView loading it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request));
        // The sign-in work is posted while the link is handled, and idle runs it before the test
        // checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void googleCredentialIsPostedToGoogleLoginUrl() {
        // The lambda takes the place of the credential request; it checks that the first option
        // asks for Sign in with Google.
        GoogleSignInManager.setCredentialProvider((hostActivity, request, continuation) -> {
            assertTrue(request.getCredentialOptions().get(0) instanceof GetSignInWithGoogleOption);
            return new GetCredentialResponse(new GoogleIdTokenCredential.Builder()
                    .setId("user@example.com").setIdToken("id+token/1=").build());
        });

        openFromPage("shopapp://login-google?return_url=koszyk&source=3");

        List<PostedForms.Post> posts = posted.to(activity.getUrlProvider().getGoogleLoginUrl());
        assertEquals(1, posts.size());
        // Trace: "id+token/1=" form-encodes to id%2Btoken%2F1%3D, return_url=koszyk becomes
        // RETURN_URL, and source=3 passes through unchanged.
        assertEquals("credential=id%2Btoken%2F1%3D&" + RETURN_URL + "&source=3", posts.get(0).body);
    }

    @Test
    public void googleCancelOnlyHidesProgressAndFailureShowsUnknownError() {
        GoogleSignInManager.setCredentialProvider((hostActivity, request, continuation) -> {
            throw new GetCredentialCancellationException();
        });
        // Two seconds of looper time let the launch's own progress hiding finish, so the
        // visibility checks below reflect the sign-in alone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the start's own progress hiding is over
        openFromPage("shopapp://login-google?return_url=koszyk");
        View progress = activity.findViewById(R.id.progress_bar);
        // After a cancel the progress bar is still visible; it is hidden only after a delay, which
        // the next idleFor covers.
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, progress.getVisibility());
        // A cancel shows no toast at all.
        assertEquals(0, ShadowToast.shownToastCount());

        // No Google account on the device; then a credential of another type (a saved password).
        String unknownError = activity.getString(R.string.unknown_error_try_again_later);
        GoogleSignInManager.setCredentialProvider((hostActivity, request, continuation) -> {
            throw new NoCredentialException();
        });
        openFromPage("shopapp://login-google?return_url=koszyk");
        // The toast count keeps growing through the test, so the second failure below expects 2.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(unknownError, ShadowToast.getTextOfLatestToast());
        GoogleSignInManager.setCredentialProvider((hostActivity, request, continuation) ->
                new GetCredentialResponse(new PasswordCredential("user@example.com", "secret")));
        openFromPage("shopapp://login-google?return_url=koszyk");
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(unknownError, ShadowToast.getTextOfLatestToast());

        // None of the three attempts posted a form.
        assertEquals(0, posted.to(activity.getUrlProvider().getGoogleLoginUrl()).size());
    }

    @Test
    public void facebookTokenIsPostedAsCodeToFacebookLoginUrl() {
        openFromPage("shopapp://login-facebook?return_url=/koszyk&source=2");

        // The SDK starts FacebookActivity for a result; this captures that start so it can be
        // answered.
        ShadowActivity.IntentForResult loginScreen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), loginScreen.intent.getComponent().getClassName());
        FacebookLoginScreen.logIn(shadowOf(activity), loginScreen, "fb-token/1");
        // Runs the work that the login callback posted, up to the form post.
        shadowOf(Looper.getMainLooper()).idle();

        List<PostedForms.Post> posts = posted.to(activity.getUrlProvider().getFacebookLoginUrl());
        assertEquals(1, posts.size());
        // Trace: "fb-token/1" is form-encoded as code=fb-token%2F1, and source=2 passes through
        // unchanged.
        assertEquals("code=fb-token%2F1&" + RETURN_URL + "&source=2", posts.get(0).body);
    }
}
