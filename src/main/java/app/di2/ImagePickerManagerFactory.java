/*
 * Builds ImagePickerManager in AppModule2 from the Application and a CoroutineScope, the scope on
 * which it later delivers encoded images; a null throws.
 */
package app.di2;

import android.app.Application;
import app.camera.ImagePickerManager;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

public final class ImagePickerManagerFactory {
  private ImagePickerManagerFactory() {
  }

  public static ImagePickerManager create(AppModule2 instance, Application application, CoroutineScope coroutineScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideImagePickerManager(application, coroutineScope));
  }
}
