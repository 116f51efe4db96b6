/*
 * Shares one stateless NoTransition and one NoTransitionFactory across all type parameters; the
 * unchecked casts hold because neither uses R.
 */
package app.transition;

/**
 * Provides no transition.
 */
public class NoTransition<R> implements Transition<R> {
  public static final NoTransition<?> EMPTY_TRANSITION = new NoTransition<>();
  public static final TransitionFactory<?> EMPTY_FACTORY = new NoTransitionFactory<>();

  @SuppressWarnings("unchecked")
  public static <R> Transition<R> getNoTransition() {
    return (Transition<R>) EMPTY_TRANSITION;
  }

  @SuppressWarnings("unchecked")
  public static <R> TransitionFactory<R> getNoTransitionFactory() {
    return (TransitionFactory<R>) EMPTY_FACTORY;
  }

  @Override
  public boolean transition(R data, TransitionViewHolder viewHolder) {
    // Touches neither the data nor the view, and reports that no animation ran.
    return false;
  }

  public static class NoTransitionFactory<R> implements TransitionFactory<R> {
    @Override
    public Transition<R> build(com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
      return getNoTransition();
    }
  }
}
