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

    void goForward();

    void onFaviconChanged(@Nullable String faviconUrl);

    void handlePaymentData(@Nullable String inputData);

    void onHistoryChanged(@NonNull WebBackForwardList history);

    void onHistoryReset(@NonNull WebBackForwardList history);

    void handleUserMigration(@Nullable String url);

    void onReceivedError(@Nullable WebResourceError error, @NonNull String failingUrl);

    void onTitleChanged(@Nullable String title);

    void openDeepLink(@NonNull Uri uri);

    void openExternalLink(@NonNull Uri uri);

    void openIntent(@Nullable Intent intent);

    void reload();

    void sendFormData(@NonNull String first, @NonNull String second, @NonNull String third, @NonNull String fourth);

    void showDialog(@NonNull SignInRequest request, @NonNull String message);

    boolean handleUrl(@NonNull Uri uri, boolean enabled);

    /** handleUrl with the second argument left to its default (true). */
    default boolean handleUrl(@NonNull Uri uri) {
        return HandleUrlDefaults.handleUrlWithDefaults(this, uri, false, 2, null);
    }

    /**
     * Lets callers invoke handleUrl with omitted arguments, filling in defaults selected by a bit
     * mask.
     */
    final class HandleUrlDefaults {
        // Applies the default value (true) of the second argument when bit 2 of the mask is set.
        public static boolean handleUrlWithDefaults(WebViewCallback callback, Uri uri, boolean enabled, int defaultsMask, Object superCall) {
            // A non-null superCall always throws, so only direct calls on the callback are
            // supported.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: handleUrl");
            }
            if ((defaultsMask & 2) != 0) {
                enabled = true;
            }
            // Without bit 2 the caller's value passes through unchanged, e.g. mask 0 with enabled
            // false stays false.
            return callback.handleUrl(uri, enabled);
        }
    }
}
