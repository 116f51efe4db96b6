/*
 * A single hook that is told when a track has finished playing.
 */
package com.lannoro.foundation.util.media;

public interface MediaCallback {
    void finish();
}
