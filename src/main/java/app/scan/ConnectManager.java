/*
 * Drives the phone side of a device connection. connect records the caller's listener and user,
 * registers localReceiver for the package-prefixed connect action, and starts a scan and the
 * player service. HeartbeatChecker broadcasts that action after a successful probe while
 * ClientUtils reports no connection. The receiver then takes the device selected in
 * EagVisHolder.devices and opens a client connection to its WLAN IP. It wraps the stored listener
 * so that a successful connection also starts the notification service and records the device in
 * MusicPlayerClient. start launches the heartbeat thread once and scans, and disconnect hands
 * teardown to MusicPlayerClient.
 */
package app.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.IndexedMap;
import app.util.UserManager;

import com.lannoro.bean.UserBean;
import com.lannoro.service.NotificationService;
import com.lannoro.service.PlayerMusicService;
import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.entity.AutoDeviceEty;
import com.lannoro.vis.entity.ClientEntity;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.phone.IConnectEagvis;
import com.lannoro.vis.utils.EagLog;

import holder.EagVisHolder;

import java.util.List;

public class ConnectManager {
    /**
     * Lazily created singleton; every caller shares the listener and receiver held here.
     */
    public static ConnectManager instance;

    public static ConnectManager getInstance() {
        if (instance == null) {
            instance = new ConnectManager();
        }
        return instance;
    }

    /**
     * Stores the listener the receiver forwards to and (re)registers the receiver, replacing an
     * earlier registration. Scans only while not connected.
     */
    public void connect(final Context context, UserBean userBean, IConnectEagvis listener) throws Exception {
        // localReceiver's forwarding callbacks dereference this field, so connect must have run
        // before the receiver handles a connect broadcast.
        this.listener = listener;
        // A null userBean keeps whatever user UserManager already holds; connectToEagvis later
        // reads the nick and MAC list from there.
        if (userBean != null) {
            UserManager.getInstance(context).setUserBean(userBean);
        }
        registerReceiver(context);
        // 静默扫描

        if (!ClientUtils.getInstance().isConnected()) {
            // Nothing here reacts to the scan's callbacks; the receiver below reads the selected
            // device from EagVisHolder.devices instead.
            ScanHenry.getInstance().startScan(context, new ScanListener() {

                @Override
                public void onScanStart() {
                }

                @Override
                public void onDeviceFound(AutoDeviceEty eagvis) {

                }

                @Override
                public void onScanComplete(IndexedMap<String, AutoDeviceEty> map) {
                }

                @Override
                public void cancel() {
                }

                @Override
                public void onProgress(int endsCount, int total) {
                }
            });
        }

        // The player service is started on every connect call, whether or not a scan was started.
        Intent notificationIntent = new Intent(context, PlayerMusicService.class);
        context.startService(notificationIntent);
    }

    /**
     * Teardown is shared with the heartbeat's failure path, since both go through
     * MusicPlayerClient.shutdown.
     */
    public void disconnect(Context context) {
        MusicPlayerClient.getInstance().shutdown(context);
    }

    public final void connectToEagvis(Context context, String ipEagvis, IConnectEagvis listener) {
        // Requires a stored UserBean: its real name becomes the nick and its MAC list is joined
        // with commas, so a null user throws before any request is made.
        UserBean userBean = UserManager.getInstance(context).getUserBean();
        String userNick = userBean.getRealName();
        List<String> macs = userBean.getMacs();
        EagLog.e("getRealName", userNick);

        String userMac = joinMacs(macs, ',');
        ClientEntity clientEntity = new ClientEntity();
        clientEntity.setUserNick(userNick);
        clientEntity.setUserMac(userMac);
        // Login id and client app id are fixed literals, not taken from the user.
        clientEntity.setLoginId("登录ID");
        clientEntity.setClientAppId("CLIENT_APP_ID");
        ClientUtils.getInstance().connectEagvis(ipEagvis, clientEntity, listener);
    }

    /**
     * Joins the elements' string forms with the separator, so ["aa", "bb"] with ',' gives "aa,bb"
     * and an empty list gives an empty string.
     */
    public static String joinMacs(List macs, char separator) {
        return TextUtils.join(String.valueOf(separator), macs);
    }

    public IConnectEagvis listener;

    /**
     * Handles the connect action registered in registerReceiver and does nothing unless a device
     * is currently selected in EagVisHolder.devices.
     */
    public BroadcastReceiver localReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            IndexedMap<String, AutoDeviceEty> devices = EagVisHolder.devices;
            EagLog.e("LocalBroadcast", devices.size() + "MainActivity 收到 本地广播：" + intent.getAction());
            if (devices.getValue() != null) {
                // devices.getValue() is read again inside onConnected, so the selection at
                // connection time, not at broadcast time, is what gets recorded.
                connectToEagvis(context, devices.getValue().getWlanIp(), new IConnectEagvis() {
                    @Override
                    public void startListen(int fileIndex) {
                        // Every callback except onConnected passes straight through to the
                        // listener stored by connect.
                        listener.startListen(fileIndex);
                    }

                    @Override
                    public void onConnected(EagvisEnum.RequestProgress progressInfo, String msg) {
                        // 启动消息通知服务
                        NotificationService.start(context, devices.getValue());
                        // Records and persists the device, so loadSavedDevice can later restore
                        // its IP and name.
                        MusicPlayerClient.getInstance().connectDevice(context, devices.getValue());
                        EagLog.e("ConnectClient", "连接成功");
                        // 对方响应
                        listener.onConnected(progressInfo, msg);
                    }

                    @Override
                    public void onReceiveStream(String fileName, MessageHeaderEntity messageHeaderEntity, int length, byte[] dst) {
                        listener.onReceiveStream(fileName, messageHeaderEntity, length, dst);
                    }

                    @Override
                    public void completeReceiving(String fileName, MessageHeaderEntity messageHeaderEntity) {
                        listener.completeReceiving(fileName, messageHeaderEntity);
                    }

                    @Override
                    public void failureReceiving(String fileName) {
                        listener.failureReceiving(fileName);
                    }
                });
            }
        }
    };

    public final void registerReceiver(Context context) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        IntentFilter intentFilter = new IntentFilter();
        String packageName = context.getApplicationInfo().packageName;
        // The action is the package name plus the connect suffix, which matches the string
        // HeartbeatChecker sends.
        intentFilter.addAction(packageName + BroadcastActions.ActionSuffixes.CONNECT_ACTION_SUFFIX);
        // Unregistering first is a no-op on the first call and keeps repeated connect calls from
        // registering the receiver twice.
        localBroadcastManager.unregisterReceiver(localReceiver);
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
    }

    public void start(Context context) {
        // The flag is set before the thread starts, so a later start call does not launch a second
        // loop; after a probe failure clears it, the next start launches a new one.
        if (!HeartbeatChecker.running) {
            HeartbeatChecker.running = true;
            HeartbeatChecker.getInstance().start(context);
        }
        // Scans on every call, unlike connect, which scans only while ClientUtils reports no
        // connection.
        ScanHenry.getInstance().startScan(context, new ScanListener() {

            @Override
            public void onScanStart() {
            }

            @Override
            public void onDeviceFound(AutoDeviceEty eagvis) {

            }

            @Override
            public void onScanComplete(IndexedMap<String, AutoDeviceEty> map) {
            }

            @Override
            public void cancel() {
            }

            @Override
            public void onProgress(int endsCount, int total) {
            }
        });
    }
}
