/*
 * Shadows MediaStore.Images.Media.getBitmap under Robolectric so that the bitmap is decoded from
 * the bytes the given resolver opens for the URI. It takes effect only where a test configuration
 * lists it as a shadow.
 */
package testing;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.IOException;
import java.io.InputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * MediaStore.Images.Media.getBitmap as a phone runs it: it decodes what the content resolver opens
 * for the URI (Robolectric's own shadow answers a blank 100x100 bitmap whatever the URI holds).
 */
@Implements(MediaStore.Images.Media.class)
public class DecodingMediaStore {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        // The stream is closed after decoding, also when decodeStream throws.
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
