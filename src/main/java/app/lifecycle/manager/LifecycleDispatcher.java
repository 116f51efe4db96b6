package app.lifecycle.manager;

import androidx.annotation.NonNull;

import listener.LifecycleListener;
import util.CollectionUtils;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 派发器
 *
 */
public final class LifecycleDispatcher implements LifecycleManager {
    /**
     * Listeners are weak keys, so registering here does not keep them alive; an unreachable
     * listener drops out on its own. Iteration order is unspecified.
     */
    public final Set<LifecycleListener<?>> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    public void clear(){
        this.listeners.clear();
    }

    @NonNull
    public List<LifecycleListener<?>> getListeners() {
        return CollectionUtils.toList(this.listeners);
    }

    /**
     * 添加监听器
     *
     * @param listener 监听器
     */
    public void addListener(@NonNull LifecycleListener<?> listener) {
        this.listeners.add(listener);
    }

    /**
     * 移除监听器
     *
     * @param listener 监听器
     */
    public void removeListener(@NonNull LifecycleListener<?> listener) {
        this.listeners.remove(listener);
    }

    @Override
    public void onDestroy() {
        // Iterates over the list built by CollectionUtils.toList rather than over the weak set
        // itself.
        for (LifecycleListener<?> listener : CollectionUtils.toList(this.listeners)) {
            listener.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (LifecycleListener<?> listener : CollectionUtils.toList(this.listeners)) {
            listener.onStart();
        }
    }

    @Override
    public void onStop() {
        for (LifecycleListener<?> listener : CollectionUtils.toList(this.listeners)) {
            listener.onStop();
        }
    }
}
