/*
 * The Bitmap case of BitmapTransitionAdapter: the loaded Bitmap is already what must be wrapped,
 * so transcode returns it unchanged.
 */
package app.transition;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class BitmapTransitionFactory extends BitmapTransitionAdapter<Bitmap> {

  public BitmapTransitionFactory(@NonNull TransitionFactory<Drawable> drawableFactory) {
    super(drawableFactory);
  }

  @NonNull
  @Override
  public Bitmap transcode(@NonNull Bitmap data) {
    return data;
  }
}
