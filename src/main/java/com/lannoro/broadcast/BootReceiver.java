/*
 * On the boot-completed broadcast, sets a repeating wake-up alarm that sends "arui.alarm.action"
 * to Alarmreceiver every 10 seconds. Any other action is ignored.
 */
package com.lannoro.broadcast;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class BootReceiver extends BroadcastReceiver {
    public static final String BOOT_ACTION = "android.intent.action.BOOT_COMPLETED";
    @Override
    public void onReceive(Context context, Intent intent) {
        if (BOOT_ACTION.equals(intent.getAction())) {
            Intent intentAlarm = new Intent(context, Alarmreceiver.class);
            intentAlarm.setAction("arui.alarm.action");
            PendingIntent sender = PendingIntent.getBroadcast(context, 0, intentAlarm, 0);
            // Using the current elapsed time as the start makes the first alarm due at once.
            long firstime = SystemClock.elapsedRealtime();
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // ELAPSED_REALTIME_WAKEUP counts time since boot and wakes the device. The interval is
            // 10 * 1000 = 10,000 ms.
            am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstime, 10 * 1000, sender);
        }
    }
}
