/*
 * Abstract base service that puts itself into the foreground when created and then starts the
 * nested InnerService. From API 18 on, the base posts an ongoing, silent, low-importance
 * notification on its own channel. InnerService then posts a second foreground notification under
 * NOTIFICATION_ID on that same channel, and about 100 ms later drops it, cancels that ID and stops
 * itself. A subclass that overrides onCreate must call super.onCreate() for any of this to run.
 */
package com.lannoro.auto.assistant.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.lannoro.pi.R;
import com.lannoro.vis.utils.EagLog;

public abstract class ForegroundService extends Service {
    /**
     * ID used only by InnerService, both for its short-lived foreground notification and for
     * cancelling it; the outer service posts under ID 1 instead.
     */
    final static int NOTIFICATION_ID = 17;
    /**
     * Created lazily on the first keepAliveNotification call, which also registers the channel, so
     * the channel is created at most once per instance.
     */
    NotificationManager mNotificationManager = null;
    NotificationCompat.Builder mBuilder = null;
    /**
     * Channel shared by both notifications; InnerService sets it on API 26+ without creating it,
     * so it relies on the outer service having created it first.
     */
    static final String CHANNEL_ONE_ID = "com.lannoro.auto.assistant";

    /**
     * 前台服务，可直接放到自己主服务的oncreate中
     * 内部自己启动一个InnerService服务，该servcie会将自身的前台notification上移
     * 然后调用stopForeground(true)取消自身推送的notification
     * 然后调用stopSelf()关闭自身InnerService
     */
    @Override
    @SuppressLint("NewApi")
    public void onCreate() {
        super.onCreate();
        EagLog.e("newClient", "在主类中运行前台服务...");
        // Below API 18 an empty Notification is passed and no helper service is started.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            this.startForeground(NOTIFICATION_ID, new Notification());
        } else {
            //适配android8脚步通知方法
            keepAliveNotification();
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                // On API 26+ startForegroundService requires the started service to call
                // startForeground promptly, which InnerService does in its onCreate.
                startForegroundService(new Intent(this, InnerService.class));
            } else {
                this.startService(new Intent(this, InnerService.class));
            }
        }
    }

    /**
     * Builds the silent, ongoing notification and promotes this service with it under ID 1. Any
     * exception is printed and swallowed, so the service keeps running but without foreground
     * status.
     */
    private void keepAliveNotification() {
        try {
            if (mNotificationManager == null) {
                mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    CharSequence name = getString(R.string.app_name);
                    NotificationChannel mChannel = new NotificationChannel(
                            CHANNEL_ONE_ID,
                            name, NotificationManager.IMPORTANCE_LOW);
                    mChannel.setSound(null, null);
                    mChannel.enableLights(false);
                    mChannel.enableVibration(false);
                    mNotificationManager.createNotificationChannel(mChannel);
                }
            }
            // The "default" channel id given here is replaced by CHANNEL_ONE_ID below on API 26+,
            // where that channel has been created.
            mBuilder = new NotificationCompat.Builder(this, "default")
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.linked_to))
                    .setSmallIcon(R.drawable.login_logo)
                    .setOnlyAlertOnce(true)
                    .setOngoing(true)
                    .setSound(null)
                    .setLights(0, 0, 0)
                    .setVibrate(null)
                    .setAutoCancel(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mBuilder.setChannelId(CHANNEL_ONE_ID)
                        .setCategory(Notification.CATEGORY_MESSAGE)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT);
            }
            startForeground(1, mBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class InnerService extends Service {
        @Override
        @SuppressLint("NewApi")
        public void onCreate() {
            super.onCreate();
            EagLog.e("newClient", "在内类中执行前台服务:" + this);
            Notification.Builder builder = new Notification.Builder(this);
            builder.setSmallIcon(R.drawable.login_logo);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                builder.setChannelId(CHANNEL_ONE_ID);
            }
            // Before API 26 no channel id is set, since the branch above only runs on newer
            // releases.
            this.startForeground(NOTIFICATION_ID, builder.build());
            // 开启一个Handler，发送延时消息来关闭该Service
            Handler handler = new Handler();
            // After 100 ms on the main looper, this leaves the foreground state, cancels
            // NOTIFICATION_ID explicitly and stops the helper service.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //关闭InnerService
                    stopForeground(true);
                    NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    manager.cancel(NOTIFICATION_ID);
                    stopSelf();
                }
            }, 100);
        }

        @Override
        @Nullable
        public IBinder onBind(Intent intent) {
            // Returns a plain Binder with no methods, so a bound client gets no usable interface.
            return new Binder();
        }

    }
}
