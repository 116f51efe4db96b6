/*
 * Named playback states, including playing while kept silent and seeking.
 */
package com.lannoro.foundation.util.media;

/**
 * 描述: 音乐播放状态枚举
 */

public enum MusicPlayState {
    Init,
    Playing,
    Play_In_Silence,
    Stopped,
    Paused,
    Seeking
}
