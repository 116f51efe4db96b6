package app.video

import android.media.MediaCodec
import java.nio.ByteBuffer

/**
 * Splits the H.264 encoder's output into what AvcVideoEncoder sends: the codec-config buffer into
 * SPS and PPS (start codes removed), every other buffer as one frame with its key-frame flag.
 * Buffers arriving before start() or after stop() are dropped.
 */
class H264Packetizer {

    interface PacketSink {
        fun onFrame(video: ByteArray, isKeyFrame: Boolean)
        fun onConfig(sps: ByteArray, pps: ByteArray)
    }

    private var sink: PacketSink? = null

    fun start(sink: PacketSink) {
        this.sink = sink
    }

    fun stop() {
        sink = null
    }

    fun onOutputBuffer(byteBuffer: ByteBuffer, bufferInfo: MediaCodec.BufferInfo) {
        val target = sink ?: return
        val bytes = ByteArray(bufferInfo.size)
        byteBuffer.position(bufferInfo.offset)
        byteBuffer.get(bytes, 0, bufferInfo.size)
        if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
            val units = splitNalUnits(bytes)
            if (units.size >= 2) {
                target.onConfig(units[0], units[1])
            }
        } else {
            target.onFrame(bytes, bufferInfo.flags and MediaCodec.BUFFER_FLAG_KEY_FRAME != 0)
        }
    }

    /** The NAL units of an Annex-B buffer, without their 3- or 4-byte start codes. */
    private fun splitNalUnits(data: ByteArray): List<ByteArray> {
        val starts = mutableListOf<Pair<Int, Int>>() // (start code position, payload position)
        var i = 0
        while (i + 3 <= data.size) {
            if (data[i].toInt() == 0 && data[i + 1].toInt() == 0) {
                if (data[i + 2].toInt() == 1) {
                    starts.add(i to i + 3); i += 3; continue
                }
                if (i + 4 <= data.size && data[i + 2].toInt() == 0 && data[i + 3].toInt() == 1) {
                    starts.add(i to i + 4); i += 4; continue
                }
            }
            i++
        }
        return starts.mapIndexed { n, (_, payload) ->
            val end = if (n + 1 < starts.size) starts[n + 1].first else data.size
            data.copyOfRange(payload, end)
        }
    }
}
