/*
 * Receives playback lifecycle events from a player and supplies the track duration.
 */
package com.lannoro.foundation.util.media;

/**
 * 描述: 播放的回调
 */
public interface IAudioPlayCallback {
    void started();
    void finished();
    void stopped();
    void paused();
    void resumed();
    void seeked();
    int getDuration();
}
