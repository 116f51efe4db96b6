/*
 * Fans Glide lifecycle callbacks (start, stop, destroy) out to a set of registered Glide targets.
 * Targets are held only weakly, so a target that is no longer referenced elsewhere drops out
 * without removeListener. Each callback copies the set before looping, so listeners may add or
 * remove targets during dispatch.
 */
package app.lifecycle.manager;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 派发器
 *
 */
public final class LifecycleDispatcher implements LifecycleListener {
    /**
     * Backed by a WeakHashMap, so membership uses the targets' equals and hashCode and entries
     * vanish once a target is garbage collected.
     */
    public final Set<Target<?>> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    public void clear(){
        this.listeners.clear();
    }

    @NonNull
    public List<Target<?>> getListeners() {
        // Returns a copy, so later add or remove calls don't change a list the caller already
        // holds.
        return Util.getSnapshot(this.listeners);
    }

    /**
     * 添加监听器
     *
     * @param listener 监听器
     */
    public void addListener(@NonNull Target<?> listener) {
        this.listeners.add(listener);
    }

    /**
     * 移除监听器
     *
     * @param listener 监听器
     */
    public void removeListener(@NonNull Target<?> listener) {
        this.listeners.remove(listener);
    }

    @Override
    public void onDestroy() {
        // Iterates over the list built by Util.getSnapshot rather than over the weak set
        // itself.
        for (Target<?> listener : Util.getSnapshot(this.listeners)) {
            // Destroy is forwarded but the set is left intact; clear must be called separately to
            // drop the targets.
            listener.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (Target<?> listener : Util.getSnapshot(this.listeners)) {
            listener.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target<?> listener : Util.getSnapshot(this.listeners)) {
            listener.onStop();
        }
    }
}
