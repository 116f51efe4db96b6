/*
 * Defines an encoder that takes MediaCodec output buffers and reports encoded packets, each tagged
 * with a NAL type, to a listener.
 */
package app.video

import android.media.MediaCodec
import java.nio.ByteBuffer

/**
 *  视频 编码器 ...
 */
interface VideoEncoder {
    fun setPacketListener(listener: PacketListener)
    fun start()
    fun stop()
    fun onOutputBuffer(byteBuffer: ByteBuffer, bufferInfo: MediaCodec.BufferInfo)

    interface PacketListener {
        fun onPacket(bytes: ByteArray, nalType: Int)
        fun onParameterSets(bytes: ByteArray)
    }
}
