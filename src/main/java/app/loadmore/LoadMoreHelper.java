/*
 * Keeps the current state of a list's load-more footer, and through applyState makes its loading,
 * fail and end views follow that state on a BaseViewHolder. Subclasses supply the layout and the
 * three view ids. An end view id of 0 turns off everything tied to the end view.
 */
package app.loadmore;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreHelper {

    /**
     * These are the four states applyState knows. setState accepts any int, and a value outside
     * these makes applyState change nothing.
     */
    public static final int STATE_DEFAULT = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_FAIL = 3;
    public static final int STATE_END = 4;

    public int state = STATE_DEFAULT;
    /**
     * This is only reported by isLoadEndGone when an end view exists. With an end view id of 0,
     * that method returns true whatever this field holds.
     */
    public boolean loadEndGone = false;

    @LayoutRes
    public abstract int getLayoutId();

    @IdRes
    public abstract int getLoadingViewId();

    @IdRes
    public abstract int getLoadFailViewId();

    /**
     * 0 means there is no end view.
     */
    @IdRes
    public abstract int getLoadEndViewId();

    /**
     * For states 2 to 4, exactly one of the three views gets true and the other two get false;
     * STATE_DEFAULT gives false to all three. Each call passes its flag to the holder's setGone.
     */
    public void applyState(BaseViewHolder holder) {
        switch (state) {
            case STATE_DEFAULT:
                visibleLoading(holder, false);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, false);
                break;
            case STATE_LOADING:
                visibleLoading(holder, true);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, false);
                break;
            case STATE_FAIL:
                visibleLoading(holder, false);
                visibleLoadFail(holder, true);
                visibleLoadEnd(holder, false);
                break;
            case STATE_END:
                visibleLoading(holder, false);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, true);
                break;
        }
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Deprecated
    public boolean isLoadEndGoneFlag() {
        return loadEndGone;
    }

    public final boolean isLoadEndGone() {
        if (getLoadEndViewId() == 0) {
            return true;
        } else {
            return loadEndGone;
        }
    }

    public final void setLoadEndGone(boolean loadEndGone) {
        this.loadEndGone = loadEndGone;
    }

    public final void visibleLoading(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadingViewId(), visible);
    }

    public final void visibleLoadFail(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadFailViewId(), visible);
    }

    /**
     * The holder call is skipped when the end view id is 0, so for a subclass without an end view
     * this method does nothing.
     */
    public final void visibleLoadEnd(BaseViewHolder holder, boolean visible) {
        if (getLoadEndViewId() != 0) {
            holder.setGone(getLoadEndViewId(), visible);
        }
    }
}
