/*
 * Keeps the process alive while connected to a device. start() launches it with the device alias
 * and id; onStartCommand shows the foreground notification inherited from ForegroundService and
 * takes a partial wake lock. START_STICKY asks the system to restart the service after it is
 * killed. onCreate also registers a receiver for screen on and off broadcasts, and onDestroy
 * unregisters it, sets stopped and releases the wake lock.
 */
package com.lannoro.service;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.annotation.Nullable;

import com.lannoro.vis.entity.AutoDeviceEty;
import com.lannoro.vis.utils.EagLog;

/**
 * 简单实现安卓后台保活处理方案
 */
public class NotificationService extends ForegroundService {
    public static final String CHANNEL_ONE_ID = "channel_1";
    public static final String CHANNEL_ONE_NAME = "channel_name_1";
    public String TAG = "NotificationService";
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public PowerManager.WakeLock wakeLock;

    @Override
    public void onCreate() {
        super.onCreate();
        EagLog.e("newClient", "保活启动-onCreate（）");
        screenReceiver = new ScreenReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, intentFilter);

    }

    /**
     * Volatile so other threads see the value written by onStartCommand and onDestroy.
     */
    public volatile boolean stopped = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopped = false;
        try {
            // After a sticky restart the intent can be null; the resulting exception is caught, so
            // no notification is shown but the wake lock is still acquired below.
            String EagvisName = intent.getStringExtra("EagvisName");
            String EagvisDevId = intent.getStringExtra("EagvisDevId");
            showForegroundNotification(EagvisName, EagvisDevId);
        }catch (Exception e){
            e.printStackTrace();
        }
        acquireWakeLock();
        return START_STICKY;
    }

    /**
     * eagvis must be non-null; its alias and id become the extras read back in onStartCommand.
     */
    public static void start(Context context, final AutoDeviceEty eagvis) {

        Intent intent = new Intent(context, NotificationService.class);
        intent.putExtra("EagvisName", eagvis.getAlias());
        intent.putExtra("EagvisDevId", eagvis.getId());
        context.startService(intent);

        EagLog.e("NoticeConnectClient", "连接成功");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (screenReceiver != null)
            unregisterReceiver(screenReceiver);
        stopped = true;
        releaseWakeLock();
    }

    public ScreenReceiver screenReceiver;

    public class ScreenReceiver extends BroadcastReceiver {
        public static final String VERSION = "Eagvis2.0";

        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getAction();
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    public final void acquireWakeLock() {
        // Created once and made non-reference-counted, so repeated onStartCommand calls do not
        // stack acquisitions and a single release frees it.
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "lock");
            wakeLock.setReferenceCounted(false);
        }
        wakeLock.acquire();
    }

    // Release device wake lock
    public final void releaseWakeLock() {
        // Releases only a held lock and then drops the reference, so the next acquireWakeLock
        // creates a new one.
        if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
        wakeLock = null;
    }

}
