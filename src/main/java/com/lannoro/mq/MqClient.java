/*
 * Client-side layer over the MqManager websocket: register() builds a registration message from
 * the user or vehicle-device details, and on success installs a message parser and starts a
 * heartbeat that re-registers when the connection goes stale. Outgoing commands and data are
 * wrapped as MessageEntity envelopes whose body is a JSON CommunicationMsgEntity; a send that
 * fails with code 7001 triggers a re-registration and then repeats itself. Incoming messages are
 * split into command replies (client and device lists) and ordinary data, and handed to listeners
 * looked up by name. Data that arrives before an "onReceiveMessages" listener exists is buffered
 * and delivered once one is registered.
 */
package com.lannoro.mq;

import android.content.Context;
import android.os.Build;

import com.lannoro.bean.UserBean;
import com.lannoro.mq.entity.CommunicationMsgEntity;
import com.lannoro.mq.entity.MqClientEntity;
import com.lannoro.mq.entity.NearClientEntity;
import com.lannoro.mq.interfaces.Callback;
import com.lannoro.vis.entity.AutoDeviceEty;
import com.lannoro.vis.utils.DeviceInfoPreferences;
import com.lannoro.vis.utils.EagDevice;
import com.lannoro.vis.utils.EagLog;
import com.google.gson.Gson;

import app.util.TypeEnums;
import app.util2.StringUtils;
import app.util2.UuidGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import exceptions.MqException;

public class MqClient {
    /**
     * Created eagerly when the class loads, so getInstance() only returns it; the synchronized
     * modifier adds locking but no lazy creation.
     */
    private final static MqClient instance = new MqClient();
    private String TAG = "MqClient";
    private String deviceId;
    /**
     * Shared singleton, read directly by HeartBeatTimerTask through package access to test
     * liveness.
     */
    MqManager mqManager = MqManager.getInstance();
    /**
     * Target id put on every command built by arrangeCommand, whoever is registered.
     */
    private String myId = "123456";
    /**
     * context, platform and userBean are stored by register() and reused unchanged by
     * resetRegister() and retryRegister(), so register() has to be called once before either of
     * them.
     */
    private Context context;
    private UserBean userBean;
    private TypeEnums.ConnectMode platform;
    /*** 心跳Timer*/
    private ScheduledExecutorService HEARTBEAT_TIMER;
    /*** 心跳检测间隔（秒）*/
    public static long FETCH_PERIOD = 3;
    /**
     * 监听列表
     */
    private Map<String, MessageListener> listenerMap = new HashMap<>();
    /**
     * Data messages received while no "onReceiveMessages" listener is bound; registerListener()
     * replays them in arrival order and then clears the list.
     */
    private List<CommunicationMsgEntity> cmnList = new ArrayList<>();

    public static synchronized MqClient getInstance() {
        return instance;
    }

    /**
     * Callback of the last register() call; resetRegister() passes it to the next registration, so
     * the heartbeat's re-registrations report to it as well.
     */
    private Callback callback;

