/*
 * Runs a foreground service that casts the screen over TCP. onStartCommand takes the
 * screen-capture permission result and a host address from its Intent. It builds a
 * StreamController over a ProjectionSource with an AVC encoder and an orientation-specific
 * ConnectionParams, then connects a TcpSender. Recording starts when socketListener hears
 * onConnectSuccess and stops on onDisconnected, with canStart and resumed tracking that state. A
 * rotation while connected stops recording, swaps the controller's config and reconnects. Bound
 * callers reach the instance through LocalBinder, and one static ConnectStateListener hears
 * connect and stop events.
 */
package com.lk.car.cl.screenSend.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.projection.MediaProjectionManager
import android.os.Binder
import android.os.Build
import android.os.IBinder

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.blankj.utilcode.util.n0_2
import com.blankj.utilcode.util.ScreenUtils
import com.lannoro.pi.R

import app.video.AvcVideoEncoder
import app.video.VideoEncoder

import common.AppConfig

import helper.RecorderHelper

import net.solvonix.ReceiveListener
import net.solvonix.SenderListener
import net.solvonix.TcpSender

import params.ConnectionParams

import stream.ProjectionSource
import stream.StreamController

class AudioCaptureService : Service() {
    private val TAG = "AudioCaptureService"

    private val notificationImportance = NotificationManager.IMPORTANCE_HIGH
    /**
     * Notification id for startForeground, which rejects an id of 0.
     */
    private val foregroundId = 1000
    private val channelId = "AudioCaptureService_nofity"
    private val channelName = "AudioCaptureService"
    private val notificationTitle = "投屏"
    private val notificationText = "正在投屏中.."


    private var resultCode: Int = 0
    private var projectionData: Intent? = null
    private var projectionManager: MediaProjectionManager? = null

    private var streamController: StreamController? = null
    private lateinit var tcpSender: TcpSender

    private var notificationManager: NotificationManager? = null
    private lateinit var notification: Notification

    /**
     * Set true by the connect callbacks and false on connecting or disconnect; together with
     * resumed it gates the rotation handling.
     */
    var canStart = false
    /**
     * Set only in onConnectSuccess; nothing here sets it back to false.
     */
    private var resumed = false

    private var recorderHelper: RecorderHelper? = null


    /**
     * NotificationChannel exists only from API 26. This does nothing while notificationManager is
     * null, so onCreate assigns that before calling showNotification.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(channelId: String, channelName: String, importance: Int) =
        notificationManager?.run {
            val channel = NotificationChannel(channelId, channelName, importance)
            createNotificationChannel(channel)
        }

    private fun showNotification() {
        val intent = Intent(this, AudioCaptureService::class.java)
        // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is always
        // set; older versions also get FLAG_ONE_SHOT.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                this,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        }


        // From API 26 a notification needs a channel, so the channel is created before the builder
        // that names it.
        val builder: NotificationCompat.Builder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createChannel(channelId, channelName, notificationImportance)
                NotificationCompat.Builder(this, channelId)
            } else {
                NotificationCompat.Builder(this)
            }
        builder.setSmallIcon(R.mipmap.ic_lannoro_logo_splash_99px)
        builder.setContentTitle(notificationTitle)
        builder.setContentText(notificationText)
        builder.setContentIntent(pendingIntent)
        notification = builder.build()
        startForeground(foregroundId, notification)
    }

    /**
     * Before the first onStartCommand there is no controller, so these checks report false and the
     * control calls below do nothing.
     */
    fun isStreaming(): Boolean {
        return streamController?.isStreaming() ?: false
    }

    fun isPaused(): Boolean {
        return streamController?.isPaused() ?: false
    }

    fun pauseStream() {
        streamController?.pause()
    }

    fun resumeStream() {
        streamController?.resume()
    }

    fun setVideoEncoder(encoder: VideoEncoder) {
        streamController?.setEncoder(encoder)
    }

    fun setSender(sender: ReceiveListener) {
        streamController?.setSender(sender)
    }

    fun setOrientationConfig(config: ConnectionParams) {
        streamController?.setConfig(config)
    }

    /**
     * streamController is only set in onStartCommand, which assigns tcpSender in the same block,
     * so tcpSender is initialized whenever this check passes.
     */
    fun startRecording() {
        if (streamController != null) {
            n0_2.l(TAG, "startRecording ...tcp state : ${tcpSender.state()}")
            streamController?.startRecording()
        }
    }

