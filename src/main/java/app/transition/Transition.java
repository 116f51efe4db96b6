package app.transition;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Animates a loaded resource onto a view.
 */
public interface Transition<R> {
  /** Gives access to the target view and its current {@link Drawable}. */
  interface TransitionViewHolder {
    View getView();

    /**
     * The holder may have no drawable, so both setDrawable and getDrawable allow null.
     */
    void setDrawable(@Nullable Drawable drawable);

    @Nullable
    Drawable getDrawable();
  }

  /**
   * Animates the given resource onto the view of the holder as necessary.
   *
   * @return {@code true} if an animation was run, {@code false} otherwise.
   */
  boolean transition(R data, TransitionViewHolder viewHolder);
}
