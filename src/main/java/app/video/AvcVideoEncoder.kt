/*
 * Turns H.264 encoder output into listener packets: onOutputBuffer hands buffers to
 * H264Packetizer, which calls back into this sink through onConfig and onFrame once start has
 * registered it. onConfig sends SPS and PPS as separate TYPE_CONFIG packets and then marks the
 * encoder configured. onFrame drops frames until configuration and a first key frame have both
 * happened. stop clears both flags, so a restarted session waits for them again.
 */
package app.video

import android.media.MediaCodec
import java.nio.ByteBuffer

class AvcVideoEncoder: VideoEncoder ,
    H264Packetizer.PacketSink
{

    companion object {
        const val  TYPE_RESERVED = 0
        const val  TYPE_SLICE = 1
        const val  TYPE_CONFIG = 2
        const val  TYPE_KEY_FRAME = 5
        const val  TYPE_INTER_FRAME = 6
    }

    // While this is null, onFrame drops every frame and onConfig sends nothing.
    private var listener: VideoEncoder.PacketListener ?=null
    private  var configured = false;
    // Inter frames before the first key frame are discarded, so the listener's stream begins on a
    // key frame.
    private var  keyFrameSeen = false;

    private var configBuffer: ByteArray?=null
    private val packetizer = H264Packetizer()
    private val startCode= byteArrayOf(0, 0, 0, 1)



    override fun onFrame(video: ByteArray, isKeyFrame: Boolean)
    {
        if (listener == null || !configured) {
            return
        }
        val nalType: Int
        val byteBuffer: ByteBuffer
        if (isKeyFrame){
            nalType = TYPE_KEY_FRAME
            keyFrameSeen = true
            byteBuffer = ByteBuffer.allocate(video.size)
            byteBuffer.put(video)
        }else{
            nalType = TYPE_INTER_FRAME
            byteBuffer = ByteBuffer.allocate(video.size)
            byteBuffer.put(video)
        }
        if (!keyFrameSeen) {
            return
        }

        listener?.onPacket(byteBuffer.array() , nalType)
    }

    override fun onConfig(sps: ByteArray, pps: ByteArray)
    {
        /* h264 的 sps pps 各自 加上 起始码 后 提交 */
        val spsBuffer = ByteBuffer.allocate(sps.size + startCode.size)
        spsBuffer.put(startCode)
        spsBuffer.put(sps)
        configBuffer = spsBuffer.array()

        if (configBuffer != null){
            listener?.onPacket(configBuffer!!, TYPE_CONFIG)
        }

        val ppsBuffer = ByteBuffer.allocate(pps.size + startCode.size)
        ppsBuffer.put(startCode)
        ppsBuffer.put(pps)
        listener?.onPacket(ppsBuffer.array(), TYPE_CONFIG)
        // This is set only after both parameter sets have been offered, so earlier frames are
        // rejected.
        this.configured = true
    }

    override fun onOutputBuffer(byteBuffer: ByteBuffer, bufferInfo: MediaCodec.BufferInfo)
    {
        packetizer.onOutputBuffer(byteBuffer, bufferInfo)
    }

    override fun setPacketListener(listener: VideoEncoder.PacketListener) {
        this.listener = listener
    }


    override fun start() {
        packetizer.start(this)
    }

    override fun stop() {
        this.configured = false
        this.keyFrameSeen = false
        packetizer.stop()
    }
}
