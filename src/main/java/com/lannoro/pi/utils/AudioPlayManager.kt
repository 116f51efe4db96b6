/*
 * Keeps one MediaPlayer, its file path and its listener in a single shared instance reached
 * through getInstance. Both natural completion and stopPlay end in release, which clears all three
 * fields so the next start begins empty.
 */
package com.lannoro.pi.utils

import android.content.Context
import android.media.MediaPlayer
import audio.AudioPlayListener

/**
 * Plays one voice message at a time: starting another stops the one playing (its listener hears
 * onPlayStop).
 */
class AudioPlayManager private constructor() {
    private var player: MediaPlayer? = null
    private var playingPath: String? = null
    private var listener: AudioPlayListener? = null

    /**
     * An unreadable file throws from the player setup.
     */
    fun startPlay(context: Context, filePath: String, listener: AudioPlayListener) {
        // Stopping first means the previous listener hears onPlayStop before the new one is
        // stored.
        stopPlay()
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        playingPath = filePath
        this.listener = listener
        mediaPlayer.setOnCompletionListener {
            // State is cleared before onPlayFinish, so the listener can start another file from
            // inside the callback.
            release()
            listener.onPlayFinish(filePath)
        }
        try {
            mediaPlayer.setDataSource(filePath)
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: Exception) {
            // A failed setup clears state before rethrowing, so onPlayStart is skipped.
            release()
            throw e
        }
        listener.onPlayStart(filePath)
    }

    fun stopPlay() {
        // With no path stored, nothing is playing: no stop and no callback.
        val path = playingPath ?: return
        val stopped = listener
        player?.stop()
        release()
        stopped?.onPlayStop(path)
    }

    private fun release() {
        player?.release()
        player = null
        playingPath = null
        listener = null
    }

    companion object {
        private val shared by lazy { AudioPlayManager() }

        @JvmStatic
        fun getInstance(): AudioPlayManager = shared
    }
}
