/*
 * Abstract base for services that keep a foreground notification while connected to a device.
 * showForegroundNotification builds an ongoing, silent notification whose tap sends a broadcast
 * carrying the device name and id, then promotes the service with startForeground. onCreate also
 * starts InnerService, which posts its own foreground notification and removes it 100 ms later
 * with stopForeground, cancel and stopSelf.
 */
package com.lannoro.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.lannoro.connectclient.R;
import com.lannoro.vis.utils.EagLog;

import app.util2.StringUtils;

public abstract class ForegroundService extends Service {

    /**
     * Looked up lazily on the first showForegroundNotification call, and the channel is created
     * only during that same call.
     */
    public NotificationManager notificationManager = null;

    /**
     * Holds the builder of the last notification passed to startForeground.
     */
    public NotificationCompat.Builder notificationBuilder = null;

    public static final String NOTIFICATION_TAG = "NoticeWindow";

    /**
     * Channel id shared by the outer notification and by InnerService's channel.
     */
    public static final String CHANNEL_ID = "com.lannoro.connectclient";
    /**
     * Used only by InnerService; the outer notification is posted with id 1.
     */
    public static final int NOTIFICATION_ID = 0x0011;

    /**
     * show notification
     */
    public void showForegroundNotification(String EagvisName, String EagvisDevId) {
        try {

            String title;
            // When StringUtils.isEmpty reports the name empty, a fixed title is used; otherwise
            // the suffix is appended, e.g. "Car" becomes "Car ( Demo Auto )".
            if (StringUtils.isEmpty(EagvisName)) {
                title = "Unknown Demo Auto";
            } else {
                title = EagvisName + " ( Demo Auto )";
            }

            // Channel creation is tied to the manager's first lookup, so it runs once per service
            // instance, and only on API 26 (O) and later where channels exist.
            if (this.notificationManager == null) {
                this.notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String channelName = getString(R.string.vehicle_desktop);
                    NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_LOW);
                    // On API 26+ the channel's settings, not the builder's, decide whether the
                    // notification makes sound, lights or vibration.
                    channel.setSound(null, null);
                    channel.enableLights(false);//如果使用中的设备支持通知灯，则说明此通知通道是否应显示灯
                    channel.enableVibration(false);
                    notificationManager.createNotificationChannel(channel);

                }
            }

            // The action is built from the package name, so the PendingIntent sends an implicit
            // broadcast matched by that action string.
            String com = getApplicationInfo().packageName + ".Pending.Intent.ONCLICK";

            Intent intent = new Intent(com);
            intent.putExtra("EagvisName", EagvisName);
            intent.putExtra("EagvisDevId", EagvisDevId);
            // The request code is the current time in whole seconds, so two calls within the same
            // second share a code and FLAG_UPDATE_CURRENT overwrites the earlier PendingIntent's
            // extras; calls in different seconds get separate PendingIntents.
            int requestCode = (int) (System.currentTimeMillis() / 1000);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // The builder starts on channel "default" and is switched to CHANNEL_ID below on API
            // 26+; the title shown is the one computed above.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "default")

                    .setContentTitle(getString(R.string.vehicle_desktop))
                    .setContentTitle(title)
                    .setContentText(getString(R.string.alread_connect))
                    .setSmallIcon(R.mipmap.login_logo)
                    .setOnlyAlertOnce(true)
                    .setOngoing(true)
                    .setSound(null)
                    .setLights(0,0,0)
                    .setVibrate(null)
                    .setAutoCancel(false)// 可否取消
                    .setContentIntent(pendingIntent);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder
                        .setChannelId(CHANNEL_ID)
                        .setCategory(Notification.CATEGORY_MESSAGE)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT);
            }

            notificationBuilder = builder;
            // Any exception here, including one from startForeground, is only printed, and the
            // service keeps running without a foreground notification.
            startForeground(1, notificationBuilder.build());
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate() {
        super.onCreate();
        EagLog.e(NOTIFICATION_TAG, "在主类中运行前台服务...");
        // SDK_INT > 25 means API 26 (O) and up, where a service started this way must call
        // startForeground itself soon after, as InnerService.onCreate does.
        if (Build.VERSION.SDK_INT > 25) {
            startForegroundService(new Intent(this, InnerService.class));
        } else {
            startService(new Intent(this, InnerService.class));
        }
    }

    /**
     * Short-lived helper service: it enters the foreground with NOTIFICATION_ID, then about 100 ms
     * later leaves the foreground, cancels that id and stops itself.
     */
    public static class InnerService extends Service {

        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            // Returns a fresh Binder that exposes no methods.
            return new Binder();
        }

        @SuppressLint("NewApi")
        public void onCreate() {
            super.onCreate();
            EagLog.e(NOTIFICATION_TAG, "在内类中执行前台服务:" + this);
            Notification.Builder builder = new Notification.Builder(this);
            builder.setSmallIcon(R.mipmap.login_logo);
            if (Build.VERSION.SDK_INT > 25) {
                // The channel must exist before startForeground uses it.
                ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.vehicle_desktop), NotificationManager.IMPORTANCE_LOW));
                builder.setChannelId(CHANNEL_ID);
            }
            startForeground(NOTIFICATION_ID, builder.build());
            // new Handler() uses the calling thread's looper, which for onCreate is the main
            // thread, so the teardown runs there after about 100 ms.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    InnerService.this.stopForeground(true);
                    ((NotificationManager) InnerService.this.getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
                    InnerService.this.stopSelf();
                }
            }, 100);

        }
    }
}
