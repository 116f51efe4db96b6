/*
 * Follows the same lazy shared-instance pattern as AnimationTransitionFactory, but drives a
 * ViewTransition.ViewAnimator. One ViewTransition is created on the first animated build and
 * returned to all later animated builds; other builds get the shared no-op transition.
 */
package app.transition;

/**
 * Builds a {@link ViewTransition} for first resources that are not loaded from the memory cache.
 */
public class ViewTransitionFactory<R> implements TransitionFactory<R> {
  public final ViewTransition.ViewAnimator viewAnimationFactory;
  public ViewTransition<R> transition;

  public ViewTransitionFactory(ViewTransition.ViewAnimator viewAnimationFactory) {
    this.viewAnimationFactory = viewAnimationFactory;
  }

  @Override
  public Transition<R> build(com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
    boolean shouldAnimate = dataSource != com.bumptech.glide.load.DataSource.MEMORY_CACHE && isFirstResource;
    if (!shouldAnimate) {
      return NoTransition.getNoTransition();
    }


    if (transition == null) {
      transition = new ViewTransition<>(viewAnimationFactory);
    }

    return transition;
  }
}
