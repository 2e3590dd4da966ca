/*
 * Applies image-loader results for one LogoLoadRunnable to its ImageView. While a load runs, the
 * view's tag holds this callback. Success or error clears the tag, and an error shows a drawable
 * resource instead, but only while the fragment still has an activity.
 */
package pl.zallavan.order.offerinfo;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import ri.ImageLoadCallback;

class LogoLoadCallback implements ImageLoadCallback {
    final LogoLoadRunnable runnable;

    LogoLoadCallback(LogoLoadRunnable logoLoadRunnable) {
        runnable = logoLoadRunnable;
    }

    @Override
    public void onLoaded(Drawable drawable) {
        ImageView view = runnable.logoView;
        if (view != null) {
            view.setImageDrawable(drawable);
            // Clearing the tag marks the view as no longer waiting on this load.
            runnable.logoView.setTag(null);
        }
    }

    @Override
    public void onLoading() {
        runnable.logoView.setTag(this);
    }

    @Override
    public void onError() {
        runnable.logoView.setTag(null);
        // Fragment.getResources needs an attached host, so a detached fragment skips the fallback
        // image.
        if (runnable.fragment.getActivity() == null) return;
        runnable.logoView.setImageBitmap(
                BitmapFactory.decodeResource(runnable.fragment.getResources(), 2131231002));
    }
}
