/*
 * Turns the screen on and dismisses the keyguard when the screen is off; if it is already on,
 * nothing is done, including to the keyguard.
 */
package com.lannoro.pi.module;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

import com.lannoro.foundation.baseclass.App;

public class System {

    /**
     * 唤醒屏幕
     */
    public void lightenScreen() {
        PowerManager powerManager = (PowerManager) App.getContext().getSystemService(Context.POWER_SERVICE);
        if (powerManager.isScreenOn()) {
            return;
        }
        @SuppressLint("InvalidWakeLockTag") PowerManager.WakeLock mWakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP |
                PowerManager.SCREEN_DIM_WAKE_LOCK, "bright");
        // ACQUIRE_CAUSES_WAKEUP lights the screen at acquire time, so the lock can be released
        // right after the keyguard call.
        mWakeLock.acquire();//点亮屏幕

        KeyguardManager km = (KeyguardManager) App.getContext().getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
        // The KeyguardLock is not kept, so nothing here re-enables the keyguard.
        kl.disableKeyguard();//解锁

        mWakeLock.release();//释放
    }

}
