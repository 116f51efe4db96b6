package com.lannoro.foundation.classes;

import java.util.Map;

/** A map of the head units found by a scan, with the one shown first (the default). */
public interface EagMap<K, V> extends Map<K, V> {

    V getDefaultValue();

    void setDefaultValue(V value);
}
