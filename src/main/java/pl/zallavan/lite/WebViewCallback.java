/*
 * Declares the callbacks that a web view host implements. They cover page start, finish and error,
 * and back and close handling given the back-forward history. They also cover links, intents and
 * downloads, plus sign-in, payment, migration and push-setup hooks. Only handleUrl returns a
 * value, and its one-argument default forwards to the two-argument form, so implementers write
 * only that form.
 */
package pl.zallavan.lite;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebBackForwardList;
import android.webkit.WebResourceError;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import payment.SignInRequest;

/**
 * Web view events and navigation requests for the host to handle; the arguments marked
 * Nullable may be null.
 */
public interface WebViewCallback {
    void verifyAppMigration();

    void subscribeToEvents();

    void setUpPushNotifications();

    void onPageFinished(@Nullable String url);

    void handlePaymentData(@Nullable String inputData);

    void onBackPressed(@NonNull WebBackForwardList history);

    void onCloseClicked(@NonNull WebBackForwardList history);

    void handleUserMigration(@Nullable String url);

    /**
     * failingUrl is NonNull even when error is null, so an implementation always has a URL to
     * report.
     */
    void onReceivedError(@Nullable WebResourceError error, @NonNull String failingUrl);

    void onPageStarted(@Nullable String url);

    void updateToolbar(@NonNull Uri uri);

    void openExternalLink(@NonNull Uri uri);

    void openIntent(@Nullable Intent intent);

    void onNotificationPermissionDenied();

    void startDownload(@NonNull String url, @NonNull String userAgent, @NonNull String contentDisposition, @NonNull String mimeType);

    void submitFacebookToken(@NonNull SignInRequest request, @NonNull String token);

    boolean handleUrl(@NonNull Uri uri, boolean trackAnalytics);

    /** handleUrl with the second argument left to its default (true). */
    default boolean handleUrl(@NonNull Uri uri) {
        return handleUrl(uri, true);
    }
}
