/*
 * Links the phone to the car side through app.scan.ConnectManager and answers the commands that
 * arrive in connectListener.completeReceiving. Most replies write a JSON body into the same
 * MessageHeaderEntity and send it back with ClientUtils.requestEagvis. Work that needs the main
 * thread, or that waits for other code, is posted to a static Handler as message 100, 200 or 300.
 * Contact data goes out only after the user has agreed, which is recorded as the ISAGREE
 * preference. A search (100) installs contactCallback, and a later sendContactList (200) uses it
 * to answer that search.
 */
package f8;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.ContextCompat;

import com.lannoro.auto.assistant.box.DataSendReceive;
import com.lannoro.bean.UserBean;
import com.lannoro.pi.App;
import com.lannoro.pi.R;
import com.lannoro.pi.bean.MusicBean;
import com.lannoro.pi.model.SortModel;
import com.lannoro.pi.utils.AlertDialogUtils;
import com.lannoro.pi.utils.ContactData;
import com.lannoro.pi.utils.DealContactData;
import com.lannoro.pi.utils.ELogUtils;
import com.lannoro.pi.utils.LoadingCotactToVehicle;
import com.lannoro.pi.utils.MusicPlay;
import com.lannoro.pi.utils.MyActivityManager;
import com.lannoro.pi.utils.UserSpUtil;
import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.phone.IConnectEagvis;
import com.lannoro.vis.utils.EagLog;

import callback.ContactSendCallback;
import callback.ContactSource;
import callback.DialogListener;

import app.util.ScreenWaker;
import app.util.UserManager;

import app.scan.MusicPlayerClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车机连接
 */
public class ConnectManager {
    public static String TAG = "ConnectMgr";
    /**
     * Each handled search (message 100) sets this so that it replies with that search's header. It
     * is null until the first search, so a 200 before then sends nothing, and each newer search
     * replaces the older one.
     */
    public static ContactSendCallback contactCallback = null;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext = App.Companion.getApplication();
    public static Context getContext() {
        return appContext;
    }

