/*
 * Fakes the outcome of the Facebook SDK's login activity for a test that has captured that
 * activity's start with Robolectric. The LoginClient.Request that the SDK packed into the started
 * intent is read back and wrapped in a token result or a cancel result. That result is then
 * delivered to the activity as its onActivityResult data. logIn and cancel both need started to be
 * the SDK's own login start, because request() unpacks its bundle without checks.
 */
package pl.zallavan.lite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Plays the Facebook SDK's login screen (FacebookActivity), which cannot run here: it answers the
 * activity's request with the result intent that screen returns (LoginFragment.RESULT_KEY), so
 * the SDK's LoginManager and the app's FacebookCallback run from there. For tests and the start command.
 */
public final class FacebookLoginScreen {
    private FacebookLoginScreen() {}

    /** The user logs in: an access token with the permissions the app asked for. */
    public static void logIn(ShadowActivity activity, ShadowActivity.IntentForResult started, String token) {
        LoginClient.Request request = request(started);
        // The token reuses the request's application id and permissions, so the SDK sees the same
        // permissions it asked for.
        AccessToken accessToken = new AccessToken(token, request.getApplicationId(), "1000", request.getPermissions(),
                null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        answer(activity, started, Activity.RESULT_OK, LoginClient.Result.Companion.createTokenResult(request, accessToken));
    }

    /** The user closes the login screen. */
    public static void cancel(ShadowActivity activity, ShadowActivity.IntentForResult started) {
        answer(activity, started, Activity.RESULT_CANCELED, LoginClient.Result.Companion.createCancelResult(request(started), "User canceled log in."));
    }

    private static LoginClient.Request request(ShadowActivity.IntentForResult started) {
        // A started intent without the REQUEST_KEY bundle gives null here, and the next line then
        // throws a NullPointerException.
        Bundle bundle = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY);
        return bundle.getParcelable(LoginFragment.EXTRA_REQUEST);
    }

    private static void answer(ShadowActivity activity, ShadowActivity.IntentForResult started, int resultCode, LoginClient.Result result) {
        Intent data = new Intent().putExtra(LoginFragment.RESULT_KEY, result);
        // Robolectric looks up the request code from the started intent, so the intent captured at
        // start must be passed back, not a copy.
        activity.receiveResult(started.intent, resultCode, data);
    }
}
