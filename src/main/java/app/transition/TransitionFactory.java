/*
 * Picks a Transition from where the resource came from and whether it is the first one shown.
 */
package app.transition;

public interface TransitionFactory<R> {
  Transition<R> build(com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource);
}
