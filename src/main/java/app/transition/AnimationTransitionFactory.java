/*
 * Supplies transitions that play an Android view animation onto a loaded resource. build returns
 * the shared no-op transition for memory-cache or non-first resources; otherwise it returns one
 * AnimationTransition, created lazily and reused on every later call. The nested factories differ
 * in one way: ResourceAnimationFactory loads a new Animation from a resource id on each
 * build(Context), while AnimationObjectFactory returns the same Animation instance each time.
 */
package app.transition;

import android.content.Context;
import android.view.animation.Animation;

/**
 * Builds an {@link AnimationTransition} for first resources that are not loaded from the memory cache.
 */
public class AnimationTransitionFactory<R> implements TransitionFactory<R> {
    public final AnimationTransition.AnimationFactory animationFactory;
    /**
     * Created on the first animated build and then shared by every later animated build of this
     * factory.
     */
    public Transition<R> animationTransition;

    public AnimationTransitionFactory(Animation animation) {
        this(new AnimationObjectFactory(animation));
    }

    public AnimationTransitionFactory(int animationId) {
        this(new ResourceAnimationFactory(animationId));
    }


    public AnimationTransitionFactory(AnimationTransition.AnimationFactory animationFactory) {
        this.animationFactory = animationFactory;
    }

    @Override
    public Transition<R> build(com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // Example: DataSource.REMOTE with isFirstResource true animates; MEMORY_CACHE, or any
        // resource after the first, gets no transition.
        boolean shouldAnimate = dataSource != com.bumptech.glide.load.DataSource.MEMORY_CACHE && isFirstResource;
        if (!shouldAnimate) {
            return NoTransition.getNoTransition();
        }

        if (animationTransition == null) {
            animationTransition = new AnimationTransition<>(animationFactory);
        }
        return animationTransition;
    }


    public static class ResourceAnimationFactory implements AnimationTransition.AnimationFactory {
        public final int animationId;

        public ResourceAnimationFactory(int animationId) {
            this.animationId = animationId;
        }

        @Override
        public Animation build(Context context) {
            // Inflates a fresh Animation from the resource on each call, which is why a Context is
            // needed.
            return android.view.animation.AnimationUtils.loadAnimation(context, animationId);
        }
    }

    public static class AnimationObjectFactory implements AnimationTransition.AnimationFactory {
        public final Animation animation;

        public AnimationObjectFactory(Animation animation) {
            this.animation = animation;
        }

        @Override
        public Animation build(Context context) {
            // The context is ignored, so every use of this factory shares one Animation object.
            return animation;
        }
    }
}
