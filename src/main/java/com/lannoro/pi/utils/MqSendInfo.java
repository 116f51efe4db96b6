/*
 * Builds, stores and sends chat messages over the MQ client, and turns incoming MQ messages into
 * stored chat records. Outgoing messages go sendInfo → getRecord, which saves the record and posts
 * a JSON body for text, location, share or URL. Files start at upload: its FileUploadListener
 * carries the record through the routing sendFile (LAN or remote upload) and then the file-message
 * sendFile. Incoming messages go through receiveMessages, which parses the same JSON keys the send
 * methods write. One shared instance holds the current user, the per-peer timestamp and counter
 * maps mirrored to UserSpUtil under TIMEINFO and NUMINFO, and the chat database helper.
 */
package com.lannoro.pi.utils;

import android.content.Intent;
import android.database.Cursor;

import com.lannoro.auto.mobile.user.UserSPAdapter;
import com.lannoro.foundation.util.EsnFileUtils;
import com.lannoro.bean.UserBean;
import com.lannoro.mq.MqClient;
import com.lannoro.mq.entity.CommunicationMsgEntity;
import com.lannoro.pi.App;
import com.lannoro.pi.model.AddressBookEntity;
import com.lannoro.pi.model.Contacts;
import com.lannoro.pi.model.Record;
import com.lannoro.pi.ui.functions.QrcodeLoginActivity;
import com.lannoro.vis.car.EagvisApplication;
import com.lannoro.vis.entity.AutoDeviceEty;
import com.lannoro.vis.entity.DeviceEntity;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.utils.JsonOwnUtil;
import com.google.gson.Gson;

import callback.ClientCallbacks;
import callback.ShareCallback;
import callback.WriteListener;

import db.ChatDbHelper;

import holder.EagVisHolder;

import app.util.TypeEnums;

import device.cache.FriendsManager;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;



import download.DownloadListener;
import download.FileDownloader;

import app.util2.StringUtils;

import app.webservice.ResultCallback;

public class MqSendInfo {
    /**
     * Created eagerly when the class loads, and getInstance always returns this object.
     */
    private static MqSendInfo mInstance = new MqSendInfo();
    /**
     * Maps peer id to the last timestamp shown in that chat. sendInfo reloads it from TIMEINFO,
     * and it is written back whenever it changes.
     */
    private Map<String, String> recordTime = new HashMap<>();
    /**
     * Maps sender id to a count of incoming messages. It is reloaded from NUMINFO on each
     * receiveMessages call and written back after each change.
     */
    private Map<String, Integer> recordNum = new HashMap<>();
    /**
     * Read once when the instance is built and replaced by updateUserInfo. addRec reads its own
     * fresh copy instead.
     */
    private UserBean userBean = UserSPAdapter.getUserInfo();
    private ChatDbHelper helper = new ChatDbHelper(EagvisApplication.getInstance());


    public static MqSendInfo getInstance() {
        return mInstance;
    }


