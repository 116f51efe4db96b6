/*
 * The call order is attach during activity creation, then connect, which only stores the target
 * and launches the capture request. A granted result runs start, which sets up the socket, encoder
 * and virtual display and pumps codec output on its own thread. disconnect stops that loop through
 * the shared running flag. Both threads may call release, and listener callbacks are always posted
 * to the main thread.
 */
package screencast

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.video.AvcVideoEncoder
import app.video.VideoEncoder
import listener.DefaultBooleanListener
import net.solvonix.FramePacket
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Phone-to-car screen projection. connect(ip, port) asks the user for screen capture through the
 * attached activity, then captures the screen with MediaProjection, encodes it as H.264
 * (AvcVideoEncoder: SPS/PPS first, frames from the first key frame) and sends each packet to the
 * car as a net.solvonix frame (4-byte little-endian length, then the bytes) over TCP.
 * The listener's onToggle reports projecting true/false; applyToggle(true) means ready to start again.
 */
object ProjectionManager {
    /**
     * This fixed size is used by both the MediaFormat and the virtual display, whatever the
     * phone's screen size.
     */
    private const val WIDTH = 1280
    private const val HEIGHT = 720

    private var launcher: ActivityResultLauncher<Intent>? = null
    private var context: Context? = null
    private var listener: DefaultBooleanListener? = null
    private var host: String? = null
    private var port = 0
    private val main = Handler(Looper.getMainLooper())

    /**
     * disconnect writes this from the caller's thread and the encoding loop reads it; the loop
     * notices within one 10 ms dequeue timeout.
     */
    @Volatile private var running = false
    /**
     * These are set by the worker thread and cleared by release, which either thread may run.
     */
    private var socket: Socket? = null
    private var projection: MediaProjection? = null
    private var codec: MediaCodec? = null
    private var display: VirtualDisplay? = null

    /**
     * Must run while the activity is being created (it registers for the capture permission result).
     * When the activity is destroyed, the launcher and listener in charge before it take over again.
     */
    fun attach(activity: AppCompatActivity) {
        context = activity.applicationContext
        val earlier = launcher to listener
        val own = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // Only a granted capture starts streaming. A denial or cancel goes through
                // disconnect, which still posts applyToggle(true).
                start(result.resultCode, result.data!!)
            } else {
                disconnect()
            }
        }
        launcher = own
        // The identity check stops a newer attach from another activity from being undone when
        // this older one is destroyed.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && launcher === own) {
                launcher = earlier.first
                listener = earlier.second
            }
        })
    }

    fun setConnectChangeListener(listener: DefaultBooleanListener) {
        this.listener = listener
    }

    fun connect(ip: String, port: Int) {
        this.host = ip
        this.port = port
        // Without an earlier attach there is no context, so false is reported at once.
        val ctx = context ?: return notifyState(false)
        val manager = ctx.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        // With no launcher registered, the request is dropped and false is reported instead.
        launcher?.launch(manager.createScreenCaptureIntent()) ?: notifyState(false)
    }

    fun disconnect() {
        // False is reported only if a stream was running, but applyToggle(true) is posted on every
        // call.
        val wasRunning = running
        running = false
        release()
        if (wasRunning) notifyState(false)
        main.post { listener?.applyToggle(true) }
    }

    private fun start(resultCode: Int, data: Intent) {
        // Missing context or host ends here silently, with running left untouched.
        val ctx = context ?: return
        val ip = host ?: return
        // Set before the thread starts, so a disconnect during setup clears it and the later
        // notifyState(true) is skipped.
        running = true
        Thread {
            try {
                val s = Socket()
                // The connect timeout is 10 s. A failure reaches the catch, which releases and
                // reports only if still running.
                s.connect(InetSocketAddress(ip, port), 10_000)
                socket = s
                val out = s.getOutputStream()
                val manager = ctx.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
                projection = manager.getMediaProjection(resultCode, data)
                val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, WIDTH, HEIGHT).apply {
                    setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
                    setInteger(MediaFormat.KEY_BIT_RATE, 2_000_000)
                    setInteger(MediaFormat.KEY_FRAME_RATE, 25)
                    // At 25 fps this asks for a key frame about every 25 frames.
                    setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
                }
                val encoderCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
                codec = encoderCodec
                encoderCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                // The input surface must be created after configure and before start; the virtual
                // display then draws straight into it.
                val surface = encoderCodec.createInputSurface()
                encoderCodec.start()
                display = projection!!.createVirtualDisplay("projection", WIDTH, HEIGHT, 1,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, surface, null, null)
                val encoder = AvcVideoEncoder()
                encoder.setPacketListener(FrameSender(out))
                encoder.start()
                if (running) notifyState(true)
                val info = MediaCodec.BufferInfo()
                while (running) {
                    val index = encoderCodec.dequeueOutputBuffer(info, 10_000)
                    if (index >= 0) {
                        encoderCodec.getOutputBuffer(index)?.let { encoder.onOutputBuffer(it, info) }
                        // The buffer is released even when getOutputBuffer gives null, so the
                        // codec's output buffers are returned.
                        encoderCodec.releaseOutputBuffer(index, false)
                    }
                }
                // This normal exit reports nothing, because disconnect has already reported false.
                encoder.stop()
                release()
            } catch (e: Exception) {
                e.printStackTrace()
                // When running is already false, disconnect has done the teardown and reporting,
                // so the exception is only printed.
                if (running) {
                    running = false
                    release()
                    notifyState(false)
                }
            }
        }.start()
    }

    private class FrameSender(private val out: OutputStream) : VideoEncoder.PacketListener {
        override fun onPacket(bytes: ByteArray, nalType: Int) {
            val frame = FramePacket(bytes).encode() ?: return
            // Writes are locked on the stream, so frames written from different calls never
            // interleave. A null encode drops the packet.
            synchronized(out) {
                out.write(frame)
                out.flush()
            }
        }

        override fun onParameterSets(bytes: ByteArray) {
            // Parameter sets are framed the same way, tagged with the config type.
            onPacket(bytes, AvcVideoEncoder.TYPE_CONFIG)
        }
    }

    /**
     * Each step is guarded so that one failure does not skip the rest, and the fields are nulled
     * so a second call does nothing.
     */
    private fun release() {
        try { display?.release() } catch (_: Exception) {}
        try { codec?.stop(); codec?.release() } catch (_: Exception) {}
        try { projection?.stop() } catch (_: Exception) {}
        try { socket?.close() } catch (_: Exception) {}
        display = null; codec = null; projection = null; socket = null
    }

    private fun notifyState(projecting: Boolean) {
        // This is posted so the listener always runs on the main thread, whichever thread reports.
        main.post { listener?.onToggle(projecting) }
    }
}
