/*
 * Adapts a Drawable transition factory to animate another resource type. build asks the wrapped
 * factory for a Drawable transition and wraps it. At transition time, the subclass's transcode
 * turns the data into a Bitmap, which is wrapped as a BitmapDrawable using the target view's
 * Resources and handed to the Drawable transition.
 */
package app.transition;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class BitmapTransitionAdapter<R> implements TransitionFactory<R> {
  public final TransitionFactory<Drawable> drawableFactory;

  public BitmapTransitionAdapter(TransitionFactory<Drawable> drawableFactory) {
    this.drawableFactory = drawableFactory;
  }

  public abstract Bitmap transcode(R data);

  @Override
  public Transition<R> build(com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
    Transition<Drawable> drawableTransition = drawableFactory.build(dataSource, isFirstResource);
    return new BitmapTransition(drawableTransition);
  }

  public final class BitmapTransition implements Transition<R> {
    public final Transition<Drawable> drawableTransition;

    public BitmapTransition(Transition<Drawable> drawableTransition) {
      this.drawableTransition = drawableTransition;
    }

    @Override
    public boolean transition(R data, TransitionViewHolder viewHolder) {
      View view = viewHolder.getView();
      Resources resources = view.getResources();
      Bitmap bitmap = transcode(data);
      // Building the drawable with the view's Resources gives it that view's display density.
      BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
      return drawableTransition.transition(drawable, viewHolder);
    }
  }
}
