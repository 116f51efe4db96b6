package app.util;

import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * A keyed collection in insertion order that also remembers one selected value (the device in
 * use), read with getValue and set with setValue.
 */
public interface IndexedMap<K, V> {

    V put(K key, V value);

    V get(K key);

    int size();

    void clear();

    Collection<V> values();

    /**
     * The value at position index in insertion order.
     */
    V get(int index);

    /**
     * The selected value, or null.
     */
    V getValue();

    void setValue(V value);

    class IndexedHashMap<K, V> implements IndexedMap<K, V> {
        private final LinkedHashMap<K, V> map = new LinkedHashMap<>();
        private volatile V value;

        @Override
        public synchronized V put(K key, V v) {
            return map.put(key, v);
        }

        @Override
        public synchronized V get(K key) {
            return map.get(key);
        }

        @Override
        public synchronized int size() {
            return map.size();
        }

        @Override
        public synchronized void clear() {
            map.clear();
        }

        @Override
        public synchronized Collection<V> values() {
            return new java.util.ArrayList<>(map.values());
        }

        @Override
        public synchronized V get(int index) {
            int i = 0;
            for (V v : map.values()) {
                if (i++ == index) {
                    return v;
                }
            }
            return null;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public void setValue(V value) {
            this.value = value;
        }
    }
}
