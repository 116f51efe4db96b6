/*
 * Playback states, including silent playback and seeking, with no attached data.
 */
package com.lannoro.common.media;

/**
 * 音乐控制状态
 *
 *
 */
public enum MusicPlayState {

    Init,

    Playing,

    Play_In_Silence,

    Stopped,

    Paused,

    Seeking

}
