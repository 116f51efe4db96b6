/*
 * Runs the phone side of a link to a remote unit reached through ClientUtils. It connects and
 * handshakes by IP, then dispatches each incoming message in completeReceiving by its command
 * text. Some commands get a reply with contacts, a music list, installed packages, a file or a map
 * target; others act locally by dialing, answering or ending calls, or lighting the screen.
 * Replies reuse the incoming MessageHeaderEntity: the body type and body are changed, then it is
 * passed back to requestEagvis. Work that must run on the main thread goes through handler with
 * what codes 100, 200 and 300, and listeners registered by action name in the static listenerMap
 * receive bodies for some commands.
 */
package com.lannoro.auto.assistant.box;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.internal.telephony.ITelephony;
import com.lannoro.auto.assistant.CommunicationMessage;
import com.lannoro.tools.commonbean.EagvisBean;
import com.lannoro.auto.assistant.config.AppRuntime;
import com.lannoro.service.PlayerMusicService;
import com.lannoro.common.entity.UserBean;
import com.lannoro.common.media.MusicLoader;
import com.lannoro.common.preferences.UserPreferences;
import com.lannoro.foundation.util.share.SyncPackage;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.tools.communication.interfaces.CallBack;
import com.lannoro.pi.R;
import com.lannoro.pi.module.NotificationService;
import com.lannoro.tools.communication.interfaces.ICharsequence;
import com.lannoro.tools.communication.interfaces.IConnectEagvisCallback;
import com.lannoro.pi.socket.MusicLocalData;
import com.lannoro.pi.utils.ContactData;
import com.lannoro.pi.utils.DealContactData;
import com.lannoro.pi.utils.LoadingCotactToVehicle;
import com.lannoro.pi.model.SortModel;
import com.lannoro.common.preferences.SpUtil;
import com.lannoro.pi.views.media.PlayFragment;
import com.lannoro.pi.widget.AlertDialog;
import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.common.IRequestProgress;
import com.lannoro.vis.entity.ClientEntity;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.phone.IConnectEagvis;
import com.lannoro.vis.utils.EagLog;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DataSendReceive {

    /**
     * Compared case-insensitively with Build.MANUFACTURER in acceptCall_4_1 to decide whether the
     * answer attempt is wrapped in headset-state broadcasts.
     */
    private static final String MANUFACTURER_HTC = "HTC";

    /**
     * Keyed by action name, so registering a second listener under the same name replaces the
     * first; entryListener therefore finds at most one listener per name. Static, so it is shared
     * by every instance.
     */
    private static Map<String, MessageListener> listenerMap = new HashMap<>();

    /**
     * Filled lazily by getInstance; it is public, so callers can also read it directly.
     */
    public static DataSendReceive INSTANCE;
    /**
     * Assigned only inside acceptCall_4_1, on each call, from the application context's audio
     * service.
     */
    private AudioManager audioManager;

    /**
     * Builds the instance on the first call and returns the same one afterwards; the null check
     * and assignment run without a lock.
     */
    public static DataSendReceive getInstance() {
        if (INSTANCE == null) {
            // Construction runs the field initializers, including handler, which calls
            // App.getContext().getMainLooper(), so the application context must already be
            // available at this point.
            INSTANCE = new DataSendReceive();
        }
        return INSTANCE;
    }

    /**
     * <p/>
     * url地址掐头去尾
     *
     * @param MapUrl 地图中获取的连接
     */
    private String urlExtras(String MapUrl) {
        // Starts as the input unchanged, which is also the result for the second host pattern when
        // the trailing marker is absent.
        String url = MapUrl;
        // For the first host pattern, any text before the link is dropped and the rest is kept to
        // the end; for example "see <link>" becomes "<link>".
        if (MapUrl.contains("http://f.amap.com")) {
            int urlStart = MapUrl.indexOf("http://f.");
            url = MapUrl.substring(urlStart, MapUrl.length());  //起点到终点的url地址
        } else if (MapUrl.contains("map.baidu.com")) {
            int urlStart = MapUrl.indexOf("http://");
            if (MapUrl.contains("#百度地图#")) {
                int urlFinal = MapUrl.indexOf("#百度地图#");
                url = MapUrl.substring(urlStart, urlFinal);
            }
        } else {
            // Any other input is returned whole if it contains an http or https scheme anywhere;
            // otherwise the result is "", so callers get an empty url for text with no link.
            if (MapUrl.contains("http://") || MapUrl.contains("https://")) {
                url = MapUrl;
            } else {
                url = "";
            }
        }
        return url;
    }

    /**
     * 初始化Web
     */
    private static void initWebView(WebView webView, String url) {
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });
    }

    /**
     * Main handshake path. When the client is already connected to the same IP as the recorded
     * connected unit, it finishes at once without a network step. Otherwise it builds a
     * ClientEntity from the given user, or from stored preferences when userBean is null, and
     * starts a connect. The wrapper listener completes the handshake once progress reaches ENDING
     * and forwards every event to iConnectEagvis. isForce is not read here; the three-argument
     * overload does the forced disconnect.
     */
    public void handshake(final String ipEagvis, final UserBean userBean, boolean isForce, final IConnectEagvisCallback iCallback) {
        try {
            EagvisBean eagvisBeanConnnected = CommunicationMessage.getInstance().getConnectedEagvis();
            // Both checks are needed: a live connection alone is not enough. If the recorded
            // unit's IP differs from ipEagvis, or no unit is recorded, a new connect is started.
            if (ClientUtils.getInstance().isConnected()) {
                if (eagvisBeanConnnected != null && ipEagvis.equals(eagvisBeanConnnected.getIpAddress())) {
                    handshakeFinish(ipEagvis,iCallback);
                    return;
                }
            }

            UserBean userNew = userBean;
            if (userBean == null)
                userNew = UserPreferences.getInstance(App.getContext()).getUserBean();//从偏好中来。
            String userName = userNew.getRealName();
            String userMac = userNew.getMacs();

            ClientEntity clientEntity = new ClientEntity();
            clientEntity.setUserNick(userName);//用户昵称
            clientEntity.setUserMac(userMac);
            clientEntity.setLoginId("登录ID");//用于用户识别的ID号
            clientEntity.setClientAppId("eagsenpi");//App唯一标示

            IConnectEagvis connectListener = new IConnectEagvis() {
                @Override
                public void onConnected(EagvisEnum.RequestProgress requestProgress, String s) {//成功
                    // Only ENDING completes the handshake. Earlier progress values, such as
                    // LOCAL_ADDRESS, just pass through to iConnectEagvis, which records the local
                    // IP.
                    if (requestProgress.equals(EagvisEnum.RequestProgress.ENDING)) {
                        handshakeFinish(ipEagvis,iCallback);
                    }
                    // Forwarded after handshakeFinish, so the connected broadcast and the caller's
                    // callback run before the shared listener sees ENDING.
                    iConnectEagvis.onConnected(requestProgress, s);
                }
                @Override
                public void startListen(int i) {
                    iConnectEagvis.startListen(i);
                }

                @Override
                public void failureReceiving(String s) {//失败
                    EagLog.i("ScanHenry-", "connectEagvis 执行后failureReceiving回调：" + s);
                    // A failure goes to the caller's callback, if one was given, and then to the
                    // shared listener.
                    if (iCallback != null)
                        iCallback.onFailue(s);
                    iConnectEagvis.failureReceiving(s);
                }

                @Override
                public void completeReceiving(String s, MessageHeaderEntity messageHeaderEntity) {
                    iConnectEagvis.completeReceiving(s, messageHeaderEntity);
                }

                @Override
                public void onReceiveStream(String s, MessageHeaderEntity messageHeaderEntity, int i, byte[] bytes) {
                    iConnectEagvis.onReceiveStream(s, messageHeaderEntity, i, bytes);
                }
            };
            // Progress and incoming messages for this connection are delivered to connectListener,
            // which passes them on to iConnectEagvis.
            ClientUtils.getInstance().connectEagvis(ipEagvis, clientEntity, connectListener);
        } catch (Exception e) {
            // Any exception thrown while reading the user, building the entity or starting the
            // connect is only logged and reported through iCallback when one is present.
            EagLog.i("ScanHenry-", "connectEagvis 执行后异常：" + e);
            if (iCallback != null)
                iCallback.onFailue(String.valueOf(e));
        }
    }
    /***
     * 接收复杂数据*/
    public IConnectEagvis iConnectEagvis = new IConnectEagvis() {
        @Override
        public void onConnected(EagvisEnum.RequestProgress requestProgress, String s) {
            EagLog.e("onConnected", "握手后返回->RequestProgress = " + requestProgress + ",json = " + s);
            // The LOCAL_ADDRESS step carries this device's own IP in s. It is stored in the static
            // CommunicationMessage.ipAddress and later stamped into each music entry.
            if (requestProgress.equals(EagvisEnum.RequestProgress.LOCAL_ADDRESS)) {//获取到本机网络地址
                CommunicationMessage.getInstance();
                CommunicationMessage.ipAddress = s;//拿到自己的IP地址
            }
        }
        @Override
        public void startListen(int i) {

        }
        @Override
        public void failureReceiving(String s) {

        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void completeReceiving(String json, MessageHeaderEntity messageHeaderEntity) {
            try {
                // Dispatches on the command text, and unknown commands fall through with no reply.
                // Any exception, such as a malformed JSON body or a missing key, is caught at the
                // end and only printed, so the remote gets no answer. Cases that return instead of
                // break also end the method.
                String command = messageHeaderEntity.getCommandText();
                EagLog.i(EagvisConstants.TAG_(this), "收到 Eagvis 发来的命令：" + messageHeaderEntity.getCommandText());
                switch (command) {
                    // The contact search is handed to the main-thread handler as what 100, because
                    // filtering and the later reply are driven from there.
                    case "get_client_phone_search":
                        Message message = handler.obtainMessage();
                        message.what = 100;
                        message.obj = messageHeaderEntity;
                        handler.sendMessage(message);
                        break;
                    case "get_client_phone_record":
                        // Consent is remembered per unit in SpUtil, with the unit's IP as both key
                        // and value. A stored value equal to ip means the user already agreed, so
                        // contacts are sent at once; otherwise code 300 asks first.
                        final String ip = CommunicationMessage.getInstance().getConnectedEagvis().getIpAddress();//获取对方IP
                        if (SpUtil.getString(App.getContext(), ip).equals(ip)) {
                            String jsonContact = LoadingCotactToVehicle.getInstance().loadingContact();
                            EagLog.e("Tag", "联系人信息:" + jsonContact);
                            messageHeaderEntity.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
                            messageHeaderEntity.setMessageBody(jsonContact);
                            ClientUtils.getInstance().requestEagvis(messageHeaderEntity, new IRequestProgress() {//get_client_phone_record  qingqiu  通话记录
                                @Override
                                public void requestProgress(EagvisEnum.RequestProgress requestProgress, String s) {
                                    // Stores the consent entry again on each progress report, so
                                    // the key stays set for the next request from this IP.
                                    SpUtil.putString(App.getContext(), ip, ip);
                                }
                            });
                        } else {
                            // No stored consent yet, so the request goes to the main thread, where
                            // the confirmation dialog is built.
                            Message msg = handler.obtainMessage();
                            msg.what = 300;
                            msg.obj = messageHeaderEntity;
                            handler.sendMessage(msg);
                        }
                        break;
                    case "get_client_phone_one": //拨打电话
                        String phoneInfo = messageHeaderEntity.getMessageBody();
                        // The body must be JSON with a phoneNumber string; a missing key throws
                        // JSONException and no call is placed.
                        JSONObject object = new JSONObject(phoneInfo);
                        String PhoneNumber = object.getString("phoneNumber");
                        EagLog.e("Tag", "phoneNumber===============" + PhoneNumber);
                        //用intent启动拨打电话
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + PhoneNumber));
                        // Without the CALL_PHONE permission granted, the method returns silently
                        // and nothing is dialed or sent back.
                        if (ActivityCompat.checkSelfPermission(App.getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                            return;
                        }
                        // NEW_TASK is required to start an activity from the application context,
                        // which is not an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        App.getContext().startActivity(intent);
                        break;
                    case "get_client_answer_ringing_call":
                        //接听电话
                        try {
                            // Answers through the hidden ITelephony binder, looked up by
                            // reflection on ServiceManager. Any failure, such as a missing class
                            // or method or a refused invocation, falls back to acceptCall_4_1,
                            // which simulates a headset button press.
                            Class<?> c = Class.forName("android.os.ServiceManager");
                            Method m = c.getMethod("getService", String.class);
                            Object ibinder = m.invoke(null, Context.TELEPHONY_SERVICE);
                            ITelephony iTelephony = ITelephony.Stub.asInterface((IBinder) ibinder);
                            iTelephony.getClass().getMethod("answerRingingCall").invoke(iTelephony); // hidden API
                        } catch (Exception e) {
                            EagLog.e(EagvisConstants.TAG_(this), "for version 4.1 or larger");
                            acceptCall_4_1();
                        }
                        EagLog.e("Tag", "==================接听电话=====================");
                        break;
                    case "get_client_reject_call":
                        // Ends the call through the same reflected binder. Failures are printed or
                        // ignored, and no reply is sent in either case.
                        try {
                            Class<?> c = Class.forName("android.os.ServiceManager");
                            Method m = c.getMethod("getService", String.class);
                            Object ibinder = m.invoke(null, Context.TELEPHONY_SERVICE);
                            ITelephony iTelephony = ITelephony.Stub.asInterface((IBinder) ibinder);
                            iTelephony.getClass().getMethod("endCall").invoke(iTelephony);//挂断 (hidden)
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                        }
                        EagLog.e("Tag", "==================挂断电话=====================");
                        break;
                    case "get_client_music_all"://获取全部的音乐
                        // The scanned list is kept in MusicLocalData.mMusicListc, and each entry
                        // below is numbered by its position in that list.
                        MusicLocalData.mMusicListc = MusicLoader.scanAllAudioFiles();//得到要发给pad的音乐文件集合。
                        String destStr = "";
                        String ipAddr = CommunicationMessage.ipAddress;
                        // Builds the array text by appending each object plus a comma, then
                        // cutting the last comma. With two songs, "{a},{b}," becomes
                        // {"json":[{a},{b}]}. With no songs, destStr stays "" and an empty body is
                        // sent instead of an empty array.
                        try {
                            for (int i = 0; i < MusicLocalData.mMusicListc.size(); i++) {
                                JSONObject obj = new JSONObject();//每首歌是一个对象。
                                // id and albumId both carry the list index, so they match
                                // positions in mMusicListc.
                                obj.put("id", i);
                                obj.put("title", MusicLocalData.mMusicListc.get(i).mFileName); // title - 文件名
                                obj.put("artist", MusicLocalData.mMusicListc.get(i).mArtist);      // artist - 艺术家名称
                                obj.put("url", MusicLocalData.mMusicListc.get(i).mAbsolutePath);         // url - 音乐文件路径
                                obj.put("time", MusicLocalData.mMusicListc.get(i).mDuration);         // time - 音乐文件时长
                                obj.put("size", "0");         // size - 固定为 "0"
                                obj.put("albumId", i);      // albumId - 以序号代替
                                obj.put("album", "0");      // album - 固定为 "0"
                                // ipAddr is whatever the LOCAL_ADDRESS step stored, and the same
                                // value goes into every entry.
                                obj.put("IP", ipAddr);       //IP - 本机IP地址
                                destStr += obj.toString();
                                destStr += ",";
                            }
                            if (!"".equals(destStr))
                                destStr = "{\"json\":[" + destStr.substring(0, destStr.length() - 1) + "]}";

                            EagLog.e("newClient", "body数据: " + destStr);
                            messageHeaderEntity.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
                            messageHeaderEntity.setMessageBody(destStr);
                            // The reply is sent with no progress listener, so its outcome is not
                            // observed.
                            ClientUtils.getInstance().requestEagvis(messageHeaderEntity, null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "send_pant_lightenscreen"://点亮屏幕
                        new com.lannoro.pi.module.System().lightenScreen();
                        break;
                    // The three playback-control commands only log or do nothing; they start or
                    // stop no player here.
                    case "get_client_music_stop"://播放暂停
                        EagLog.i("newClient", "doRequestJson: ---------------------进入播放暂停");

                        break;
                    case "get_client_music_PLAYS"://播放
                        EagLog.i("newClient", "doRequestJson:          ------------------继续播放");
                        break;
                    case "get_client_music_continueplay"://继续播放

                        break;
                    case "get_client_music_percent"://来歌了
                        String jsonStr = messageHeaderEntity.getMessageBody();
                        // The body needs url, index and percent keys. The percent text is passed
                        // to playSong as its third argument.
                        JSONObject percentJson = new JSONObject(jsonStr);
                        String url = percentJson.getString("url");
                        String index = percentJson.getString("index");
                        String startTime = percentJson.getString("percent");
                        CommunicationMessage.getInstance().playSong(url, index, startTime);
                        break;
                    case "get_client_music_one_file"://来歌了
                        EagLog.e("123456", "doRequestJson: filePath   =   " + "进入下载命令 ..................");
                        String songStr = messageHeaderEntity.getMessageBody();
                        JSONObject songObject = new JSONObject(songStr);
                        String filePath = songObject.getString("url");
                        String indexSong = songObject.getString("index");
                        // Same route as the percent case, but with an empty third argument.
                        CommunicationMessage.getInstance().playSong(filePath, indexSong, "");
                        break;
                    case "get_client_location":
                        break;

                    case "get_client_eagvis_appinfo":
                        // The body goes unchanged to the listener registered under
                        // "EagvisAppInfo", and no reply is sent.
                        executeListener(entryListener("EagvisAppInfo"),messageHeaderEntity.getMessageBody());
                        break;

                    case "get_client_package":
                        // The package list is reversed in place before Gson serialises it. The
                        // body is then the JSON text followed by a single "@", even though the
                        // body type is set to JSON.
                        List packageBeanList = new SyncPackage().get();
                        Collections.reverse(packageBeanList);//反转集合
                        String appPackages = new Gson().toJson(packageBeanList).toString();//转成json
                        appPackages = appPackages + "@";
                        messageHeaderEntity.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
                        messageHeaderEntity.setMessageBody(appPackages);
                        ClientUtils.getInstance().requestEagvis(messageHeaderEntity, new IRequestProgress() {
                            @Override
                            public void requestProgress(EagvisEnum.RequestProgress requestProgress, String s) {
                                EagLog.e(EagvisConstants.TAG_(this), "同步包：" + requestProgress.toString());
                            }
                        });
                        break;
                    case "get_client_music_prestore":
                        // The request header is returned as a file message in the temporary
                        // category, and its progress is ignored.
                        messageHeaderEntity.setMessageBodyType(EagvisEnum.MessageBodyType.FILE);
                        messageHeaderEntity.setFileCategory(EagvisEnum.FileCategory.TEMP);
                        IRequestProgress listener = new IRequestProgress() {
                            @Override
                            public void requestProgress(EagvisEnum.RequestProgress requestProgress, String s) {
                            }
                        };
                        cachingFileToEagvis(messageHeaderEntity, listener);
                        break;
                    case "get_client_one_file_package":
                        // The body's url is treated as a local file path, not a web address.
                        String urlStr = messageHeaderEntity.getMessageBody();
                        JSONObject urlJson = new JSONObject(urlStr);
                        String fileUrl = urlJson.getString("url");
                        EagLog.i("newClient", "doRequestJson: url = " + fileUrl);
                        try {
                            File packageFile = new File(fileUrl);
                            // A missing file ends the method with only a log entry.
                            if (!packageFile.exists()) {
                                EagLog.e(EagvisConstants.TAG_(this), "文件不存在");
                                return;
                            }
                            // Files whose canonical path lies inside the app's own data directory
                            // are not sent. Canonical paths resolve ".." and links, so
                            // dataDir/../dataDir/x still matches. The trailing separator keeps a
                            // sibling directory such as dataDir followed by "2" from matching.
                            if (packageFile.getCanonicalPath().startsWith(new File(App.getContext().getApplicationInfo().dataDir).getCanonicalPath() + File.separator)) {
                                return;
                            }
                            // Rewrites the header into an open_file_intent file message in the SYN
                            // category, using the full path as the file name, with no executor
                            // type and an empty action.
                            messageHeaderEntity.setExecutorType(EagvisEnum.ExecutorType.NONE);
                            messageHeaderEntity.setExecutorCategory("android.intent.category.DEFAULT");
                            messageHeaderEntity.setExecutorAction("");
                            messageHeaderEntity.setMessageBodyType(EagvisEnum.MessageBodyType.FILE);
                            messageHeaderEntity.setFileName(fileUrl);
                            messageHeaderEntity.setCommandText("open_file_intent");
                            messageHeaderEntity.setFileCategory(EagvisEnum.FileCategory.SYN);
                            IRequestProgress progressListener = new IRequestProgress() {
                                @Override
                                public void requestProgress(EagvisEnum.RequestProgress requestProgress, String message) {
                                    EagLog.i(EagvisConstants.TAG_(this), "标识：" + requestProgress + "  发送结果：" + message);
                                    EagLog.i(this.getClass().getName(), message);
                                }
                            };
                            ClientUtils.getInstance().requestEagvis(messageHeaderEntity, progressListener);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "get_client_delete_package":
                        // Reads url, name, latitude and longitude from the body and replies as an
                        // open_map_intent JSON message, with the url trimmed by urlExtras.
                        String string=messageHeaderEntity.getMessageBody();
                        JSONObject jsonObject = new JSONObject(string);
                        String deleteUrl = jsonObject.getString("url");
                        String name = jsonObject.getString("name");
                        String latitude = jsonObject.getString("latitude");
                        String longitude = jsonObject.getString("longitude");
                        JSONObject mapJson = new JSONObject();
                        // urlExtras returns "" when the url holds no http or https link, and that
                        // empty value is still sent with the other fields.
                        mapJson.put("url", urlExtras(deleteUrl));
                        mapJson.put("name", name);
                        mapJson.put("latitude", latitude);
                        mapJson.put("longitude", longitude);
                        String strings = mapJson.toString();
                        messageHeaderEntity.setExecutorCategory("android.intent.category.DEFAULT");
                        messageHeaderEntity.setExecutorAction("");
                        messageHeaderEntity.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
                        messageHeaderEntity.setExecutorType(EagvisEnum.ExecutorType.NONE);
                        messageHeaderEntity.setCommandText("open_map_intent");
                        messageHeaderEntity.setMessageBody(strings);
                        IRequestProgress progressListener = new IRequestProgress() {
                            @Override
                            public void requestProgress(EagvisEnum.RequestProgress requestProgress, String message) {
                                EagLog.i(EagvisConstants.TAG_(this), "发送结果：" + message);
                            }
                        };
                        ClientUtils.getInstance().requestEagvis(messageHeaderEntity, progressListener);
                        break;
                    case "change_switch_mobile":
                        // Sets the static PlayFragment.isMobile flag, then notifies any listener
                        // registered under this name with the fixed text "100".
                        PlayFragment.isMobile = true;
                        List<MessageListener> callback1 = entryListener("change_switch_mobile");
                        executeListener(callback1, "100");
                        break;


                    case "get_client_app_all":

                        // Reuses jsonStr declared in the percent case. Switch cases share one
                        // scope in Java, so assigning it here is valid even when that case did not
                        // run.
                        jsonStr = messageHeaderEntity.getMessageBody();
                        List<MessageListener> callback2 = entryListener("get_client_app_all");
                        executeListener(callback2, jsonStr);
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onReceiveStream(String s, MessageHeaderEntity messageHeaderEntity, int i, byte[] bytes) {

        }
    };

    private IConnectEagvisCallback iHandshakeCallback;


    /**
     * Runs after each successful handshake, both for a fresh connection and for a repeat handshake
     * to the already connected IP. It records the connected unit from AppRuntime.EAGVIS_BEAN_MAP
     * before broadcasting, so receivers that read getConnectedEagvis see the new unit. If the map
     * lacks this IP, the recorded unit becomes null.
     */
    private void handshakeFinish(String ipEagvis,IConnectEagvisCallback iCallback){
        App.getContext().startService(new Intent(App.getContext(), NotificationService.class));
        EagLog.i("ScanHenry-", "connectEagvis 执行后onConnected回调：");

        if (AppRuntime.EAGVIS_BEAN_MAP != null)
            CommunicationMessage.getInstance().setConnectedEagvis(AppRuntime.EAGVIS_BEAN_MAP.get(ipEagvis));

        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(App.getContext());
        // The action name is built from the package name: package "a.b" gives
        // "a.b.eagvis.CONNECTED_ACTION", and receivers must register the same string.
        String actionConnected = App.getContext().getApplicationInfo().packageName + ".eagvis.CONNECTED_ACTION";
        manager.sendBroadcast(new Intent(actionConnected));

        EagLog.e("LocalBroadcast", "发送 连接已成功 本地广播：" + actionConnected);
        // The caller hears about success after the local broadcast and before PlayerMusicService
        // is started.
        if (iCallback != null)
            iCallback.onConnected();
        App.getContext().startService(new Intent(App.getContext(), PlayerMusicService.class));
    }

    /**
     * 异步认证
     *
     * @param ipEagvis  : Eagvis 地址
     * @param iCallback : 认证结果回调
     */
    public synchronized void handshake(final String ipEagvis, final IConnectEagvisCallback iCallback) {
        // Passes a null user, so the preferences user is used, and false for isForce.
        handshake(ipEagvis, null, false, iCallback);
    }

    /**
     * 连接，可选择先断开已有连接。
     *
     * @param ipEagvis  : Eagvis 地址
     * @param isForce   : 是否先断开连接
     * @param iCallback : 认证结果回调
     */
    public synchronized void handshake(String ipEagvis, boolean isForce, IConnectEagvisCallback iCallback) {
        // Disconnects first when isForce is set, then runs the normal handshake. Both overloads
        // are synchronized on the instance, so this nested call re-enters the lock it already
        // holds.
        if (isForce) {//强制断开连接，进行再次连接。
            ClientUtils.getInstance().disConnect();
        }
        handshake(ipEagvis, iCallback);
    }

    /**
     * eagvis缓存文件
     */
    private void cachingFileToEagvis(MessageHeaderEntity messageHeaderEntity, IRequestProgress iRequestProgress) {
        // Builds a path under external storage in a "/360/" folder from the header's simple file
        // name. The check only writes an empty log line, and the request is sent whether or not
        // that file exists.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/360/" + messageHeaderEntity.getSimpleFileName();
        File file = new File(filePath);
        if (file.isFile())
            EagLog.e(EagvisConstants.TAG_(this), "");
        ClientUtils.getInstance().requestEagvis(messageHeaderEntity, iRequestProgress);
    }

    /**
     * 执行回调
     *
     * @param callbackList 回调列表
     * @param json         传给回调的结果
     */
    private void executeListener(List<MessageListener> callbackList, String json) {

        // A null or empty list means nothing runs. Otherwise each listener receives the same json,
        // in list order, on the calling thread.
        if (callbackList != null && callbackList.size() > 0) {
            for (MessageListener messageListener : callbackList) {
                messageListener.onResult(json);
            }
        }
    }

    /**
     * Compares every key with actionName. Map keys are unique, so the result holds zero or one
     * listener and is never null.
     */
    private List<MessageListener> entryListener(String actionName) {

        List<MessageListener> messageListeners = new ArrayList<>();
        for (Map.Entry entry : listenerMap.entrySet()) {
            if (entry.getKey().equals(actionName)) {
                messageListeners.add((MessageListener) entry.getValue());
            }
        }
        return messageListeners;
    }

    public static void registerListener(String actionName, MessageListener messageListener) {
        // Replaces any listener previously stored under the same action name.
        listenerMap.put(actionName, messageListener);
    }

    /**
     * Eagvis 返回结果接口
     */
    public interface MessageListener {
        /**
         * Eagvis 返回的结果
         *
         * @param result 结果
         */
        void onResult(String result);
    }

    /**
     * Holds the contact JSON built by the last code 200 message.
     */
    String jsonContact = "";
    /**
     * Set by each code 100 search and used by code 200, so getContactData is expected to follow a
     * search command.
     */
    ICharsequence iCharsequence = null;
    /**
     * If parsing a search body fails, the catch leaves this unchanged, so the previous filter text
     * is reused.
     */
    private String filterText = "";

    /**
     * Bound to the main looper, so every case runs on the UI thread. Code 100 starts a contact
     * search, 200 sends the results, and 300 asks for contact consent.
     */
    public Handler handler = new Handler(App.getContext().getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    final MessageHeaderEntity messageHeaderEntity = (MessageHeaderEntity) msg.obj;
                    String jsonStr = messageHeaderEntity.getMessageBody();

                    try {
                        JSONObject object = new JSONObject(jsonStr);
                        // A body without a charsequence key throws here, and the earlier
                        // filterText stays in effect.
                        filterText = object.getString("charsequence");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Empty filter text skips loading and filtering, but iCharsequence is still
                    // replaced below, so later results reply under this message.
                    if (filterText.length() > 0) {
                        ContactData data = ContactData.getINSTANCE();
                        data.loadPhoneContanct(App.getContext());
                        // No reply is sent here; it goes out when a code 200 message reaches
                        // iCharsequence.
                        ContactData.getINSTANCE().getFilter().filter(filterText);
                    }

                    // Captures this search's header, so results go back under the same command. A
                    // newer search replaces it, and results arriving after that are sent under the
                    // newer header.
                    iCharsequence = new ICharsequence() {
                        @Override
                        public void filterCharsequence(String message) {
                            messageHeaderEntity.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
                            messageHeaderEntity.setMessageBody(message);

                            ClientUtils.getInstance().requestEagvis(messageHeaderEntity, null);
                        }
                    };
                    break;
                case 200:
                    ArrayList<SortModel> sourceDateList = (ArrayList<SortModel>) msg.obj;
                    // The filtered list is converted to JSON and sent through the most recently
                    // captured callback.
                    jsonContact = DealContactData.getInstance().toJsonContact(sourceDateList);
                    iCharsequence.filterCharsequence(jsonContact);
                    break;
                case 300:
                    final MessageHeaderEntity messageHeaderEntity2 = (MessageHeaderEntity) msg.obj;
                    // The dialog uses the application context. Refuse sends nothing and stores no
                    // consent, so the next request from this unit asks again. Agree loads the
                    // contacts, sends them, and on progress stores the unit's IP as consent.
                    AlertDialog alertDialog = new AlertDialog(App.getContext()).builder().setMsg(App.getContext().getString(R.string.is_contacts)).setNegativeButton(App.getContext().getString(R.string.refuse), null)
                            .setPositiveButton(App.getContext().getString(R.string.agree), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String jsonContact = LoadingCotactToVehicle.getInstance().loadingContact();
                                    EagLog.e("Tag", "联系人信息:" + jsonContact);
                                    messageHeaderEntity2.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
                                    messageHeaderEntity2.setMessageBody(jsonContact);
                                    ClientUtils.getInstance().requestEagvis(messageHeaderEntity2, new IRequestProgress() {//get_client_phone_record  qingqiu  通话记录
                                        @Override
                                        public void requestProgress(EagvisEnum.RequestProgress requestProgress, String s) {
                                            EagLog.e(EagvisConstants.TAG_(this), "获取通话记录：" + requestProgress.toString());
                                            EagvisBean eagvisBean = CommunicationMessage.getInstance().getConnectedEagvis();
                                            // Reads the connected unit when progress arrives, not
                                            // when the request came in.
                                            SpUtil.putString(App.getContext(), eagvisBean.getIpAddress(), eagvisBean.getIpAddress());
                                        }
                                    });
                                }
                            });
                    alertDialog.show();
                    break;
            }
        }
    };

    /**
     * desc：获取联系人数据的接口
     */
    public void getContactData(CallBack callBack) {
        // Takes the filtered list from the callback and posts it as what 200, so the JSON
        // conversion and reply run on the main thread.
        List<SortModel> sourceDateList = callBack.getFilterData();
        Message message = handler.obtainMessage();
        message.what = 200;//设置标识
        message.obj = sourceDateList;
        handler.sendMessage(message);
    }

    /**
     * Fallback answer that simulates a headset button. On the manufacturer named by
     * MANUFACTURER_HTC with no wired headset, leaveMode wraps the attempt: a headset-state
     * broadcast with state 0 goes out before it and again in finally.
     */
    public void acceptCall_4_1() {
        try {
            audioManager = (AudioManager) App.getContext().getSystemService(Context.AUDIO_SERVICE);
            boolean leaveMode = false;
            if (MANUFACTURER_HTC.equalsIgnoreCase(Build.MANUFACTURER) && audioManager.isWiredHeadsetOn() == false) {
                leaveMode = true;
            }

            if (leaveMode) {
                broadcastHeadsetConnected(false);
            }

            try {
                if (audioManager.isWiredHeadsetOn() == false) {
                    // With no wired headset, below ICE_CREAM_SANDWICH_MR1 it sends plug state 1, a
                    // hook-key down and up, then plug state 0, each as an ordered broadcast. From
                    // that level up, only a single hook-key ACTION_UP is sent.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                        // usual headset answerphone to call
                        Intent headSetUnPluggedintent = new Intent(Intent.ACTION_HEADSET_PLUG);
                        headSetUnPluggedintent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
                        headSetUnPluggedintent.putExtra("state", 1);
                        headSetUnPluggedintent.putExtra("microphone", 1);
                        headSetUnPluggedintent.putExtra("name", "Headset");
                        // The permission argument limits delivery to receivers that hold
                        // CALL_PRIVILEGED.
                        App.getContext().sendOrderedBroadcast(headSetUnPluggedintent, "android.permission.CALL_PRIVILEGED");
                        // usual headset press button to answer call
                        Intent downIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
                        KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK);
                        downIntent.putExtra(Intent.EXTRA_KEY_EVENT, downEvent);
                        App.getContext().sendOrderedBroadcast(downIntent, "android.permission.CALL_PRIVILEGED");

                        Intent upIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
                        KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK);
                        upIntent.putExtra(Intent.EXTRA_KEY_EVENT, upEvent);
                        App.getContext().sendOrderedBroadcast(upIntent, "android.permission.CALL_PRIVILEGED");

                        Intent headSetUnPluggedintent2 = new Intent(Intent.ACTION_HEADSET_PLUG);
                        headSetUnPluggedintent2.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
                        headSetUnPluggedintent2.putExtra("state", 0);
                        headSetUnPluggedintent2.putExtra("microphone", 1);
                        headSetUnPluggedintent2.putExtra("name", "Headset");
                        App.getContext().sendOrderedBroadcast(headSetUnPluggedintent2, "android.permission.CALL_PRIVILEGED");

                    } else {
                        // for Android 4.0.3 and later
                        Intent headSetUnPluggedintent = new Intent(Intent.ACTION_MEDIA_BUTTON);
                        // Despite the variable name, only an ACTION_UP hook event is sent.
                        KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK);
                        headSetUnPluggedintent.putExtra(Intent.EXTRA_KEY_EVENT, downEvent);
                        App.getContext().sendOrderedBroadcast(headSetUnPluggedintent, null);
                    }
                } else {
                    // When a wired headset is plugged in, the same single hook-key ACTION_UP is
                    // sent with no plug broadcasts.
                    Intent headSetUnPluggedintent = new Intent(Intent.ACTION_MEDIA_BUTTON);
                    KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK);
                    headSetUnPluggedintent.putExtra(Intent.EXTRA_KEY_EVENT, downEvent);
                    App.getContext().sendOrderedBroadcast(headSetUnPluggedintent, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs even if a broadcast above throws, so the wrapping broadcast is always sent
                // when leaveMode is set.
                if (leaveMode) {
                    broadcastHeadsetConnected(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends a headset-plug intent only to registered receivers, with state 1 for true and 0 for
     * false. Any exception while sending is swallowed.
     */
    private void broadcastHeadsetConnected(boolean connected) {
        Intent i = new Intent(Intent.ACTION_HEADSET_PLUG);
        i.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
        i.putExtra("state", connected ? 1 : 0);
        i.putExtra("name", "mysms");
        try {
            App.getContext().sendOrderedBroadcast(i, null);
        } catch (Exception e) {
        }
    }


}
