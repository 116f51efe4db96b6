/*
 * A started foreground service that watches screen on and off broadcasts: onCreate registers the
 * receiver and onDestroy unregisters it before super.onDestroy. onStartCommand returns
 * START_STICKY, so if the system kills the process the service is recreated and onStartCommand
 * runs again, possibly with a null intent. The wake-lock helpers share mWakelock: acquire builds a
 * partial lock on first use and acquires it, and release frees it when held and drops the
 * reference.
 */
package com.lannoro.pi.module;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.PowerManager;
import androidx.annotation.Nullable;

import com.lannoro.auto.assistant.service.ForegroundService;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.vis.utils.EagLog;

public class NotificationService extends ForegroundService {
    public static final String name = "channel_name_1";
    public static final String id = "channel_1";

    public NotificationService() {
    }

    private ScreenBroadcastReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        EagLog.e("newClient", "保活启动-onCreate（）");
        receiver = new ScreenBroadcastReceiver();
        IntentFilter intentFilter_new = new IntentFilter();
        intentFilter_new.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter_new.addAction(Intent.ACTION_SCREEN_OFF);
        // Paired with unregisterReceiver in onDestroy; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        registerReceiver(receiver, intentFilter_new);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        EagLog.e("newClient", "保活启动-onStartCommand（）");
        return START_STICKY;
    }

    private class ScreenBroadcastReceiver extends BroadcastReceiver {

        private static final String TAG = "Eagvis2.0";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
        }

    }

    private void keepAliveNotification() {
        EagLog.e("newClient", "保活启动");
    }

    @Override

    public void onDestroy() {
        unregisterReceiver(receiver);
        EagLog.i("Eagvis2.0", "锁屏、开屏接收器销毁");
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service runs only when started.
        return null;
    }

	// 获取电源锁，保持该服务在屏幕熄灭时仍然获取CPU时，保持运行
	@SuppressLint("InvalidWakeLockTag")
	private void acquireWakeLock() {
		if (null == mWakelock) {
			PowerManager pm = (PowerManager) App.getContext().getSystemService(Context.POWER_SERVICE);
			mWakelock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "lock");
		}

		// Each call acquires again with no timeout; wake locks are reference-counted by default,
		// so each acquire needs its own release.
		mWakelock.acquire();
	}

	// 释放设备电源锁
	private void releaseWakeLock() {
		if (null != mWakelock && mWakelock.isHeld()) {
			mWakelock.release();
		}
		// Nulled even when not held, so the next acquire builds a fresh lock.
		mWakelock = null;
	}

	private PowerManager.WakeLock mWakelock;
}
