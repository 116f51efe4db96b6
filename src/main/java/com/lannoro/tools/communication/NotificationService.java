/*
 * Keep-alive service built on ForegroundService. Its onCreate first runs the parent's foreground
 * setup, then registers a receiver for screen-on and screen-off broadcasts, which onDestroy
 * unregisters. onStartCommand returns START_STICKY, so the system restarts the service if it kills
 * it. acquireWakeLock and releaseWakeLock form a pair around one partial wake lock that is created
 * lazily.
 */
package com.lannoro.tools.communication;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.PowerManager;

import com.lannoro.foundation.baseclass.App;
import com.lannoro.vis.utils.EagLog;

/**
 * 这个服务是一个常驻的服务,用来保活
 */

public class NotificationService extends ForegroundService {

    /**
     * Set in onCreate. It must be non-null when onDestroy calls unregisterReceiver.
     */
    private ScreenBroadcastReceiver receiver;
    /**
     * Null until acquireWakeLock runs. releaseWakeLock sets it back to null, so the next acquire
     * creates a new lock.
     */
    private PowerManager.WakeLock mWakelock;
    public final static String id = "channel_1";
    public final static String name = "channel_name_1";

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only runs when started.
        return null;
    }

    @Override
    public void onCreate() {
        // The parent's setup runs first, so the service is already in the foreground before the
        // receiver is registered.
        super.onCreate();
        EagLog.e("newClient"  , "保活启动-onCreate（）");
        // 注册锁屏、开屏广播
        receiver = new ScreenBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        // Screen on and off broadcasts reach only receivers registered at runtime, which is why
        // the filter is built here in code.
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(receiver, filter);

    }

    /**
     * 获取电源锁，保持该服务在屏幕熄灭时仍然获取CPU时，保持运行
     */
    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock(){
        if (mWakelock == null) {
            // The lock is obtained from the application context rather than from this service.
            PowerManager pm = (PowerManager) App.getContext()
                    .getSystemService(Context.POWER_SERVICE);
            mWakelock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "lock");
        }

        // acquire() is given no timeout, so the lock is held until releaseWakeLock runs.
        mWakelock.acquire();

    }
    /**
     * This is private, so it does not override the parent's private method of the same name. It
     * only logs.
     */
    private void keepAliveNotification(){
        EagLog.e("newClient"  , "保活启动");
    }
    private void releaseWakeLock() {
        // Releasing only when held avoids the exception release() throws for a lock that is not
        // held.
        if (null != mWakelock && mWakelock.isHeld()) {
            mWakelock.release();
        }
        mWakelock = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        EagLog.e("newClient"  , "保活启动-onStartCommand（）");
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before super.onDestroy so that it is removed while the
        // service still exists.
        unregisterReceiver(receiver);
        EagLog.i("Eagvis2.0", "锁屏、开屏接收器销毁");
        super.onDestroy();
    }


    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        private static final String TAG = "Eagvis2.0";
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is read, but no branch acts on it.
            String action = intent.getAction();
        }
    }
}
