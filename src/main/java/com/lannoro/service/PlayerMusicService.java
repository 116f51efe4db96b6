/*
 * Keeps the process busy by looping the raw no_notice track and starting background heartbeat
 * work. onCreate prepares the looping MediaPlayer, starts playback on a separate thread, registers
 * a network-state receiver and starts ProgressThread, which logs the play position once a second
 * until the player is gone. onStartCommand starts a ServiceThread and HeartbeatChecker when
 * HeartbeatChecker.running is false. onDestroy unregisters the receiver, then stops and releases
 * the player under the service lock that ProgressThread also takes.
 */
package com.lannoro.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.lannoro.connect.NetWorkStateReceiver;
import com.lannoro.connectclient.R;
import com.lannoro.vis.entity.AutoDeviceEty;
import com.lannoro.vis.utils.EagLog;

import app.util.IndexedMap;

import app.scan.HeartbeatChecker;
import app.scan.ScanListener;
import app.scan.ServiceThread;

/**
 * 后台无声音乐播放服务
 */
public class PlayerMusicService extends Service {

    public static final String TAG = "PlayerMusicService";

    public MediaPlayer mediaPlayer;
    public ProgressThread progressThread;
    /**
     * Static, so the ServiceThread started most recently by any instance replaces the reference.
     */
    public static ServiceThread backgroundBroadcaster;

    /**
     * Static and replaced in each onCreate; onDestroy unregisters whichever instance it holds at
     * that moment.
     */
    public static NetWorkStateReceiver networkReceiver;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EagLog.d(TAG, "PlayerMusicService---->onCreate,启动服务");
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.no_notice);
        // With looping on, playback does not complete during normal play, so onPlaybackCompleted
        // only logs.
        mediaPlayer.setLooping(true);
        new Thread(new Runnable() {
            public void run() {
                startMusic();
            }
        }).start();

        //         绑定网络变化监听
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
        networkReceiver = new NetWorkStateReceiver(getApplicationContext(), this.callback);
        registerReceiver(networkReceiver, filter);
        progressThread = new ProgressThread();
        progressThread.start();

        mediaPlayer.setOnCompletionListener(mp -> onPlaybackCompleted(mp));
    }

    public static void onPlaybackCompleted(MediaPlayer mediaPlayer) {
        EagLog.d(TAG, "无声音乐播放完成");
    }

    public class ProgressThread extends Thread {
        public void run() {
            super.run();
            while (true) {
                // Locking on the service pairs with onDestroy, which nulls mediaPlayer under the
                // same lock, so each pass sees either a live player or null and exits on null.
                synchronized (PlayerMusicService.this) {
                    MediaPlayer player = getMediaPlayer(PlayerMusicService.this);
                    if (null == player || player.getCurrentPosition() > player.getDuration()) {
                        break;
                    }
                    EagLog.d("mMediaPlayer", "currentPosition:" + player.getCurrentPosition());
                }
                SystemClock.sleep(1000);
            }
        }
    }

    public static MediaPlayer getMediaPlayer(PlayerMusicService musicservice) {
        return musicservice.mediaPlayer;
    }

    /**
     * Sets the shared ServiceThread.running flag and starts a new broadcaster with the empty
     * callback; onStartCommand calls it on a separate thread.
     */
    private void startHeartbeat() {
        ServiceThread.running = true;
        backgroundBroadcaster = new ServiceThread(getApplicationContext(), this.callback);
        backgroundBroadcaster.start();
    }

    @SuppressLint("WrongConstant")
    public int onStartCommand(Intent intent, int flags, int startId) {
        EagLog.d(TAG, "1分钟接收广播一次，保证进程不被杀死");
        try {
            // HeartbeatChecker.running is set to true right after the thread is started, so a
            // later onStartCommand skips this block.
            if (!HeartbeatChecker.running) {
                EagLog.d(TAG, "心跳断开，执行一次");
                new Thread(() -> startHeartbeat()).start();
                HeartbeatChecker.running = true;
                HeartbeatChecker.getInstance().start(this);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return super.onStartCommand(intent, Service.START_STICKY, startId);
    }


    public final void startMusic() {
        if (null != this.mediaPlayer) {
            EagLog.d(TAG, "启动后台播放音乐");
            this.mediaPlayer.start();
        }
    }

    public final void stopMusic() {
        if (null != this.mediaPlayer) {
            EagLog.d(TAG, "关闭后台播放音乐");
            this.mediaPlayer.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // networkReceiver is static, so this unregisters the receiver stored by the most recent
        // onCreate.
        if (null != networkReceiver) {
            unregisterReceiver(networkReceiver);
        }
        stopMusic();
        // Release and null happen under the lock so ProgressThread never calls into a released
        // player.
        synchronized (this) {
            if (null != mediaPlayer) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
        EagLog.d(TAG, "PlayerMusicService---->onCreate,停止服务");
    }

    /**
     * Every method is empty, so scan and device events passed to the receiver and ServiceThread
     * have no effect here.
     */
    public ScanListener callback = new ScanListener() {
        public void onScanStart() { }

        public void onDeviceFound(AutoDeviceEty eagvisBean) {
        }

        public void onProgress(int ends, int total) {}

        public void onScanComplete(IndexedMap<String, AutoDeviceEty> devices) { }

        public void cancel() {}
    };
}
