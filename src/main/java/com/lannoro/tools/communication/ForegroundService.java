/*
 * Puts this service into the foreground when it is created, then starts InnerService, which goes
 * foreground under NOTIFICATION_ID and, 100 ms later, removes its notification and stops itself.
 * Below API 18 the outer service only calls startForeground with an empty Notification and does
 * not start InnerService. From API 18, keepAliveNotification sets up the notification manager and,
 * on Android O or later, a silent low-importance channel before calling startForeground.
 * Subclasses such as NotificationService get this behaviour by calling super.onCreate().
 */
package com.lannoro.tools.communication;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.u;

import com.lannoro.tools.R;
import com.lannoro.vis.utils.EagLog;

/**
 * 在主模块中添加保活服务
 */

public abstract  class ForegroundService extends Service {
    /**
     * Created on the first keepAliveNotification call. Once it is non-null, later calls skip
     * channel creation because the channel is already registered.
     */
    NotificationManager mNotificationManager = null;
    /**
     * Replaced on every keepAliveNotification call; only the result of its a() call is used.
     */
    u.b mBuilder = null;
    /**
     * Used by the outer service on old API levels and by InnerService for both its startForeground
     * and its cancel call.
     */
    static final int NOTIFICATION_ID = 0x00000011;
    /**
     * Registered as a channel in keepAliveNotification and reused by InnerService above N_MR1, so
     * InnerService relies on the outer service having created the channel first.
     */
    static final String CHANNEL_ONE_ID = "com.lannoro.auto.assistant";


    /**
     * Any exception, including one from startForeground, is printed and swallowed, so onCreate
     * still goes on to start InnerService.
     */
    private void keepAliveNotification() {
        try{
            if (mNotificationManager==null) {
                mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String channelName = getString(R.string.app_name);
                    NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                            channelName, NotificationManager.IMPORTANCE_LOW);
                    // A null sound, with lights and vibration turned off, makes the channel
                    // silent.
                    notificationChannel.setSound(null, null);
                    notificationChannel.enableLights(false);
                    notificationChannel.enableVibration(false);
                    mNotificationManager.createNotificationChannel(notificationChannel);
                }
            }
            mBuilder = new u.b(this, "default")
                    .h(getString(R.string.app_name))//设置通知标题
                    .g(getString(R.string.linked_to))//设置通知文本
                    .t(R.mipmap.ic_launcher_2020)//设置通知的小图标
                    .q(true)
                    .p(true)
                    .u(null)
                    .o(0,0,0)
                    .w(null)
                    .c(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mBuilder.e(CHANNEL_ONE_ID)
                        .d("msg")
                        .r(NotificationManager.IMPORTANCE_DEFAULT);
            }
            // The id passed here is 1, not NOTIFICATION_ID, so InnerService cancelling
            // NOTIFICATION_ID does not touch this notification.
            startForeground(1, mBuilder.a());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate() {
        super.onCreate();
        EagLog.e("newClient", "在主类中运行前台服务...");
        int currentapiVersion = Build.VERSION.SDK_INT;
        // On API 17, for example, an empty Notification is used. The else-if condition is always
        // true once this branch fails.
        if (currentapiVersion < 18) {
            startForeground(NOTIFICATION_ID, new Notification());
        } else if (currentapiVersion >= 18) {
            keepAliveNotification();
            // N_MR1 is API 25. From API 26, a service started with startForegroundService must
            // call startForeground soon after, which InnerService does in its onCreate.
            if(Build.VERSION.SDK_INT>Build.VERSION_CODES.N_MR1){
               startForegroundService(new Intent(this, InnerService.class));
            }else{
                startService(new Intent(this, InnerService.class));
            }
        }
    }

    /**
     * Short-lived helper service that goes foreground with the shared id and then tears itself
     * down.
     */
    public static class InnerService extends Service {

        @Override
        public IBinder onBind(Intent intent) {
            return new Binder();
        }

        @SuppressLint("NewApi")
        @Override
        public void onCreate() {
            super.onCreate();
            EagLog.e("newClient", "在内类中执行前台服务:" + this);
            Notification.Builder builder = new Notification.Builder(this);
            builder.setSmallIcon(R.mipmap.ic_launcher_2020);
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1){
                builder.setChannelId(CHANNEL_ONE_ID);
            }
            // This must happen in onCreate so the startForegroundService contract is met before
            // the delayed teardown.
            startForeground(NOTIFICATION_ID, builder.build());
            // 短暂延迟后移除前台通知并停止自身
            Handler handler = new Handler();
            // The Handler is bound to the thread running onCreate, which is the service's main
            // thread, so run() executes there after 100 ms.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // stopForeground(true) drops the notification. The cancel call below also
                    // clears any notification left under NOTIFICATION_ID before stopSelf ends this
                    // service.
                    stopForeground(true);

                        NotificationManager mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        mManager.cancel(NOTIFICATION_ID);

                    InnerService.this.stopSelf();

                }
            }, 100);
        }
    }
}
