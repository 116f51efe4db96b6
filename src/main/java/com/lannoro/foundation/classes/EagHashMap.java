package com.lannoro.foundation.classes;

import java.util.concurrent.ConcurrentHashMap;

/** Thread-safe EagMap (scan threads fill it while the UI reads it); clear() also drops the default. */
public class EagHashMap<K, V> extends ConcurrentHashMap<K, V> implements EagMap<K, V> {

    private volatile V defaultValue;

    @Override
    public V getDefaultValue() {
        return defaultValue;
    }

    @Override
    public void setDefaultValue(V value) {
        defaultValue = value;
    }

    @Override
    public void clear() {
        super.clear();
        defaultValue = null;
    }
}