    /**
     * Runs on the main looper, so the consent dialog for message 300 is shown on the UI thread
     * whichever thread posted it. msg.obj must be a MessageHeaderEntity for 100 and 300, and an
     * ArrayList of SortModel for 200. Other what values are ignored.
     */
    public static Handler handler = new Handler(appContext.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    final MessageHeaderEntity messageHeaderEntity = (MessageHeaderEntity) msg.obj;
                    String jsonChars = messageHeaderEntity.getMessageBody();
                    // The body must be JSON with a charsequence string. An empty string skips
                    // loading and filtering, and a parse failure is only printed.
                    try {
                        JSONObject jsonObject = new JSONObject(jsonChars);
                        String iCharsequence = jsonObject.getString("charsequence");
                        if (iCharsequence.length() > 0) {
                            ContactData.getINSTANCE().loadPhoneContanct(getContext());
                            ContactData.getINSTANCE().getFilter().filter(iCharsequence);
                        }
                        EagLog.i("指令", "handler100");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // This is installed after the try block, so it is set even when the body
                    // failed to parse. It captures this header, so the contacts later sent through
                    // message 200 go back as the answer to this search command.
                    contactCallback = new ContactSendCallback() {
                        @Override
                        public void send(String jsonString) {
                            messageHeaderEntity.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
                            messageHeaderEntity.setMessageBody(jsonString);
                            ClientUtils.getInstance().requestEagvis(messageHeaderEntity, null);
                            EagLog.i("指令", "handler100iCharsequence");
                        }
                    };
                    break;
                case 200:
                    // The list comes from sendContactList. It is turned into JSON and handed to
                    // the callback from the latest search, or dropped when no search has been
                    // handled yet.
                    ArrayList<SortModel> arrayList = (ArrayList<SortModel>) msg.obj;
                    String json = DealContactData.getInstance().toJsonContact(arrayList);
                    if (contactCallback != null) {
                        contactCallback.send(json);
                    }
                    EagLog.i("指令", "handler200");
                    break;
                case 300:
                    // Asks the user before any contact leaves the phone. Only the positive button
                    // sends the contacts and stores ISAGREE as true, so after a negative answer or
                    // a dismiss the next record request shows the dialog again.
                    final MessageHeaderEntity messageHeaderEntity1 = (MessageHeaderEntity) msg.obj;
                    AlertDialogUtils.getInstance().showDialog(MyActivityManager.getInstance().getCurrentActivity(), "", getContext().getString(R.string.is_contacts), new DialogListener() {
                        @Override
                        public void onPositive() {
                            String json = LoadingCotactToVehicle.getInstance().loadingContact();
                            EagLog.e("Tag", "联系人信息:" + json);
                            messageHeaderEntity1.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
                            messageHeaderEntity1.setMessageBody(json);
                            ClientUtils.getInstance().requestEagvis(messageHeaderEntity1, null);
                            UserSpUtil.putBoolean("ISAGREE", true);
                        }

                        @Override
                        public void onNegative() {

                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                    break;
            }
        }
    };
    /**
     * Receives connection events from the transport. Only completeReceiving acts on data; the
     * other callbacks just log.
     */
    public static IConnectEagvis connectListener = new IConnectEagvis() {
        @Override
        public void onConnected(EagvisEnum.RequestProgress progress, String s) {
            ELogUtils.i(ELogUtils.TAG(getTag()), "onConnected : " + progress+";info:"+s);

            // Only LOCAL_ADDRESS gets its own log line as a successful handshake; every progress
            // value is already logged above.
            switch (progress) {

                case LOCAL_ADDRESS:

                    ELogUtils.i(ELogUtils.TAG(getTag()), " 握手成功 ");

                    break;


            }


        }

        @Override
        public void failureReceiving(String s) {
            ELogUtils.d(ELogUtils.TAG(getTag()), "握手失败 : " + s);
        }

        @Override
        public void startListen(int i) {
            ELogUtils.i(ELogUtils.TAG(getTag()), "startListen : " + i);
        }

        @Override
        public void onReceiveStream(String fromIp, final MessageHeaderEntity messageHeaderEntity, int progress, byte[] bytes) {
            ELogUtils.i(ELogUtils.TAG(getTag()), "onReceiveStream : " + fromIp+";messageHeaderEntity:"+messageHeaderEntity);
        }
        // Dispatches on the command text. Any exception inside, such as a malformed JSON body, is
        // printed and swallowed rather than thrown back to the caller. Commands with an empty
        // case, and unknown ones, get no reply.
        @Override
        public void completeReceiving(String fromIp, final MessageHeaderEntity messageHeaderEntity) {
            ELogUtils.i(ELogUtils.TAG(getTag()), "------- 收到 CarSpace 发来的命令 ------");
            ELogUtils.i(ELogUtils.TAG(getTag()), "cmd : " + messageHeaderEntity.getCommandText());
            try {
                switch (messageHeaderEntity.getCommandText()) {
                    case "get_client_phone_record"://联系人
                        // Without consent, the request is handed to the main thread to show the
                        // dialog (message 300). With consent, the contact JSON is loaded and sent
                        // back at once from this callback.
                        if (UserSpUtil.getBoolean("ISAGREE", false) == false) {
                            Message message = getHandler().obtainMessage();
                            message.what = 300;
                            message.obj = messageHeaderEntity;
                            getHandler().sendMessage(message);
                        } else {
                            final String json = LoadingCotactToVehicle.getInstance().loadingContact();
                            messageHeaderEntity.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
                            messageHeaderEntity.setMessageBody(json);
                            ClientUtils.getInstance().requestEagvis(messageHeaderEntity, null);
                        }

                        break;
                    case "get_client_phone_search":
                        // Searches are dropped without any reply until the user has agreed.
                        // Consent is only asked for by a record request.
                        if (!UserSpUtil.getBoolean("ISAGREE", false)) {
                            break;
                        }
                        Message message = getHandler().obtainMessage();
                        message.what = 100;
                        message.obj = messageHeaderEntity;
                        getHandler().sendMessage(message);
                        break;
                    case "get_client_phone_one"://电话
                        String eMessageBody = messageHeaderEntity.getMessageBody();
                        JSONObject eJsonObject = new JSONObject(eMessageBody);
                        String phoneNumber = eJsonObject.getString("phoneNumber");
                        EagLog.e("Tag", "phoneNumber===============" + phoneNumber);

                        // If CALL_PHONE is not granted, the method returns without calling and
                        // without replying.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        // NEW_TASK is required because the call is started from the application
                        // context, not from an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                        break;
                    case "get_client_location":
                        break;
                    case "get_client_answer_ringing_call":
                    case "get_client_reject_call":
                        // Both call-control commands are forwarded unchanged to the listener held
                        // by DataSendReceive.
                        DataSendReceive.getInstance().iConnectEagvis.completeReceiving(fromIp, messageHeaderEntity);
                        break;
                    case "get_client_music_all":
                        List<MusicBean> list = MusicPlay.getIntance().getMusicList();
                        // Each song becomes one JSON object followed by a comma. id and albumId
                        // both take its position i, and IP is the sender's address.
                        String body = "";
                        for (int i = 0; i < list.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("id", i);
                            jsonObject.put("title", list.get(i).fileName);
                            jsonObject.put("artist", list.get(i).artist);
                            jsonObject.put("url", list.get(i).title);
                            jsonObject.put("time", list.get(i).rating);
                            jsonObject.put("size", "0");
                            jsonObject.put("albumId", i);
                            jsonObject.put("album", "0");
                            jsonObject.put("IP", fromIp);
                            body += jsonObject.toString() + ",";
                        }
                        // Cuts the trailing comma and wraps the list, so two songs turn "{a},{b},"
                        // into {"json":[{a},{b}]}. With no songs nothing is wrapped, and the empty
                        // body is sent as it is.
                        if (!"".equals(body)) {
                            body = body.substring(0, body.length() - 1);
                            body = "{\"json\":[" + body + "]}";
                        }
                        EagLog.e("newClient", "body数据: " + body);
                        messageHeaderEntity.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
                        messageHeaderEntity.setMessageBody(body);
                        ClientUtils.getInstance().requestEagvis(messageHeaderEntity, null);
                        break;
                    case "send_pant_lightenscreen":
                        new ScreenWaker().wakeScreen(getContext());
                        break;
                    case "get_client_music_one_file":
                        // Plays the file named by url and index from the start by passing an empty
                        // percent. A body missing either key is printed and ignored.
                        try {
                            String json = messageHeaderEntity.getMessageBody();
                            JSONObject directoryJson = new JSONObject(json);
                            String url = directoryJson.getString("url");
                            String index = directoryJson.getString("index");
                            MusicPlayerClient.getInstance().playSong(url, index, "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "get_client_music_percent":
                        // Same as get_client_music_one_file, but the percent string is also passed
                        // through to playSong.
                        try {
                            String json1 = messageHeaderEntity.getMessageBody();
                            JSONObject directoryJson1 = new JSONObject(json1);
                            String url = directoryJson1.getString("url");
                            String index = directoryJson1.getString("index");
                            String percent = directoryJson1.getString("percent");

                            MusicPlayerClient.getInstance().playSong(url, index, percent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "get_client_music_PLAYS":
                        break;
                    case "get_client_music_stop":
                        break;

                    case "get_client_music_switchmode":
                        break;
                    case "get_client_music_continueplay":
                        break;
                    case "get_client_music_prestore":
                        break;
                    case "get_client_music_fastforward":
                        break;
                    case "get_client_eagvis_appinfo":
                        break;
                    case "get_client_package":
                        break;

                    case "get_client_one_file_package":
                        break;
                    case "get_client_delete_package":
                        break;
                    case "change_switch_mobile":
                        break;
                    case "get_client_app_all":
                        break;
                    case "get_client_uniqueidentifier":
                        // The identifier is only logged; nothing is stored or sent back.
                        String uniqueIdentifier = messageHeaderEntity.getMessageBody();
                        ELogUtils.i(ELogUtils.TAG(getTag()), "get_client_uniqueidentifier : " + uniqueIdentifier);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    public static Handler getHandler() {
        return handler;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * 开始连接
     */
    public static void connect() {
        // Uses the stored UserBean and registers connectListener, so incoming commands land in
        // completeReceiving. Any exception is logged, not thrown.
        try {
            ELogUtils.i(ELogUtils.TAG(getTag()), "-------  开始连接 ----------");
            UserBean userBean = UserManager.getInstance(getContext()).getUserBean();
            app.scan.ConnectManager.getInstance().connect(getContext(), userBean, connectListener);
        } catch (Exception e) {
            e.printStackTrace();
            ELogUtils.d(ELogUtils.TAG(TAG), "-------  连接异常 ----------");
            ELogUtils.d(ELogUtils.TAG(getTag()), "异常:" + e.getMessage());
        }
    }

    /**
     * 断开连接
     */
    public static void disconnect() {
        app.scan.ConnectManager.getInstance().disconnect(getContext());
    }

    /**
     * 发送联系人列表
     */
    public static void sendContactList(ContactSource source) {
        // Posts the list as message 200, so the JSON is built and sent on the main thread through
        // contactCallback. If no search has been handled before, nothing is sent.
        List<SortModel> contacts = source.getContacts();
        Message message = getHandler().obtainMessage();
        message.what = 200;
        message.obj = contacts;
        getHandler().sendMessage(message);
    }

    public static void restart() {
        // Stops the link first, then calls start with only the context instead of connect, so no
        // UserBean or listener is passed here.
        app.scan.ConnectManager.getInstance().disconnect(getContext());
        app.scan.ConnectManager.getInstance().start(getContext());
    }
}
