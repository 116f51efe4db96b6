/*
 * Runs as a foreground service that listens to the MqClient for incoming chat messages and turns
 * each one into a system notification that opens the sender's chat screen. When a message arrives,
 * onReceiveMessages hands it to MqSendInfo. A record that comes back through onRecord is queued
 * with postTask, so the notification is built on the handler's thread. A failed record falls back
 * to the messageCallback, which a bound screen may set through LocalBinder. Both notification
 * helpers share one channel id and pick a random notification id, so separate messages normally
 * add up instead of replacing one another.
 */
package com.lannoro.pi.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.lannoro.mq.MqClient;
import com.lannoro.mq.entity.CommunicationMsgEntity;
import com.lannoro.mq.entity.MqClientEntity;
import com.lannoro.mq.entity.NearClientEntity;
import com.lannoro.pi.R;
import com.lannoro.pi.model.Record;
import com.lannoro.pi.ui.message.talk.MessageTalkActivity;
import com.lannoro.pi.utils.MqSendInfo;
import com.lannoro.service.ForegroundService;
import com.lannoro.vis.car.EagvisApplication;
import com.lannoro.vis.utils.EagLog;

import java.util.List;
import java.util.Objects;

import callback.ConnectionListener;
import callback.WriteListener;

/**
 * 消息通信通知
 */

public class MqCommunicationService extends ForegroundService implements MqClient.MessageListener {

    /**
     * Shared by both notification helpers. Android keeps the importance given when a channel id is
     * first created, so on O and later whichever helper creates the channel first fixes its
     * importance.
     */
    public static final String CHANNEL_ID2 = "my_channel_01";
    public static final String CHANNEL_NAME = "新消息通知";

    /**
     * 任务处理Handler
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ((HandlerTask) msg.obj).execute();
        }
    };


    /**
     * Static accessor for an instance's callback; it returns null until setMessageCallback has
     * been called.
     */
    public static ConnectionListener getMessageCallback(MqCommunicationService mqCommunicationService) {
        return mqCommunicationService.messageCallback;
    }

    /**
     * Unit of work that postTask queues and the handler runs on its own thread.
     */
    public interface HandlerTask {
        void execute();
    }

    /**
     * 将异步任务发送至Handler处理
     */
    public void postTask(HandlerTask handlerTask) {
        // Message.obtain takes a pooled message rather than allocating a new one; the task rides
        // in obj for handleMessage to unwrap.
        Message message = Message.obtain();
        message.obj = handlerTask;
        handler.sendMessage(message);
    }



