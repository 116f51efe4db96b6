package audio

/**
 * Playback of one voice file: started, stopped before its end, or played to its end.
 */
interface AudioPlayListener {
    fun onPlayStart(audioFilePath: String)
    fun onPlayStop(audioFilePath: String)
    fun onPlayFinish(audioFilePath: String)
}
