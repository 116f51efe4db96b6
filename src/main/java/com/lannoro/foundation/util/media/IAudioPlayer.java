/*
 * Controls one audio track: start, pause, resume, stop, seek, position and duration queries, and a
 * mute flag.
 */
package com.lannoro.foundation.util.media;

public interface IAudioPlayer {
    public void play();

    public void pausePlay();

    public void resumePlay();

    public void stopPlay();

    public void seekTo(long msec);

    public long getPlayingPosition();

    public int getDuration();

    public void setKeepSilence(boolean isSile);

    public boolean getSilenceState();
}
