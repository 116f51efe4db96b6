/*
 * Produces cross-fade transitions for Drawables. Memory-cache loads get the no-op transition;
 * every other load gets one DrawableCrossFadeTransition, built lazily from duration and crossFade
 * and then reused. Unlike the view and animation factories, this one ignores isFirstResource. The
 * Builder fixes the duration when it is constructed, defaulting to 300, and crossFade defaults to
 * false.
 */
package app.transition;

import android.graphics.drawable.Drawable;

public class DrawableCrossFadeFactory implements TransitionFactory<Drawable> {
    public final int duration;
    public final boolean crossFade;
    public DrawableCrossFadeTransition cachedTransition;

    public DrawableCrossFadeFactory(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }

    @Override
    public Transition<Drawable> build(com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        return dataSource == com.bumptech.glide.load.DataSource.MEMORY_CACHE ? NoTransition.getNoTransition() : getTransition();
    }

    public final Transition<Drawable> getTransition() {
        if (cachedTransition == null) {
            this.cachedTransition = new DrawableCrossFadeTransition(duration, crossFade);
        }
        return cachedTransition;
    }


    public static class Builder {
        public static final int DEFAULT_DURATION = 300;

        public final int duration;
        public boolean crossFade;

        public Builder() {
            this(DEFAULT_DURATION);
        }


        public Builder(int duration) {
            this.duration = duration;
        }


        public Builder setCrossFade(boolean crossFade) {
            this.crossFade = crossFade;
            return this;
        }


        public DrawableCrossFadeFactory build() {
            return new DrawableCrossFadeFactory(duration, crossFade);
        }
    }
}