    /**
     * Whenever a controller exists, this also reports a disconnected state to the static listener,
     * including during rotation handling.
     */
    fun stopRecording() {
        if (streamController != null) {
            streamController?.stopRecording()
            connectListener?.onStateChanged(false)
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        return LocalBinder()
    }

    /**
     * Acts only after a successful connection. It stops recording, waits, gives the controller the
     * config for the new orientation and reconnects the sender, so recording restarts through
     * onConnectSuccess.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (canStart && resumed) {
            n0_2.l(TAG, "isCanStart:--" + canStart)
            stopRecording()
            // Blocks the calling thread for 300 ms; for this callback that is the main thread.
            Thread.sleep(300)
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                setOrientationConfig(ConnectionParams.PortraitBuilder().build())
            } else {
                setOrientationConfig(ConnectionParams.LandscapeBuilder().build())
            }
            tcpSender.connect()
        }
    }

    override fun onCreate() {
        super.onCreate()
        n0_2.y().P(false)
        if (recorderHelper == null) {
            recorderHelper = RecorderHelper(this)
        }
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        showNotification()
    }

    inner class LocalBinder : Binder() {
        fun getService(): AudioCaptureService {
            return this@AudioCaptureService
        }
    }


    /**
     * The listener lives in the companion object and would otherwise stay set after the service is
     * gone. The controller is stopped directly, so no state change is reported. tcpSender is
     * unassigned if no start Intent ever arrived.
     */
    override fun onDestroy() {
        super.onDestroy()
        n0_2.l(TAG," server onDestroy ")
        connectListener = null
        streamController?.stopRecording()
        if (::tcpSender.isInitialized) tcpSender.stop()
        recorderHelper?.release()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null Intent skips all setup, leaving the service foreground with no stream.
        intent?.run {
            resultCode = getIntExtra("resultCode", -1)
            projectionData = getParcelableExtra("data")
            val tvHost = getStringExtra("ip")
            // A repeated start replaces the stream: the previous one is stopped first.
            streamController?.stopRecording()
            if (::tcpSender.isInitialized) tcpSender.stop()
            projectionManager =
                getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            val projection = ProjectionSource(
                projectionManager!!,
                resultCode,
                projectionData
            )
            streamController = StreamController(projection)
            // The starting orientation comes from the screen at start, and the same config goes to
            // both the controller and the sender.
            val config = if (ScreenUtils.isPortrait()) {
                ConnectionParams.PortraitBuilder().build()
            } else {
                ConnectionParams.LandscapeBuilder().build()
            }
            setOrientationConfig(config)
            setVideoEncoder(AvcVideoEncoder())
            tcpSender = TcpSender(tvHost, AppConfig.port)
            tcpSender.setSenderListener(socketListener)
            tcpSender.setConfig(config)
            setSender(tcpSender)
            tcpSender.connect()
            recorderHelper?.start()
            n0_2.l(TAG, "onStartCommand ...")
        }
        // The base Service returns START_STICKY for current targets, so the system may restart the
        // service and deliver a null Intent.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * TcpSender callbacks that drive the flags: onConnectSuccess starts recording, and
     * onDisconnected stops it, which also reports false to connectListener.
     */
    private val socketListener: SenderListener = object : SenderListener {
        override fun onConnected() {
            n0_2.l(TAG,"onConnected")
            canStart = true
        }

        override fun onConnectFailed() {

        }

        override fun onSocketConnectSuccess() {
            canStart = true
            n0_2.l(TAG, "onSocketConnectSuccess ...")
        }

        // Recording is started before the flags are set and the listener is told true.
        override fun onConnectSuccess() {
            n0_2.l(TAG, "onConnectSuccess ...")
            startRecording()
            canStart = true
            resumed = true
            connectListener?.onStateChanged(true)
        }

        override fun onDisconnected() {
            canStart = false
            stopRecording()
        }

        override fun onDataSent() {

        }

        override fun onConnecting() {
            n0_2.l(TAG, "onConnecting ...")
            canStart = false
        }

        override fun onClosed() {

        }

    }

    companion object {
        /**
         * Static, so it holds one listener across all instances; a new registration replaces the
         * old, and onDestroy clears it.
         */
        private var connectListener: ConnectStateListener? = null

        fun connectChangeListener(listener: ConnectStateListener): Unit {
            connectListener = listener
        }
    }

    /**
     * Receives true after a successful connect, and false whenever stopRecording runs with a
     * controller present.
     */
    interface ConnectStateListener {
        fun onStateChanged(isConnected: Boolean): Unit
    }

}
