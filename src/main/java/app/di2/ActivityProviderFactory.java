/*
 * Exposes AppModule2's activity as an AppCompatActivity dependency, and throws when the module
 * returns null.
 */
package app.di2;

import androidx.appcompat.app.AppCompatActivity;
import dagger.internal.Preconditions;

public final class ActivityProviderFactory {
  private ActivityProviderFactory() {
  }

  public static AppCompatActivity create(AppModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.getActivity());
  }
}
