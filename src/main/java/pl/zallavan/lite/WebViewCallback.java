package pl.zallavan.lite;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebBackForwardList;
import android.webkit.WebResourceError;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import payment.SignInRequest;

/**
 * Web view events and navigation requests for the host to handle; every argument is non-null
 * except failingUrl.
 */
public interface WebViewCallback {
    void close();

    void goBack();

    void goForward();

    void onFaviconChanged(@NonNull String faviconUrl);

    void onFileRequested(@NonNull String url);

    void onHistoryChanged(@NonNull WebBackForwardList history);

    void onHistoryReset(@NonNull WebBackForwardList history);

    void onPageUrlChanged(@NonNull String url);

    void onReceivedError(@NonNull WebResourceError error, @Nullable String failingUrl);

    void onTitleChanged(@NonNull String title);

    void openDeepLink(@NonNull Uri uri);

    void openExternalLink(@NonNull Uri uri);

    void openIntent(@NonNull Intent intent);

    void reload();

    void sendFormData(@NonNull String first, @NonNull String second, @NonNull String third, @NonNull String fourth);

    void showDialog(@NonNull SignInRequest request, @NonNull String message);

    boolean handleUrl(@NonNull Uri uri, boolean enabled);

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