    /**
     * 注册到服务器
     */
    public void register(Context context, TypeEnums.ConnectMode platform, UserBean userBean, Callback callback) {
        // Any exception while building or starting the registration is reported through
        // callback.onFailure with code 0, the same code used for asynchronous failures.
        try {

            this.context = context;
            this.platform = platform;
            this.userBean = userBean;
            // This device id is sent as the registration's device id and is also the fallback id
            // for an AUTO vehicle profile.
            deviceId = EagDevice.getDeviceId(context);
            this.callback = callback;
            MqClientEntity mcEty = new MqClientEntity();
            mcEty.setAppId("YOUR_APP_ID");
            mcEty.setPlatForm(platform.toString());
            // A null id is replaced with an empty string on the caller's UserBean itself, so the
            // field still appears in the JSON (Gson skips null fields by default).
            if (userBean.getLannoroId() == null) {
                userBean.setLannoroId("");
            }
            mcEty.setLannoroId(userBean.getLannoroId());
            mcEty.setPassword("YOUR_PASSWORD");
            // Platforms are compared by their toString() names; only MOBILE and AUTO set a
            // nickname and photo, any other mode registers without them.
            if (TypeEnums.ConnectMode.MOBILE.toString().equals(platform.toString())) {
                mcEty.setNickName(userBean.getRealName());
                mcEty.setPhotoUrl(userBean.getUserImg());
            } else if (TypeEnums.ConnectMode.AUTO.toString().equals(platform.toString())) {
                // AUTO devices take their profile from stored vehicle-device preferences and fill
                // in missing values on that object: id falls back to this device's id, alias to
                // manufacturer plus model, e.g. manufacturer "M" and model "X1" give "M X1", and
                // image to a default icon.
                AutoDeviceEty ad = DeviceInfoPreferences.getInstance(context).getVehicleDevices();
                if (ad.getId() == null) {
                    ad.setId(deviceId);
                }
                if (ad.getAlias() == null) {
                    String model = Build.MODEL; // 设备型号
                    String manufacturer = Build.MANUFACTURER; // 设备制造商
                    ad.setAlias(manufacturer + " " + model);
                }
                if (ad.getImageUrl() == null) {
                    ad.setImageUrl("https://img.example/deviceimg/car_default_icon.png");
                }
                mcEty.setNickName(ad.getAlias());
                mcEty.setPhotoUrl(ad.getImageUrl());
            }
            // OS name, OS version and coordinates are sent as these fixed values rather than read
            // from the device.
            String osName = "Android";
            String osVertion = "12.8";
            mcEty.setOsName(osName);
            mcEty.setOsVertion(osVertion);
            mcEty.setDeviceId(deviceId);
            String longitude = "121.32323";
            String latitude = "222.32";
            mcEty.setLongitude(longitude);
            mcEty.setLatitude(latitude);
            MessageEntity entity = new MessageEntity();
            Gson gson = new Gson();
            // The whole MqClientEntity becomes the JSON text of the envelope body, so the sent
            // envelope is JSON containing a JSON string.
            String mcJsn = gson.toJson(mcEty);
            entity.setMessageId(UuidGenerator.generateUuid());
            entity.setBodyCategory(MqManager.Constants.MsgBodyCategory.REGISTER.toString());
            entity.setDirection(MqManager.Constants.MsgDirection.REQUEST.toString());
            entity.setMessageBody(mcJsn);
            // The relay host comes from the "lannoro.mq" system property when it is set, otherwise
            // from the built-in default. registerMq returns before the server answers; the outcome
            // arrives later on the socket thread through this MqCallback.
            MqManager.getInstance().registerMq(entity, System.getProperty("lannoro.mq", "mq-relay.example:2780"),
                    new MqManager.MqCallback() {
                        @Override
                        public void onFailure(Object errInfo) {
                            // Reached for a rejected registration and for socket errors or closes
                            // until registerMsgCallback replaces the socket's callback; after
                            // that, close and error events no longer come here.
                            if (callback != null)
                                callback.onFailure(0, errInfo.toString());
                        }

                        @Override
                        public void onSuccess(String mqSessionId) {
                            // The listener parser is installed before success is reported, so
                            // messages arriving right after registration reach listeners instead
                            // of MqManager's registration parser, which ignores everything but
                            // REGISTER replies.
                            registerMsgCallback();
                            // Heartbeat re-registrations also succeed through here; the null check
                            // keeps them from starting a second executor while one is running.
                            if (HEARTBEAT_TIMER == null) openHeartBeat();
                            if (callback != null)
                                callback.onSucceed(mqSessionId);
                        }
                    });

        } catch (MqException mqException) {
            EagLog.i("RuntimeException：", mqException.toString());
            mqException.printStackTrace();
            if (callback != null)
                callback.onFailure(0, mqException.toString());
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null)
                callback.onFailure(0, e.toString());
        }

    }

    /**
     * The registration's outcome goes to retryCallback, because register's MqCallback captures the
     * parameter rather than the field; the previous callback is then put back so later heartbeat
     * re-registrations still report to the original caller.
     */
    private void retryRegister(Context context, Callback retryCallback) {
        Callback prevCallback = this.callback;
        register(context, platform, userBean, retryCallback);
        this.callback = prevCallback;
    }


    /**
     * 转为指令对象
     */
    private MessageEntity arrangeCommand(String cmdId) {
        // The sender is this device's id; the command text becomes the inner body, e.g.
        // "GET_HISTORY_MESSAGES" from handleHistory.
        String senderId = EagDevice.getDeviceId(context);
        MessageEntity entity = new MessageEntity();
        entity.setDirection(MqManager.Constants.MsgDirection.REQUEST.toString());
        entity.setBodyCategory(MqManager.Constants.MsgBodyCategory.COMMAND.toString());
        entity.setMessageId(UuidGenerator.generateUuid());
        CommunicationMsgEntity an = new CommunicationMsgEntity();
        an.setTargetId(myId);
        an.setSenderDevId(senderId);
        an.setMessageType(TypeEnums.MessageType.COMMAND.toString());
        an.setMessageBody(cmdId);
        String msgBodyJsn = new Gson().toJson(an);
        entity.setMessageBody(msgBodyJsn);
        return entity;
    }

    /**
     * 发送指令
     */
    public void sendCommand(final String cmdId) {
        // A new envelope with a fresh message id is built on every call, including each resend
        // after re-registration.
        MessageEntity entity = arrangeCommand(cmdId);
        try {
            mqManager.sendMessage(entity);
        } catch (MqException mqException) {
            // 7001 means the socket send itself threw inside MqManager.sendMessage; the command is
            // resent only after a successful re-registration, and a resend failing with 7001 again
            // starts another round. 8001 (no session or stale connection) is only printed, leaving
            // recovery to the heartbeat.
            if (mqException.getCode() == 7001) {
                retryRegister(context, new Callback() {
                    // If re-registration fails, the command is dropped without notice.
                    @Override
                    public void onFailure(int errorCode, String params) {
                    }

                    @Override
                    public void onSucceed(String params) {
                        sendCommand(cmdId);
                    }
                });
                EagLog.i("ERuntimeException：", mqException.toString());
            }
            mqException.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 发送获取历史消息的指令
     */
    public void handleHistory(final Context context) {
        // Same retry pattern as sendCommand, but only MqException is caught here, so any other
        // runtime exception propagates to the caller.
        MessageEntity entity = arrangeCommand("GET_HISTORY_MESSAGES");
        try {
            mqManager.sendMessage(entity);
        } catch (MqException mqException) {
            if (mqException.getCode() == 7001) {
                retryRegister(context, new Callback() {
                    @Override
                    public void onFailure(int errorCode, String params) {
                    }

                    @Override
                    public void onSucceed(String params) {
                        handleHistory(context);
                    }
                });
                EagLog.i("ERuntimeException：", mqException.toString());
            }
            mqException.printStackTrace();
        }
    }

    /**
     * 发送数据
     */
    public void send(String targetId, String senderDevId, TypeEnums.MessageType messageType, JSONObject msgJsn) {
        MessageEntity entity = new MessageEntity();
        try {
            CommunicationMsgEntity ae = new CommunicationMsgEntity();
            ae.setTargetId(targetId);
            // Ids that are empty or at most 9 characters get target type 0 and may carry the
            // sender device id; longer ids get type 1 without it. E.g. "12345678" (8 chars) gives
            // 0, a 12-character id gives 1.
            if (targetId.equals("") || targetId.length() <= 9) {
                ae.setTargetType(0);
                if (!StringUtils.isEmpty(senderDevId)) {
                    ae.setSenderDevId(senderDevId);
                }
            } else {
                ae.setTargetType(1);
            }

            // The JSON object is sent as its text form inside the inner body.
            ae.setMessageBody(msgJsn.toString());
            ae.setMessageType(messageType.toString());
            String msgBodyJsn = new Gson().toJson(ae);
            entity.setMessageId(UuidGenerator.generateUuid());
            entity.setBodyCategory(MqManager.Constants.MsgBodyCategory.COMMUNICATION.toString());
            // Data goes out as TRANSMISSION / COMMUNICATION; incoming messages of this category
            // are acknowledged by WssClient.sendResponse.
            entity.setDirection(MqManager.Constants.MsgDirection.TRANSMISSION.toString());
            entity.setMessageBody(msgBodyJsn);
             mqManager.sendMessage(entity);
        } catch (MqException mqException) {
            if (mqException.getCode() == 7001) {
                retryRegister(context, new Callback() {
                    @Override
                    public void onFailure(int errorCode, String params) {
                    }

                    @Override
                    public void onSucceed(String params) {
                        // The resend rebuilds the whole envelope from the same arguments, with a
                        // new message id.
                        send(targetId, senderDevId, messageType, msgJsn);
                    }
                });
                EagLog.i("ERuntimeException：", mqException.toString());
            }

            mqException.printStackTrace();
        } catch (Exception e) {
            String msg = e.getMessage();
        }
    }

    /**
     * 注册消息回调
     */
    private void registerMsgCallback() {
        try {
            // Replaces the registration parser on the current socket; a later registerMq creates a
            // new socket with the registration parser again, and its success path installs this
            // one once more.
            mqManager.registerMsgCallback(new MqManager.ParseMessageCb() {
                @Override
                public void onMessage(String jsnString) {
                    try {
                        // Parsing happens in two steps, the envelope and then its body as a
                        // CommunicationMsgEntity, also for command replies whose payload is a JSON
                        // object inside that body's messageBody.
                        MessageEntity entityR = new Gson().fromJson(jsnString, MessageEntity.class);
                        CommunicationMsgEntity anEntity = new Gson().fromJson(entityR.getMessageBody(), CommunicationMsgEntity.class);
                        // A missing bodyCategory throws here and is caught below.
                        if (entityR.getBodyCategory().equals(MqManager.Constants.MsgBodyCategory.COMMAND.toString())) {
                            String cmdJsnR = anEntity.getMessageBody();
                            JSONObject jsnObj = new JSONObject(cmdJsnR);
                            // Command replies name the command under "COMMAND" and carry the
                            // result array under "R"; each element is turned back into JSON text
                            // and parsed by Gson into the entity type. Replies naming any other
                            // command are ignored.
                            String command = jsnObj.getString("COMMAND");
                            if (command.equals("GET_ALL_CLIENTS")) {
                                JSONArray jsonArray = jsnObj.getJSONArray("R");
                                List<MqClientEntity> list = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    MqClientEntity mqcn = new Gson().fromJson(jsonArray.get(i).toString(), MqClientEntity.class);
                                    list.add(mqcn);
                                }
                                onAllMobileClientsR(entryListener("onAllMobileClients"), list);
                            } else if (command.equals("GET_ONLINE_DEVICES")) {
                                JSONArray jsonArray = jsnObj.getJSONArray("R");
                                List<NearClientEntity> list = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    NearClientEntity nc = new Gson().fromJson(jsonArray.get(i).toString(), NearClientEntity.class);
                                    list.add(nc);
                                }
                                onlineAutoDevicesR(entryListener("onlineAutoDevices"), list);
                            }

                        } else {
                            // Every message that is not COMMAND is treated as data, whatever its
                            // category.
                            onReceiveMessagesR(entryListener("onReceiveMessages"), anEntity);
                        }
                    } catch (RuntimeException e) {
                        EagLog.i("RuntimeException：", e.toString());
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Errors and closes are ignored once this parser is installed; a lost connection
                // is noticed only by the heartbeat through isAlive().
                @Override
                public void onError(Exception ex) {
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                }
            });
        } catch (RuntimeException e) {
            EagLog.i("RuntimeException：", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 开启心跳
     */
    public void openHeartBeat() {
        // Single-thread executor; the task first runs FETCH_PERIOD seconds after this call and
        // then every FETCH_PERIOD seconds (3 gives every 3000 ms), with runs never overlapping.
        // HeartBeatTimerTask is a TimerTask, which implements Runnable, so the executor can run
        // it.
        HEARTBEAT_TIMER = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("heartbeat-schedule-pool", true, 5));
        HeartBeatTimerTask heartBeatTimerTask = new HeartBeatTimerTask(this);
        HEARTBEAT_TIMER.scheduleAtFixedRate(heartBeatTimerTask,  FETCH_PERIOD*1000, FETCH_PERIOD * 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * 重新MQ注册
     */
    public void resetRegister(){
        // Uses everything stored by the last register(). The heartbeat calls this on each tick
        // while the connection is not alive; since registration is asynchronous, a tick during a
        // pending registration starts another one, and registerMq closes the previous socket
        // first.
        register(context, platform, userBean, callback);
    }

    /**
     * 停止心跳Timer
     */
    public void stop() {
        // shutdown() stops further periodic runs; nulling the field lets the next successful
        // registration start a fresh heartbeat.
        try {
            if (HEARTBEAT_TIMER != null) {
                HEARTBEAT_TIMER.shutdown();
                HEARTBEAT_TIMER = null;
            }
        } catch (Exception exe) {
        }
    }

    /**
     * 返回数据
     */
    private void onReceiveMessagesR(List<MessageListener> listener, CommunicationMsgEntity obj) {
        // With no listener bound, the message is kept in cmnList for registerListener to replay
        // rather than dropped.
        if (listener != null && listener.size() > 0) {
            EagLog.i("返回数据", "list:" + listener);
            for (MessageListener item : listener) {
                EagLog.i("返回数据", "entryListener:" + obj);
                item.onReceiveMessages(obj);
            }
        } else {
            EagLog.i("返回数据", "entryListener1:" + obj + cmnList.size());
            cmnList.add(obj);
        }
    }

    /**
     * 返回数据
     */
    private void onAllMobileClientsR(List<MessageListener> listener, List<MqClientEntity> obj) {
        // Unlike data, client and device lists are discarded when nobody listens.
        if (listener != null && listener.size() > 0) {
            for (MessageListener item : listener) {
                item.onAllMobileClients(obj);
            }
        }
    }

    /**
     * 返回数据
     */
    private void onlineAutoDevicesR(List<MessageListener> listener, List<NearClientEntity> obj) {
        if (listener != null && listener.size() > 0) {
            for (MessageListener item : listener) {
                item.onlineAutoDevices(obj);
            }
        }
    }

    /**
     * 绑定监听
     */
    public void registerListener(String name, MessageListener listener) {
        // One listener per name: registering the same name again replaces the earlier listener.
        listenerMap.put(name, listener);
        EagLog.i("指令", "registerListener" + name + listenerMap.size());
        // Buffered data is replayed only when the "onReceiveMessages" name is bound; by then
        // entryListener finds the new listener, so onReceiveMessagesR delivers instead of
        // re-buffering, and the buffer is emptied afterwards.
        if (name.equals("onReceiveMessages")) {
            if (!cmnList.isEmpty()) {
                for (CommunicationMsgEntity cmn : cmnList) {
                    onReceiveMessagesR(entryListener("onReceiveMessages"), cmn);
                }
                cmnList.clear();
            }
        }
    }

    /**
     * 解除监听: only while this listener is still the one bound to the name
     */
    public void unregisterListener(String name, MessageListener listener) {
        // Identity comparison, so a stale listener removing itself cannot remove a newer one
        // registered under the same name.
        if (listenerMap.get(name) == listener) {
            listenerMap.remove(name);
        }
    }

    /**
     * 进入监听
     */
    private List<MessageListener> entryListener(String name) {
        EagLog.i("指令", "entryListener" + name);
        EagLog.i("指令", "listenerMap：" + listenerMap.size());
        // A new list each call, empty when the name is unbound; since map keys are unique it holds
        // at most one listener.
        List<MessageListener> messageListener = new ArrayList<>();
        for (Map.Entry<String, MessageListener> entry : listenerMap.entrySet()) {
            if (entry.getKey().equals(name)) {
                messageListener.add(entry.getValue());
            }
        }
        return messageListener;
    }

    /**
     * Every listener implements all three callbacks; which one is called depends on the name it
     * was registered under, not on the listener.
     */
    public interface MessageListener {
        void onReceiveMessages(CommunicationMsgEntity cmn);

        void onAllMobileClients(List<MqClientEntity> mcs);

        void onlineAutoDevices(List<NearClientEntity> ncs);

    }

    public void close() {
        // The heartbeat is stopped first so it cannot re-register after the socket is closed.
        stop();
        if (mqManager != null) {
            mqManager.close();
        }
    }

}