    /**
     * MQ消息接收
     *
     * @param tags ：当前聊天对象ID，为空字符串时取发送者ID
     * @param msg ：消息
     * @param managerName ：来源：chat/messageRecord/service
     */
    public void receiveMessages(String tags, CommunicationMsgEntity msg, String managerName, WriteListener listener) {
        recordNum = UserSpUtil.getMap("NUMINFO");
        if (recordNum == null) { //Map集合
            recordNum = new HashMap<>();
        }

        String fid = "";
        //发送者ID：senderDevId 不为空时取 senderDevId，否则取 senderId
        if (msg.getTargetType() == 0) {
            fid = msg.getSenderId();
            String deviceId = msg.getSenderDevId();
            if (StringUtils.isEmpty(fid) && !StringUtils.isEmpty(deviceId)) { //当fid为空 device不为空
                fid = msg.getSenderDevId();
            } else if (!StringUtils.isEmpty(fid) && !StringUtils.isEmpty(deviceId)) { //fid device 都不为空
                fid = msg.getSenderDevId();
            }

        } else if (msg.getTargetType() == 1) {//设备类型
            fid = msg.getSenderDevId();
        }
        // Every later step uses senderId as the peer id, so it is replaced by the resolved fid.
        // For targetType 1, senderDevId is used even when empty; any targetType other than 0 or 1
        // sets it to an empty string.
        msg.setSenderId(fid);

        // An empty tags falls back to the sender id. That id then also counts as the current chat
        // peer in the managerName check further down.
        if("".equals(tags)){
            tags = msg.getSenderId();
        }
        String finalTags = tags;

        // The friendship status is looked up first. The record is built only inside the callback,
        // so nothing is stored until the lookup returns or fails.
        FriendsManager.getInstance().acceptRequest(userBean.getLannoroId(), finalTags, new ResultCallback() {
            @Override
            public void onSucceed(Object info) {
                AddressBookEntity.AbFriends abFriends = JsonOwnUtil.toBeanFromJson(AddressBookEntity.AbFriends.class, info.toString());
                int status = abFriends.getStatus();
                String type = "";
                // COMMAND messages are never stored. The body's device field is passed to
                // QrcodeLoginActivity, and any parse or start error is only printed.
                if (msg.getMessageType().equals("COMMAND")) {
                    try {
                        JSONObject jObj = new JSONObject(msg.getMessageBody());
                        Intent intentLoad = new Intent(App.Companion.getContext2(), QrcodeLoginActivity.class);
                        intentLoad.putExtra("device", jObj.getString("device"));
                        // NEW_TASK lets the activity start from a context that is not an Activity.
                        intentLoad.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        App.Companion.getContext2().startActivity(intentLoad);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    Record record = new Record();
                    try {
                        // If a required key is missing, the getString, getDouble or getInt call
                        // throws and the catch below prints it. The partly filled record is still
                        // stored and dispatched; for example, a body without avatar leaves
                        // content, time and showTime unset.
                        JSONObject jObj = new JSONObject(msg.getMessageBody());
                        record.setStatus(status);
                        type = msg.getMessageType();
                        // Incoming records use odd type codes, and getRecord gives the sent form
                        // of each message the next even code. For example, TEXT is 1 here and 2
                        // there.
                        if (type.equals(TypeEnums.MessageType.TEXT.toString())) {//文本消息
                            record.setType(1);
                        } else if (type.equals(TypeEnums.MessageType.LOCATION.toString())) { //定位类型
                            record.setType(3);
                            Record.RecordLocation recordLocation = new Record.RecordLocation();
                            recordLocation.setTitle(jObj.getString("title"));
                            recordLocation.setAddress(jObj.getString("address"));
                            recordLocation.setLatitude(jObj.getDouble("latitude"));
                            recordLocation.setLongitude(jObj.getDouble("longitude"));
                            record.setRecordLocation(recordLocation);
                        } else if (type.equals(TypeEnums.MessageType.IMAGE.toString()) || type.equals(TypeEnums.MessageType.VOICE.toString())) { //图片类型或者语音
                            Record.RecordFile recordFile = new Record.RecordFile();
                            String filetype = "";
                            // The filetype key is optional: when it is missing the value stays
                            // empty, which later selects type 7 for IMAGE.
                            try {
                                filetype = jObj.getString("filetype");
                            } catch (Exception ex) {
                            }
                            recordFile.setFileType(filetype);
                            recordFile.setFileName(jObj.getString("filename"));
                            recordFile.setFileSize(jObj.getString("filesize"));
                            recordFile.setDownloadUrl(jObj.getString("url"));
                            recordFile.setTransferType(jObj.getString("transferType"));

                            // Classification is by substring: "image/png" gives 13, "video/mp4"
                            // gives 15, and anything else, or empty, gives 7.
                            if (type.equals(TypeEnums.MessageType.IMAGE.toString())) {
                                if (StringUtils.isNotEmpty(filetype)) {
                                    if (filetype.contains("image")) {
                                        record.setType(13);
                                    } else if (filetype.contains("video")) {
                                        record.setType(15);
                                    } else {
                                        record.setType(7);
                                    }
                                } else {
                                    record.setType(7);
                                }
                            } else {
                                record.setType(5);
                                Record.RecordVoice recordVoice = new Record.RecordVoice();
                                recordVoice.setSecond(jObj.getInt("second"));
                                recordVoice.setReadInfo(true);
                                record.setRecordVoice(recordVoice);
                            }
                            record.setRecordFile(recordFile);
                        } else if (type.equals(TypeEnums.MessageType.SHARE.toString())) { //车辆分享消息
                            record.setType(9);
                            Record.CarShare carShare = new Record.CarShare();
                            carShare.setBpName(jObj.getString("bpname"));
                            carShare.setDeviceId(jObj.getString("deviceid"));
                            record.setCarShare(carShare);
                        } else if (type.equals(TypeEnums.MessageType.URL.toString())) {//链接消息
                            record.setType(11);
                        }
                        record.setFid(msg.getSenderId());

                        record.setAvatar(jObj.getString("avatar"));
                        record.setImg(jObj.getString("img"));
                        record.setContent(jObj.getString("msg"));
                        record.setLeft(true);
                        // sentTime is in seconds, and appending three zeros to its text converts
                        // it to milliseconds. For example, 12 becomes 12000.
                        long currentTime = Long.parseLong(msg.getSentTime() + "000");
                        record.setTime(getMS(currentTime));
                        // A timestamp is shown when the sender has no stored one, or when
                        // DateFormatUtils.getCurrentTime accepts the gap from the stored one. Only
                        // then is the new time kept as that sender's baseline and persisted.
                        if (StringUtils.isEmpty(recordTime.get(msg.getSenderId()))) {
                            record.setShowTime(true);
                            recordTime.put(msg.getSenderId(), record.getTime());
                            UserSpUtil.putMap("TIMEINFO", recordTime);
                        } else {
                            boolean flag = DateFormatUtils.getCurrentTime(recordTime.get(msg.getSenderId()), record.getTime());
                            if (flag) {
                                record.setShowTime(true);
                                recordTime.put(msg.getSenderId(), record.getTime());
                                UserSpUtil.putMap("TIMEINFO", recordTime);
                            } else {
                                record.setShowTime(false);
                            }
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // The record is saved as JSON under the sender id before any dispatch, and the
                    // value insertRecord returns becomes its dbIndex.
                    record.setDbIndex(addRec(msg.getSenderId(), JsonOwnUtil.toJsonString(record)));
                    // In chat mode, only messages from the open peer reach the listener. Messages
                    // from anyone else just bump that sender's counter: an absent entry becomes 1,
                    // and 3 becomes 4.
                    if ("chat".equals(managerName)) {//正在聊天的状态，还是在外面的状态
                        if (msg.getSenderId().equals(finalTags)) {//是当前聊天的好友
                            listener.onRecordWritten(record);
                        } else {
                            if (recordNum.containsKey(msg.getSenderId())) {
                                recordNum.put(msg.getSenderId(), recordNum.get(msg.getSenderId()) + 1);
                            } else {
                                recordNum.put(msg.getSenderId(), 1);
                            }
                            UserSpUtil.putMap("NUMINFO", recordNum);
                        }
                    } else if ("messageRecord".equals(managerName) || "service".equals(managerName)) {
                        if (recordNum.containsKey(msg.getSenderId())) {
                            recordNum.put(msg.getSenderId(), recordNum.get(msg.getSenderId()) + 1);
                        } else {
                            recordNum.put(msg.getSenderId(), 1);
                        }
                        UserSpUtil.putMap("NUMINFO", recordNum);
                        listener.onRecordWritten(record);
                    }

                    // The cursor is closed right after counting, before the contact is saved.
                    Cursor contactCursor = helper.queryContacts(userBean.getLannoroId(), record.getFid());
                    int contactCount = contactCursor.getCount();
                    contactCursor.close();
                    // A first message from a peer with no contact row adds one, built from the
                    // record's fid, img and avatar. In messageRecord mode, the listener's
                    // onFileAttached is then called with the record.
                    if (contactCount == 0) {
                        Contacts contacts = new Contacts();
                        contacts.setFid(record.getFid());
                        contacts.setImg(record.getImg());
                        contacts.setAvatar(record.getAvatar());
                        helper.saveContact(userBean.getLannoroId(), record.getFid(), record.getAvatar(), JsonOwnUtil.toJsonString(contacts));
                        if ("messageRecord".equals(managerName)) {
                            listener.onFileAttached(record);
                        }

                    }

                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Status unknown: the message is still kept and shown, as a friend's (status 2, as in sendInfo).
                onSucceed("{\"status\":2}");
            }
        });
    }

    /**
     * Uses a fresh UserSPAdapter read, not the cached userBean, to choose the owner of the stored
     * row.
     */
    private long addRec(String id, String str) {
        UserBean userBean = UserSPAdapter.getUserInfo();
        long result = helper.insertRecord(userBean.getLannoroId(), id, str);
        return result;
    }

    /**
     * Affects the ids and profile fields used by later sends and lookups. addRec is unaffected
     * because it reads its own copy.
     */
    public void updateUserInfo(UserBean userBean) {
        this.userBean = userBean;
    }


    /**
     * Both friend calls go out, and the record is built, stored and sent only in the status
     * lookup's callback. A resend skips the database insert and, on an unknown-host failure, skips
     * everything.
     */
    public void sendInfo(String id, String info, TypeEnums.MessageType typeNum, boolean resend, WriteListener listener) {
        // Reloads the timestamp map so that getRecord's showTime decision uses the persisted
        // state.
        recordTime = UserSpUtil.getMap("TIMEINFO");
        if (recordTime == null) { //Map集合
            recordTime = new HashMap<>();
        }

        //1、发送好友更新
        int status = 2;
        FriendsManager.getInstance().sendRequest(userBean.getLannoroId(), id, status, new ResultCallback() {
            @Override
            public void onSucceed(Object response) {
                // The friend-update outcome is only logged and does not change what is sent.
                ELogUtils.i(ELogUtils.TAG(MqSendInfo.this), " 调用friendsUpdate 接口更新好友状态 成功 ");

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ELogUtils.i(ELogUtils.TAG(MqSendInfo.this), " 调用friendsUpdate 接口更新好友状态 失败 :  errCode: " + statusCode + "; msg: " + error_msg);
            }
        });

        //2、查询好友状态
        FriendsManager.getInstance().acceptRequest(id, userBean.getLannoroId(), new ResultCallback() {
            @Override
            public void onSucceed(Object response) {
                ELogUtils.i(ELogUtils.TAG(MqSendInfo.this), " 调用friendsStatus 接口查询好友状态 成功 ");
                AddressBookEntity.AbFriends abFriends = JsonOwnUtil.toBeanFromJson(AddressBookEntity.AbFriends.class, response.toString());
                int status = abFriends.getStatus();
                // The looked-up status goes into the record with mark 0. The listener is then told
                // the record exists; for a FileUploadListener, that starts the file transfer.
                Record record = getRecord(id, info, typeNum, status, 0, resend, listener);
                if (listener != null) {
                    listener.onRecordWritten(record);
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                ELogUtils.i(ELogUtils.TAG(MqSendInfo.this), " friendsStatus 接口查询好友状态 失败 :  errCode: " + statusCode + "; msg: " + msg);
                // Only an unknown-host failure, matched case-insensitively in the message text,
                // still produces a record, and only on a first send; it gets status 2 and mark 1.
                // Any other failure, and any failure on resend, builds and sends nothing.
                int status = 2;
                if (msg.toLowerCase().contains("unknownhostexception".toLowerCase())) {
                    if (!resend) {
                        Record record = getRecord(id, info, typeNum, status, 1, resend, listener);
                        if (listener != null) {
                            listener.onRecordWritten(record);
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the outgoing record and runs the listener's onFileAttached. It then picks the type
     * code, decides showTime, stores the record unless resend, and posts the MQ body for text,
     * location, share or URL.
     */
    private Record getRecord(String id, String info, TypeEnums.MessageType typeNum, int status, int mark, boolean resend, WriteListener listener) {
        Record record = new Record();
        record.setFid(userBean.getLannoroId());
        record.setImg(userBean.getUserImg());
        record.setStatus(status);
        record.setMark(mark);
        record.setContent(info);
        //文件类型
        if (listener != null) {
            // This call must come before the type choice. The IMAGE branch reads the file type it
            // attaches, and the LOCATION and SHARE sends read location and car-share parts that
            // only the listener can set here.
            listener.onFileAttached(record);
        }
        //文本消息
        if (typeNum.equals(TypeEnums.MessageType.TEXT)) {
            record.setType(2);
        } else if (typeNum.equals(TypeEnums.MessageType.LOCATION)) { //位置消息
            record.setType(4);
        } else if (typeNum.equals(TypeEnums.MessageType.VOICE)) { //语音消息
            record.setType(6);
        } else if (typeNum.equals(TypeEnums.MessageType.IMAGE)) { //多媒体消息
            String fileType = record.getRecordFile().getFileType();
            if (fileType.contains("image")) {
                record.setType(14);
            } else if (fileType.contains("video")) {
                record.setType(16);
            } else {
                record.setType(8);
            }
        } else if (typeNum.equals(TypeEnums.MessageType.SHARE)) {//车辆分享消息
            record.setType(10);
        } else if (typeNum.equals(TypeEnums.MessageType.URL)) {//链接消息
            record.setType(12);
        }

        record.setLeft(false);
        // Uses the local clock time, formatted by getMS.
        String time = getMS(new Date().getTime());
        record.setTime(time);//右边人气泡的发送时间
        // Same rule as for received messages, keyed by peer id: a first message, or a gap that is
        // accepted, shows the time and moves the baseline. If parsing throws, showTime is left
        // unset.
        if (StringUtils.isEmpty(recordTime.get(id))) {
            record.setShowTime(true);
            recordTime.put(id, time);
            UserSpUtil.putMap("TIMEINFO", recordTime);
        } else {
            boolean flag = false;
            try {
                flag = DateFormatUtils.getCurrentTime(recordTime.get(id), time);
                if (flag) {
                    record.setShowTime(true);
                    recordTime.put(id, time);
                    UserSpUtil.putMap("TIMEINFO", recordTime);
                } else {
                    record.setShowTime(false);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // On resend nothing is inserted and dbIndex is left untouched.
        if (!resend) {
            long orderId = addRec(id, JsonOwnUtil.toJsonString(record)); //存储数据库
            record.setDbIndex(orderId);
        }

        // IMAGE and VOICE post nothing here. With a FileUploadListener, their file leaves through
        // its onRecordWritten, which sendInfo calls after this returns.
        if (typeNum.equals(TypeEnums.MessageType.TEXT)) {
            sendText(id, info); //文本消息
        } else if (typeNum.equals(TypeEnums.MessageType.LOCATION)) { //定位
            sendLocation(id, record.getRecordLocation().getTitle(), record.getRecordLocation().getAddress(), record.getRecordLocation().getLatitude(), record.getRecordLocation().getLongitude());
        } else if (typeNum.equals(TypeEnums.MessageType.IMAGE)) {
        } else if (typeNum.equals(TypeEnums.MessageType.SHARE)) {//车辆分享消息
            sendShare(id, record.getCarShare().getBpName(), record.getCarShare().getDeviceId());
        } else if (typeNum.equals(TypeEnums.MessageType.URL)) {//链接消息
            sendUrl(id, record.getContent());
        }
        return record;
    }

    /**
     * Chooses the file's route. LAN is used only when a device is connected, the target id is
     * longer than nine characters, and it equals the connected device's id; otherwise the file is
     * uploaded remotely. Only the listener for the chosen route is handed on.
     */
    public void sendFile(String id, File file, ShareCallback listener, DownloadListener downloadListener) {
        DeviceEntity mServiceDeviceEty = EagVisHolder.getConnectedDevice();
        // ety stays empty when no device is connected, so isCurrentDevice is then false for any
        // non-empty id.
        String ety = "";
        if (mServiceDeviceEty != null) {
            ety = mServiceDeviceEty.getId();
        }
        boolean isConnect = ClientUtils.getInstance().isConnected();
        boolean isCurrentDevice = ety.equals(id);
        boolean isCar = false;
        // For example, a ten-character id sets isCar and a nine-character one does not.
        if (id.length() > 9) {
            isCar = true;
        }

        ELogUtils.i(ELogUtils.TAG(this), "-------- SendFile ----------");
        ELogUtils.i(ELogUtils.TAG(this), "  连接状态: " + isConnect);
        ELogUtils.i(ELogUtils.TAG(this), "  当前连接的终端设备ID: " + ety);
        ELogUtils.i(ELogUtils.TAG(this), "  发送到终端的设备ID: " + id);
        ELogUtils.i(ELogUtils.TAG(this), "  发送到终端设备类型: " + (isCar ? "车机" : "其他"));
        ELogUtils.i(ELogUtils.TAG(this), "  当前连接的终端设备ID是否与发送的终端设备一致: " + isCurrentDevice);
        ELogUtils.i(ELogUtils.TAG(this), "  设备信息: " + (mServiceDeviceEty != null ? new Gson().toJson(mServiceDeviceEty) : "无"));

        if (isConnect && isCar && isCurrentDevice) {  //执行局域网模式下的文件发送，局域网路由器内成功连接车机系统，并且向当前已连接的终端设备发送消息
            ELogUtils.i(ELogUtils.TAG(this),  "  消息通道:本地局域网");
            List<String> filePathList = new ArrayList<>();
            String fileName = file.getAbsolutePath();
            filePathList.add(fileName);
            // The shared static share type is set before upToDevices starts the transfer.
            LocalFilesTransfer.shareType = LocalFilesTransfer.ShareType.FILE;
            LocalFilesTransfer.getInstance().upToDevices(filePathList, listener);
        } else {    //走mq模式下的文件发送
            ELogUtils.i(ELogUtils.TAG(this),  "  消息通道:外网(Mq-WebSocket)");
            FileDownloader fileDownloader = new FileDownloader(EagvisApplication.getInstance(), "lannoro-mq");
            //拼接当前文件时间
            Calendar calendar = Calendar.getInstance();
            Integer year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, hence the +1. Parts are not zero-padded, so month
            // index 2 gives "3" and day 5 gives "5".
            Integer month = calendar.get(Calendar.MONTH) + 1;
            Integer day = calendar.get(Calendar.DATE);
            // The remote key is mq_storage/year/month/day/uid/ followed by the file name. The
            // RemoteFileCallback passed in receives the progress and the url.
            String path2 = "mq_storage" + "/" + year + "/" + month + "/" + day + "/" + userBean.getUid() + "/";
            fileDownloader.uploadFile(path2 + file.getName(), file.getAbsolutePath(), downloadListener);
        }
    }

    /**
     * Posts the file message after a transfer finishes. The JSON carries the sender's img and
     * name, the url or LAN path, the MIME type from the extension, the formatted size and, for
     * VOICE only, the seconds.
     */
    public void sendFile(String id, String transferType, File file, String url, int second, TypeEnums.MessageType typeNum) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg", file.getName());
            jsonObject.put("transferType", transferType);
            jsonObject.put("img", userBean.getUserImg());
            jsonObject.put("avatar", userBean.getRealName());
            jsonObject.put("url", url);
            // The extension is everything after the last dot, so "clip.mp4" gives "mp4". A name
            // with no dot passes the whole name, since lastIndexOf returns -1.
            jsonObject.put("filetype", EsnFileUtils.getMimeType(file.getName().substring(file.getName().lastIndexOf(".") + 1)));
            jsonObject.put("filename", file.getName());
            jsonObject.put("filesize", FileManage.FormetFileSize(file.length()));
            if (typeNum.toString().equals(TypeEnums.MessageType.VOICE.toString())) {
                jsonObject.put("second", second);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ELogUtils.i(ELogUtils.TAG(this), "  发送文件消息体: " + jsonObject.toString());
        //发送文件上面信息
        MqClient.getInstance().send(id, null, typeNum, jsonObject);
    }

    /**
     * A new formatter is made on each call, so no SimpleDateFormat instance is shared between
     * callers. The default time zone applies.
     */
    private static String getMS(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return f.format(c.getTime());
    }


    /**
     * The keys msg, img and avatar are the ones receiveMessages reads; img holds the user image
     * and avatar holds the real name.
     */
    private void sendText(String id, String text) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg", text);
            jsonObject.put("img", userBean.getUserImg());
            jsonObject.put("avatar", userBean.getRealName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ELogUtils.i(ELogUtils.TAG(this), " --------- SendText ----------");
        ELogUtils.i(ELogUtils.TAG(this), "  发送到终端的设备ID: " + id);
        ELogUtils.i(ELogUtils.TAG(this),  "  消息通道:Mq-WebSocket");
        ELogUtils.i(ELogUtils.TAG(this),  "  消息类型: " + TypeEnums.MessageType.TEXT.toString());
        ELogUtils.i(ELogUtils.TAG(this),  "  发送文本消息体: " + jsonObject.toString());
        MqClient.getInstance().send(id, null, TypeEnums.MessageType.TEXT, jsonObject);
    }

    /**
     * The title is repeated as msg, which the receiver stores as content. The other keys match
     * what receiveMessages parses into RecordLocation.
     */
    public void sendLocation(String id, String title, String position, Double latitude, Double longitude) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg", title);
            jsonObject.put("img", userBean.getUserImg());
            jsonObject.put("avatar", userBean.getRealName());
            jsonObject.put("title", title);
            jsonObject.put("address", position);
            jsonObject.put("latitude", latitude);
            jsonObject.put("longitude", longitude);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ELogUtils.i(ELogUtils.TAG(this), " --------- SendLocation ----------");
        ELogUtils.i(ELogUtils.TAG(this), "  发送到终端的设备ID: " + id);
        ELogUtils.i(ELogUtils.TAG(this),  "  消息通道:Mq-WebSocket");
        ELogUtils.i(ELogUtils.TAG(this),  "  消息类型: " + TypeEnums.MessageType.LOCATION.toString());
        ELogUtils.i(ELogUtils.TAG(this),  "  发送定位消息体: " + jsonObject.toString());
        MqClient.getInstance().send(id, null, TypeEnums.MessageType.LOCATION, jsonObject);

    }

    /**
     * bpName is likewise used as msg, alongside bpname and deviceid, the keys receiveMessages
     * reads into CarShare.
     */
    private void sendShare(String id, String bpName, String deviceId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg", bpName);
            jsonObject.put("img", userBean.getUserImg());
            jsonObject.put("avatar", userBean.getRealName());
            jsonObject.put("bpname", bpName);
            jsonObject.put("deviceid", deviceId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ELogUtils.i(ELogUtils.TAG(this), " --------- SendShareVehicle ----------");
        ELogUtils.i(ELogUtils.TAG(this), "  发送到终端的设备ID: " + id);
        ELogUtils.i(ELogUtils.TAG(this),  "  消息通道:Mq-WebSocket");
        ELogUtils.i(ELogUtils.TAG(this),  "  消息类型: " + TypeEnums.MessageType.SHARE.toString());
        ELogUtils.i(ELogUtils.TAG(this),  "  发送车辆分享消息体: " + jsonObject.toString());
        MqClient.getInstance().send(id, null, TypeEnums.MessageType.SHARE, jsonObject);

    }

    /**
     * The URL text travels as msg, and the receiver stores it as content with type 11.
     */
    private void sendUrl(String id, String text) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg", text);
            jsonObject.put("img", userBean.getUserImg());
            jsonObject.put("avatar", userBean.getRealName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ELogUtils.i(ELogUtils.TAG(this), " --------- SendUrl ----------");
        ELogUtils.i(ELogUtils.TAG(this), "  发送到终端的设备ID: " + id);
        ELogUtils.i(ELogUtils.TAG(this),  "  消息通道:Mq-WebSocket");
        ELogUtils.i(ELogUtils.TAG(this),  "  消息类型: " + TypeEnums.MessageType.URL.toString());
        ELogUtils.i(ELogUtils.TAG(this),  "  发送连接消息体: " + jsonObject.toString());
        MqClient.getInstance().send(id, null, TypeEnums.MessageType.URL, jsonObject);
    }

    /**
     * Entry point for file messages. The MIME type comes from the extension after the last dot.
     * sendInfo then builds and stores the record with the file name as content, and the
     * FileUploadListener carries it through the transfer and the final MQ message.
     */
    public void upload(String targetId, String filePath, TypeEnums.MessageType type, int second, ClientCallbacks callbacks) {
        File originalFile = new File(filePath);
        String ext = originalFile.getName().substring(originalFile.getName().lastIndexOf(".") + 1);
        String mimeType = EsnFileUtils.getMimeType(ext);

        getInstance().sendInfo(targetId, originalFile.getName(), type, false, new FileUploadListener(this, mimeType, originalFile, type, second, callbacks, targetId));
    }
}