    /**
     * 显示弹窗
     *
     * @param context
     * @param record
     */
    public static void showFullScreenNotification(Context context, Record record) {
        @SuppressLint("WrongConstant") NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.my_dialog_notification);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // These extras match the ones built in onReceiveMessages, so both paths open
        // MessageTalkActivity for the same sender; in both, the NickName extra is taken from
        // getAvatar.
        Intent intent = new Intent(context, MessageTalkActivity.class);
        intent.putExtra("Status", record.getStatus());
        intent.putExtra("Fid", record.getFid());
        intent.putExtra("NickName", record.getAvatar());
        intent.putExtra("Img", record.getImg());
        builder.setContent(mRemoteViews);
        builder.setSmallIcon(R.mipmap.ic_lannoro_logo_splash_99px);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_lannoro_logo_splash_99px));
        builder.setAutoCancel(true);
        builder.setContentTitle(record.getContent());
        Intent notificationIntent = new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent fullScreenPendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request code is the hash of the sender id (0 when the id is null). With
            // FLAG_UPDATE_CURRENT, a later notification from the same sender rewrites the extras
            // of that sender's existing PendingIntent. FLAG_IMMUTABLE exists only from API 23,
            // hence the version check.
            fullScreenPendingIntent = PendingIntent.getActivity(EagvisApplication.getInstance(), Objects.hashCode(record.getFid()), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            fullScreenPendingIntent = PendingIntent.getActivity(EagvisApplication.getInstance(), Objects.hashCode(record.getFid()), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Reuses the per-sender PendingIntent as the full-screen intent; the RemoteViews layout
        // set above supplies the notification's content view.
        builder.setFullScreenIntent(fullScreenPendingIntent, true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID2, CHANNEL_NAME, importance);

            // Creating a channel that already exists does not change its importance, so
            // IMPORTANCE_HIGH applies only if this call is the first to create the channel.
            notificationManager.createNotificationChannel(mChannel);
            builder.setChannelId(CHANNEL_ID2);
        }
        // Gives an id in [1000, 1999]: for example, Math.random() = 0.4567 gives 1456.7, which the
        // cast truncates to 1456. Ids rarely repeat, so new notifications normally stack.
        double random = (Math.random() * 1000) + 1000;
        int notifyId = (int) random;
        if (notificationManager != null) {
            notificationManager.notify(notifyId, builder.build());
        }
    }

    /**
     * 显示通知消息
     *
     * @param context     上下文
     * @param title       通知
     * @param content     内容
     * @param pendingIntent 点击事件
     */
    @SuppressLint("WrongConstant")

    public static void showMessageNotification(Context context, String title, String content, PendingIntent pendingIntent) {
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel id is given to the builder up front. Below O it has no effect; on O and
        // later the channel is created further down before anything is posted.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID2);
        builder.setSmallIcon(R.mipmap.ic_lannoro_logo_splash_99px);
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setAutoCancel(true);
        builder.setTicker(title);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setContentIntent(pendingIntent);
        builder.setNumber(1);
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        builder.setWhen(System.currentTimeMillis());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Maximum importance, vibration and a badge; as in the full-screen helper, these
            // settings only take effect if this call is the one that first creates the channel.
            final int importance = NotificationManager.IMPORTANCE_MAX;
            final NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID2, CHANNEL_NAME, importance);
            notificationChannel.enableVibration(true);
            notificationChannel.setShowBadge(true);
            // The first value is a 100 ms delay before vibrating; after that the values alternate
            // between vibrate and pause durations in milliseconds.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
                builder.setChannelId(CHANNEL_ID2);
            }
        }

        final Notification notification = builder.build();
        // Assigning defaults after build replaces the DEFAULT_ALL set on the builder with sound
        // only. This matters below O, where notification alerts are not governed by a channel.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults = Notification.DEFAULT_SOUND;
        double random = (Math.random() * 1000) + 1000;
        int notifyId = (int) random;
        if (notificationManager != null) {
            notificationManager.notify(notifyId, notification);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns a new binder on each bind call, and every binder hands back this same service
        // instance, so bound screens in the same process can call setMessageCallback directly.
        return new LocalBinder();
    }

    public class LocalBinder extends Binder {
        public MqCommunicationService getService() {
            return MqCommunicationService.this;
        }
    }

    /**
     * 消息通信回调接口,用于通知各个界面更新消息数据
     */
    public ConnectionListener messageCallback;

    /**
     * Only one callback is held: a later call replaces the previous screen's listener, and passing
     * null turns off the error fallback in onReceiveMessages.
     */
    public void setMessageCallback(ConnectionListener communicationCallback) {
        messageCallback = communicationCallback;
    }

    /**
     * 服务初始化函数
     */
    @Override
    public void onCreate() {
        super.onCreate();

        EagLog.d("mqservice", "MQ服务绑定成功");
        // Registers under the key "onReceiveMessages"; onStartCommand registers again under the
        // same key.
        MqClient.getInstance().registerListener("onReceiveMessages", this);
    }


    @Override
    public void onReceiveMessages(CommunicationMsgEntity message) {
        // Passes an empty first argument and the "service" tag; MqSendInfo reports back through
        // either onRecord or onError.
        MqSendInfo.getInstance().receiveMessages("", message, "service", new WriteListener() {
            @Override
            public void onRecord(Record record) {
                // Building the notification is handed to the handler, so it runs on the handler's
                // thread whatever thread calls onRecord.
                postTask(new HandlerTask() {
                    @SuppressLint("UnspecifiedImmutableFlag")
                    @Override
                    public void execute() {
                        long timestamp;
                        // Types 5 and 6 show the voice label as their text, and types 7 and 8 get
                        // the file label put in front of their content; every other type keeps its
                        // content as the notification text.
                        if (record.getType() == 5 || record.getType() == 6) {
                            record.setContent(getString(R.string.voice));
                        } else if (record.getType() == 7 || record.getType() == 8) {
                            record.setContent(getString(R.string.file_i) + record.getContent());
                        }
                        Intent intent = new Intent(EagvisApplication.getInstance(), MessageTalkActivity.class);
                        intent.putExtra("Status", record.getStatus());
                        intent.putExtra("Fid", record.getFid());
                        intent.putExtra("NickName", record.getAvatar());
                        intent.putExtra("Img", record.getImg());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        timestamp = System.currentTimeMillis() / 1000;
                        PendingIntent pendingIntent;
                        int requestCode = Objects.hashCode(record.getFid());
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // One PendingIntent per sender (request code from the sender's id), so
                            // each notification opens its own sender's chat.
                            pendingIntent = PendingIntent.getActivity(EagvisApplication.getInstance(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pendingIntent = PendingIntent.getActivity(EagvisApplication.getInstance(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        // The title is record.getAvatar(), the same value that is sent as the
                        // NickName extra.
                        showMessageNotification(EagvisApplication.getInstance(), record.getAvatar(), record.getContent(), pendingIntent);
                    }
                });

            }

            @Override
            public void onError(Record record) {
                // No notification is shown on error; instead the raw incoming message goes to the
                // bound screen's callback, if one is set.
                if (getMessageCallback(MqCommunicationService.this) != null) {
                    getMessageCallback(MqCommunicationService.this).onMessage(message);
                }
            }
        });
    }

    /**
     * 获取mq资源,注册消息监听服务
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start command as well as in onCreate; handleHistory then receives this
        // service instance.
        MqClient.getInstance().registerListener("onReceiveMessages", this);
        MqClient.getInstance().handleHistory(MqCommunicationService.this);
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * This service does not use the nearby device or mobile client lists it receives from
     * MqClient.
     */
    @Override
    public void onlineAutoDevices(List<NearClientEntity> clients) {

    }

    @Override
    public void onAllMobileClients(List<MqClientEntity> entityList) {

    }




}
