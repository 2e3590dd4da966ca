/*
 * Inflates or wraps the crop screen layout and exposes its root view as a CropImageView. That view
 * is stored twice, once as the root and once as the public cropImageView field. Both inflate
 * overloads end in bind, which casts the view and builds the binding.
 */
package app.ui.crop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.canhub.cropper.CropImageView;
import com.canhub.cropper.R;

/**
 * View binding for the {@code crop_image_activity} layout, whose root is a {@link CropImageView}.
 */
public final class CropImageActivityBinding implements ViewBinding {

    @NonNull
    private final CropImageView root;

    @NonNull
    public final CropImageView cropImageView;

    private CropImageActivityBinding(@NonNull final CropImageView root, @NonNull final CropImageView cropImageView) {
        this.root = root;
        this.cropImageView = cropImageView;
    }

    @Override
    @NonNull
    public CropImageView getRoot() {
        return root;
    }

    @NonNull
    public static CropImageActivityBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CropImageActivityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing false keeps inflate from returning the parent, so bind receives the inflated
        // root itself. Attaching, when asked for, is done separately below.
        final View view = inflater.inflate(R.layout.crop_image_activity, parent, false);
        if(attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CropImageActivityBinding bind(@NonNull final View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout root is not a CropImageView.
        final CropImageView castRootView = (CropImageView) rootView;

        // The same view fills both fields, so getRoot() and cropImageView always refer to one
        // object.
        return new CropImageActivityBinding(castRootView, castRootView);
    }
}
