/*
 * Hosts the app's main screen: it swaps fragments in one content area, shows a settings popup, and
 * keeps a link to a device on the local network alive. onCreate registers a login receiver and a
 * network-state receiver, starts a ServiceThread listener, schedules a periodic background login
 * and registers a local scan-finished broadcast. When that broadcast reports known devices and the
 * client is offline, it posts the onlineCheck runnable on the handler. onlineCheck probes port
 * 2017 of the chosen device on a worker thread, starts a handshake when not connected, and reposts
 * itself every 3 seconds. The popup's exit button sends message 200 to the same handler, which
 * stops the service, the listener and the checks, while scan results returned to onActivityResult
 * either open the dialer or act on JSON keyed by EAGVIS.
 */
package com.lannoro.auto.assistant;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.provider.Settings;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.lannoro.tools.commonbean.EagvisBean;
import com.lannoro.auto.assistant.box.DataSendReceive;
import com.lannoro.tools.communication.interfaces.IConnectEagvisCallback;
import com.lannoro.tools.communication.interfaces.IScanWlan;
import com.lannoro.deviceconnect.broadcastreceiver.NetWorkStateReceiver;
import com.lannoro.deviceconnect.tools.ScanWlan;
import com.lannoro.auto.assistant.config.AppRuntime;
import com.lannoro.auto.assistant.fragment.MainFragment;
import com.lannoro.auto.assistant.fragment.MusicListFragment;
import com.lannoro.common.manager.MobileUserMgr;
import com.lannoro.common.net.NetCallback;
import com.lannoro.common.preferences.LocationPreferences;
import com.lannoro.common.preferences.UserPreferences;
import com.lannoro.common.thirdparth.rong.LocationSharedBean;
import com.lannoro.common.utils.DesUtils;
import com.lannoro.common.utils.LannoroDevice;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.foundation.classes.EagHashMap;
import com.lannoro.foundation.classes.EagMap;
import com.lannoro.pi.R;
import com.lannoro.pi.adapter.WifiAdapter;
import com.lannoro.pi.connected.WifiDirectManager;
import com.lannoro.pi.module.NotificationService;
import com.lannoro.tools.communication.interfaces.OnProgressListener;
import com.lannoro.deviceconnect.tools.ServiceThread;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.pi.views.BaseFragment;
import com.lannoro.pi.views.BaseFragmentActivity;
import com.lannoro.pi.views.media.PlayFragment;
import com.lannoro.pi.views.set.LoginActivity;
import com.lannoro.pi.views.set.SetActivity;
import com.lannoro.pi.views.tdc.BindDeviceByScanActivity;
import com.lannoro.pi.views.tdc.MipcaCaptureActivity;
import com.lannoro.pi.views.update.UpdateAppActivity;
import com.lannoro.pi.widget.AlertDialog;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.utils.EagLog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseFragmentActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, OnProgressListener {
    private static final String TAG = "MainActivity";
    /**
     * 当前显示的Fragment，默认显示{@link BaseFragment}
     */
    private BaseFragment currentFragment = new BaseFragment();
    /**
     * 导航Fragment
     */
    private BaseFragment fragmentMain = new MainFragment();

    /**
     * Shown by the second navigation radio button in onCheckedChanged.
     */
    private BaseFragment fragmentMusics = new MusicListFragment();

    /**
     * Typed as PlayFragment so the exit action can pause playback and reset its widgets directly;
     * showPlayMusicFragment shows it.
     */
    private PlayFragment fragmentPlaying = new PlayFragment();
    /**
     * Static and rebuilt on each settingPopupWindow call, so the popup actions, logout and message
     * 200 dismiss only the most recent instance.
     */
    private static PopupWindow popupWindow;
    /**
     * Created once in onCreate for the periodic login; onDestroy cancels it only inside its
     * mReceiverTag check.
     */
    private Timer timer = null;
    private NetWorkStateReceiver netWorkStateReceiver;
    /**
     * Shared static listener thread; logout and message 200 close its serverSocket and null this
     * field only when that close succeeds.
     */
    public static ServiceThread serviceThread;
    private LoginReceiver loginReceiver;
    /**
     * Replaced by AppRuntime.EAGVIS_BEAN_MAP on each scan-finished broadcast; when the client is
     * offline, onlineCheck probes this map's default value, and the map is cleared when a probe
     * fails or on exit.
     */
    private EagMap<String, EagvisBean> eagvisBeanMap = new EagHashMap<>();
    private WifiDirectManager wifiDirectManager;
    private boolean mReceiverTag = false;  // 广播接收者标识

    //局域网扫描回调
    private IScanWlan iScanWlan = new IScanWlan() {
        // Of these callbacks only cancel does anything, and it only logs, so scan progress,
        // failures and found addresses are not acted on here; the same instance is passed to
        // ScanWlan, NetWorkStateReceiver and ServiceThread.
        @Override
        public void setCurrentAutoIp(EagvisBean eagvisBean) {

        }

        @Override
        public void process(int currentIndex, int total) {

        }

        @Override
        public void fail() {

        }

        @Override
        public void cancel() {
            EagLog.i("ScanHenry", "宿主MainActivity cancel() 局域网扫描");
        }

        @Override
        public void setAdapter(Object adapter) {

        }

    };
    public volatile List<LocationSharedBean> locationSharedList;


    /**
     * Posts to the UI thread so callers on worker threads or in network callbacks, such as
     * preloadRegister, can use it.
     */
    @Override
    public void showToast(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MainActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Clears ServiceThread.flag, cancels pending online checks, closes the listener's server
     * socket, disconnects ClientUtils and finishes the activity; unlike message 200 it leaves
     * eagvisBeanMap and the connected device record as they are.
     */
    public void logout() {
        App.getContext().stopService(new Intent(App.getContext(), NotificationService.class));
        ServiceThread.flag = false;
        if (handler != null) {
            handler.removeCallbacks(onlineCheck);//停止保活线程
        }
        if (MainActivity.serviceThread != null) {
            if (MainActivity.serviceThread.serverSocket != null) {
                try {
                    MainActivity.serviceThread.serverSocket.close();
                    // Reached only after a successful close; an IOException leaves the static
                    // reference set.
                    MainActivity.serviceThread = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        ClientUtils.getInstance().disConnect();
        if (popupWindow != null) popupWindow.dismiss();
        finish();
    }

    /**
     * Created on the thread that builds the activity, so messages and posted runnables run on the
     * main looper. Message 100 carries a shared-location String in obj, and message 200 is the
     * exit path sent from the pop_exit click.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // obj must be a String; it is saved before showLocationActivity starts the
                    // location screen.
                    String locationShared = (String) msg.obj;
                    LocationPreferences.getInstance().saveCurrentShared(locationShared);

                    showLocationActivity();
                    break;
                case 200:
                    // Same teardown as logout, plus clearing the device map and the connected
                    // record, but the activity stays open and the client is not disconnected here.
                    App.getContext().stopService(new Intent(App.getContext(), NotificationService.class));
                    ServiceThread.flag = false;
                    if (handler != null) {
                        // handler is this instance, so the check always passes and the map is
                        // always cleared.
                        eagvisBeanMap.clear();
                        handler.removeCallbacks(onlineCheck);//停止保活线程
                    }
                    if (MainActivity.serviceThread != null) {
                        if (MainActivity.serviceThread.serverSocket != null) {
                            try {
                                MainActivity.serviceThread.serverSocket.close();
                                MainActivity.serviceThread = null;
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    CommunicationMessage.getInstance().destroyConnectedEagvis();
                    if (popupWindow != null) popupWindow.dismiss();
            }
        }
    };
    /**
     * Self-rescheduling probe: the check runs on the main looper, and each run that finds a device
     * does its network work on a fresh thread. The worker uses the connected device when the
     * client is online and the map's default device when it is not.
     */
    private Runnable onlineCheck = new Runnable() {
        @Override
        public synchronized void run() {
            // An empty map and a map without a default both wait; for example, a scan that found
            // devices but set no default keeps retrying every 3 seconds until one is set.
            if (eagvisBeanMap.size() < 1 || eagvisBeanMap.getDefaultValue() == null) {//没有可用设备时，稍后重新执行
                handler.postDelayed(onlineCheck, 3000);// 间隔3秒
                return;
            }
            // A new thread per run because the socket connect can block for up to 10 seconds, and
            // Android refuses network calls on the main thread.
            Thread thread = new Thread(new Runnable() {//在线检测线程
                @Override
                public void run() {
                    //判断是自动连接还是手动连接
                    EagvisBean eagvisBean;
                    if (isOnline()) {
                        eagvisBean = CommunicationMessage.getInstance().getConnectedEagvis();
                    } else {
                        eagvisBean = eagvisBeanMap.getDefaultValue();
                    }
                    // With no device the loop ends here without reposting; only the scan broadcast
                    // or scanningRunnable posts it again.
                    if (eagvisBean == null) {
                        return;
                    }
                    try {
                        // On a null address the empty check still passes, so the null check below
                        // is what guards the connect.
                        if (!"".equals(eagvisBean.getIpAddress())) {  //判断IP地址是否为空
                            if (eagvisBean.getIpAddress() != null) {  //判断IP地址是否为空
                                Socket socket = new Socket();
                                try {
                                    // TCP connect with a 10000 ms timeout; success only shows that
                                    // port 2017 accepts connections, and the finally closes the
                                    // socket at once.
                                    socket.connect(new InetSocketAddress(eagvisBean.getIpAddress(), 2017), 10000);// 设备10秒没有返回消息，代表掉线
                                    EagLog.e(TAG, eagvisBean.getIpAddress() + " 通信正常----");
                                    EagLog.d("luoxiong1111", "握手开始，isOnline=" + isOnline());
                                } finally {
                                    socket.close();
                                }
                                // Handshakes only when the client is offline; when it is
                                // connected, the probe alone keeps watch.
                                if (!isOnline()) {   //非连接状态下进行握手
                                    IConnectEagvisCallback callback = new IConnectEagvisCallback() {
                                        @Override
                                        public void onConnected() {
                                            EagLog.e(TAG, "握手并连接成功");
                                        }

                                        @Override
                                        public void onFailue(String reason) {
                                        }
                                    };
                                    // The callback only logs success and ignores failure, so a
                                    // failed handshake is retried on the next 3-second round.
                                    DataSendReceive.getInstance().handshake(eagvisBean.getIpAddress(), true, callback);
                                }
                                // Reposts only after a successful probe; although this runs on the
                                // worker thread, postDelayed queues onlineCheck on the handler's
                                // main looper.
                                handler.postDelayed(onlineCheck, 3000);// 间隔3秒
                            }
                        }
                    } catch (Exception e) {//不在线
                        // Any failure, such as a connect timeout, an unreachable host or a
                        // handshake exception, drops all known devices and the connected record
                        // and does not repost, so checking stops until onlineCheck is posted
                        // again.
                        e.printStackTrace();
                        eagvisBeanMap.clear();
                        CommunicationMessage.getInstance().destroyConnectedEagvis();
                        EagLog.d("testtest", "OnlineCheckThread1" + e);
                    }
                }
            });
            thread.start();
        }
    };

    /**
     * Starts a LAN scan through ScanWlan when the client is offline and queues onlineCheck 10
     * seconds later; when online it does nothing and queues nothing.
     */
    private Runnable scanningRunnable = new Runnable() {
        @Override
        public synchronized void run() {
            if (!isOnline()) {
                ScanWlan.getInstance().go(getApplicationContext(), iScanWlan);
                handler.postDelayed(onlineCheck, 10000);
            }
        }
    };

    /**
     * 主页广播 检测状态是否在线
     */
    private BroadcastReceiver localScanningBroadcast = new BroadcastReceiver() {
        // The assignment takes the shared map by reference, so later changes to
        // AppRuntime.EAGVIS_BEAN_MAP show up here, and the clear calls in this class also empty
        // that shared map.
        @Override
        public void onReceive(Context context, Intent intent) {
            //map集合更新
            eagvisBeanMap = AppRuntime.EAGVIS_BEAN_MAP;

            EagLog.e("LocalBroadcast", eagvisBeanMap.size() + "MainActivity 收到 本地广播：" + intent.getAction() + isOnline());

            if (eagvisBeanMap.size() > 0) {
                if (!isOnline()) {
                    // Drops any pending run before posting, so repeated broadcasts do not stack
                    // extra queued checks.
                    handler.removeCallbacks(onlineCheck);
                    handler.post(onlineCheck);
                }

            }
        }
    };


    /**
     * Reads the ClientUtils singleton's state on each call; onlineCheck calls it from both the
     * main thread and its worker thread.
     */
    private boolean isOnline() {
        return ClientUtils.getInstance().isConnected();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One try covers all setup, so an exception at any step skips every later step, including
        // the timer, the local broadcast registration and the MActivity assignment.
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);  //屏幕常亮
            setContentView(R.layout.activity_main);
            MyUtil.setStatusBarColor(this);
            // commit only schedules the transaction, so the main fragment is attached after
            // onCreate returns.
            showFragment(fragmentMain).commit();//显示主Fragment
            // mReceiverTag starts false in each new instance, so this block always runs once per
            // activity instance; it prevents repeats only within that instance.
            if (!mReceiverTag) {//为了防止每次进来都重复注册导致广播叠加
                EagLog.i("ScanHenry", "网络状态监听广播注册！");
                loginReceiver = new LoginReceiver();
                IntentFilter loginFilter = new IntentFilter();
                loginFilter.addAction("com.lannoro.LOGIN");
                mReceiverTag = true;
                registerReceiver(loginReceiver, loginFilter);

                IntentFilter netwrokFilter = new IntentFilter();
                netwrokFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                netwrokFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                netwrokFilter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
                netWorkStateReceiver = new NetWorkStateReceiver(getApplicationContext(), iScanWlan);//广播接收者， 监控网络状态
                registerReceiver(netWorkStateReceiver, netwrokFilter);
                // The listener is created on a separate short-lived thread, which also assigns the
                // static serviceThread field, so that field may still be null right after onCreate
                // returns.
                new Thread(new Runnable() {//本地Wifi监听线程
                    @Override
                    public void run() {
                        ServiceThread.flag = true;
                        serviceThread = new ServiceThread(getApplicationContext(), iScanWlan); //wifi本地热点或局域网监听线程
                        serviceThread.start();
                    }
                }).start();
            }
            // login runs on the Timer's own background thread, first after 300000 ms and then
            // every 600000 ms.
            if (timer == null) {
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        login();
                    }
                }, 5 * 60000, 10 * 60000);//延迟5分钟登录，之后每10分钟一次
            }
            registerLocalBroadcast();
            Settings.System.putInt(getContentResolver(), Settings.System.WIFI_SLEEP_POLICY, Settings.System.WIFI_SLEEP_POLICY_NEVER);// 保持休眠 wifi不断
            // The overlay permission check exists only from API 23; until the user grants it,
            // every onCreate shows the toast and opens the settings screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                //Android 6.0以后，引导用户设置悬浮窗权限
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                Toast.makeText(this, "需要取得权限以使用悬浮窗", Toast.LENGTH_SHORT).show();
                startActivity(intent);
            }
            // Static reference to the latest instance, assigned last in onCreate; onDestroy does
            // not reset it.
            MActivity = this;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so permissions that are still denied are requested again each time
        // the screen returns.
        checkSelfPermission();
    }

    /**
     * The action is the package name plus .scanning.FINISHED, for example
     * com.example.app.scanning.FINISHED; LocalBroadcastManager delivers it only within this
     * process.
     */
    private void registerLocalBroadcast() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(getApplicationInfo().packageName + ".scanning.FINISHED"); //本地广播 监听
        localBroadcastManager.registerReceiver(localScanningBroadcast, filter);
    }

    /**
     * Runs on the Timer thread. The PHONE and VISITOR login types, and an empty type, blank the
     * device ID so no login is sent; any other type decrypts the ID to JSON and logs in when both
     * username and password are non-empty.
     */
    private void login() {
        try {

            String uniqueID = LannoroDevice.getUniqueID(App.getContext());
            String loginType = UserPreferences.getInstance(App.getContext()).getLoginType();
            // A null type passes the empty check and throws at equals; the outer catch swallows
            // the exception and the login is skipped.
            if (!"".equals(loginType) && loginType.equals("PHONE")) {
                uniqueID = "";
            } else if ("".equals(loginType) || loginType.equals("VISITOR")) {
                uniqueID = "";
            }
            if (!"".equals(uniqueID)) {
                // The decrypted text must parse as a JSON object; a decryption or parse failure
                // throws and is only printed.
                String aa = new DesUtils("DES_KEY_PLACEHOLDER").decrypt(uniqueID);
                JSONObject ob = new JSONObject(aa);
                String name = ob.optString("username");
                String psw = ob.optString("password");
                if (!"".equals(name) && !"".equals(psw)) {
                    // The callback is null, so the result of this background login is not observed
                    // here.
                    MobileUserMgr.getInstance().login(name, psw, null);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs cat on the wlan0 sysfs address file and returns the first output line trimmed, or null
     * when the command fails or prints nothing; the finally destroys the process in every case.
     */
    public String getMac() {
        String strMac = null;
        Process pp = null;
        try {
            pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            try {
                String line = input.readLine();
                if (line != null) {
                    strMac = line.trim();
                }
            } finally {
                input.close();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (pp != null) {
                pp.destroy();
            }
        }
        return strMac;
    }

    /**
     * Returns true only when a TCP connect to networkId on port socketid completes within timeout
     * milliseconds; any IOException, timeouts included, gives false.
     */
    private static boolean isOnLine(String networkId, int socketid, int timeout) {
        boolean result = true;
        Socket socket = new Socket();
        try {
            SocketAddress socketAddress = new InetSocketAddress(networkId, socketid);
            socket.connect(socketAddress, timeout);
            socket.close();
        } catch (IOException e) {
            result = false;
        }
        return result;
    }

    //启动wifi
    private void startWifiActivity() {
        try {
            // The cancel button has no listener and only closes the dialog; the confirm button
            // opens ScanEagvisActivity without asking for a result.
            new AlertDialog(this).builder().setMsg(this.getString(R.string.connection)).setNegativeButton(this.getString(R.string.cancel), null).setPositiveButton(this.getString(R.string.immediate_connection), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MainActivity.this, ScanEagvisActivity.class));
                }
            }).show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled inside the mReceiverTag check, so that happens only when this
        // instance registered its receivers.
        super.onDestroy();
        EagLog.e("LifeCycle", "MainActivity onDestroy()");
        if (mReceiverTag) {
            mReceiverTag = false;// 注销后置为false
            Log.i("newClient", "MainActivity onDestroy（）");
            try {
                unregisterReceiver(loginReceiver);
                unregisterReceiver(netWorkStateReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
        // The local receiver and the handler callbacks are released whether or not mReceiverTag
        // was set.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.unregisterReceiver(localScanningBroadcast);
        handler.removeCallbacks(onlineCheck);
        handler.removeCallbacks(scanningRunnable);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.main_nav_car_rbtn://车机导航
                showFragment(fragmentMain).commit();
                break;
            case R.id.main_nav_location_rbtn://我的位置
                showFragment(fragmentMusics).commit();
                break;
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onClick(View v) {
        // Handles both the main-screen views and the popup's buttons, because settingPopupWindow
        // registers this activity as their listener; popup cases dismiss the popup after starting
        // their target.
        switch (v.getId()) {
            case R.id.main_setting_iv://设置
                settingPopupWindow();
                break;
            case R.id.main_icon_iv:
                // Request codes 0, 1 and 2 are all handled alike by onActivityResult, which reads
                // only resultCode and the result extra.
                startActivityForResult(new Intent(MainActivity.this, SetActivity.class), 1);
                break;
            case R.id.main_wifi_link_iv://wifi连接
                startActivityForResult(new Intent(MainActivity.this, ScanEagvisActivity.class), 1);
                break;
            //软件升级
            case R.id.pop_update:
                startActivityForResult(new Intent(MainActivity.this, UpdateAppActivity.class), 2);
                popupWindow.dismiss();
                break;
            case R.id.pop_exit:
                try {
                    // Sent through a Messenger that wraps the handler, so message 200 is queued,
                    // and its teardown runs on a later main-loop turn after the playback reset
                    // below.
                    Message msg = new Message();
                    msg.what = 200;
                    Messenger messenger = new Messenger(handler);
                    messenger.send(msg);
                    if (fragmentPlaying != null) {
                        fragmentPlaying.pauseMusic();  //停止播放
                        fragmentPlaying.percentCircle.setVisibility(View.GONE);
                        fragmentPlaying.tvPlayType.setImageResource(R.drawable.ic_bymobile);
                        fragmentPlaying.musicMgr.setSpeakerType(2);
                        fragmentPlaying.tvPlay.setImageResource(R.drawable.ic_play_play); //图片更换
                        MusicListFragment.PlayLocal.play = false;
                        fragmentPlaying.isPlaying = false;
                    }
                    // The finish broadcast is sent whether or not the steps above throw, since the
                    // catch sends it too.
                    MainActivity.this.getApplicationContext().sendBroadcast(new Intent("finish"));

                } catch (Exception e) {
                    e.printStackTrace();
                    MainActivity.this.getApplicationContext().sendBroadcast(new Intent("finish"));
                }
                break;
            //连接车机
            case R.id.pop_link:
                startActivityForResult(new Intent(MainActivity.this, ScanEagvisActivity.class), 2);
                popupWindow.dismiss();
                break;
            //使用帮助
            case R.id.pop_help:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // The help page base comes from a system property, with a built-in default, and a
                // fixed article path is appended.
                Uri content_url = Uri.parse(System.getProperty("lannoro.server", "http://www.vendor.example/") + "article-67-1.html");
                intent.setData(content_url);
                startActivity(intent);
                popupWindow.dismiss();
                break;
            //扫一码通
            case R.id.pop_btn_scanTdc:
                Intent intent2 = new Intent(this, MipcaCaptureActivity.class);
                // Request code 0; the scanned text comes back in the result extra that
                // onActivityResult reads.
                startActivityForResult(intent2, 0);
                popupWindow.dismiss();
                break;
            //基本设定
            case R.id.pop_setting:
                Intent intent1 = new Intent(MainActivity.this, SetActivity.class);
                startActivityForResult(intent1, 1);
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * Builds a new popup on each call at 60% of the display width, for example 648 pixels on a
     * 1080-pixel-wide display, and drops it below the settings icon; the true argument makes it
     * focusable.
     */
    public void settingPopupWindow() {
        WindowManager wm = getWindowManager();
        float width = wm.getDefaultDisplay().getWidth();
        View view = LayoutInflater.from(this).inflate(R.layout.item_pop_window, null);
        view.findViewById(R.id.pop_link).setOnClickListener(this);
        view.findViewById(R.id.pop_help).setOnClickListener(this);
        view.findViewById(R.id.pop_update).setOnClickListener(this);
        view.findViewById(R.id.pop_setting).setOnClickListener(this);
        view.findViewById(R.id.pop_exit).setOnClickListener(this);
        view.findViewById(R.id.pop_btn_scanTdc).setOnClickListener(this);
        popupWindow = new PopupWindow(view, (int) (width * 0.6), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.showAsDropDown(findViewById(R.id.main_setting_iv));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any caller that returns RESULT_OK must also supply an Intent, because data is read
        // directly.
        if (resultCode != RESULT_OK) {
            return;
        }
        Bundle bundle = data.getExtras();
        if (bundle == null) {
            return;
        }
        String scanResult = bundle.getString("result");
        if (scanResult != null) {
            // Any text of exactly 11 characters after trimming counts as a phone number, even if
            // it has non-digits; the untrimmed text goes into the tel: URI.
            if (scanResult.trim().toCharArray().length == 11) {// 判断是否为11位，电话号码要求为11位
                //打开拨号界面
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + scanResult));
                startActivity(intent);
            } else {
                String loginString = UserPreferences.getInstance(App.getContext()).getLoginType();
                if ("".equals(loginString) || loginString.equals("VISITOR")) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(scanResult);
                    // getString throws when EAGVIS is missing, which lands in the outer catch and
                    // shows the two_dimensional_code toast.
                    String eagvisKey = jsonObject.getString("EAGVIS");
                    if ("eagvisip".equals(eagvisKey)) {
                        String ip = jsonObject.getString("eagvisIp");
                        if (!"".equals(ip)) {
                            if (ip != null) {
                                String[] strIp = MyUtil.getIPAddress2(MainActivity.this).split("\\.");
                                String ip2 = strIp[0] + "." + strIp[1] + "." + strIp[2];
                                try {
                                    String[] eagIp = ip.split("\\.");
                                    String localIp = eagIp[0] + "." + eagIp[1] + "." + eagIp[2];
                                    if (localIp.equals(ip2)) {
                                        // The success toast follows at once without waiting for
                                        // the handshake, since no callback is passed.
                                        DataSendReceive.getInstance().handshake(ip, true, null);
                                        showToast(this.getString(R.string.connection_success));
                                        EagvisBean connectedEagvis = CommunicationMessage.getInstance().getConnectedEagvis();
                                        if (connectedEagvis != null) {
                                            // Only an existing connected record gets the scanned
                                            // address.
                                            connectedEagvis.setIpAddress(ip);
                                        }
                                    } else {
                                        showToast(this.getString(R.string.scan_connection));
                                    }
                                } catch (Exception e) {
                                    showToast(this.getString(R.string.scan_connection));
                                }
                            }
                        }
                    } else if ("mac".equals(eagvisKey)) {
                        try {
                            // Called only to confirm that the mac field exists;
                            // BindDeviceByScanActivity receives the whole scanned JSON.
                            jsonObject.getString("mac");
                            Intent intent = new Intent(MainActivity.this, BindDeviceByScanActivity.class);
                            intent.putExtra("result", scanResult);
                            startActivity(intent);
                        } catch (JSONException e) {
                            showToast(this.getString(R.string.two_dimensional_code));
                        }
                    } else if ("uniqueIdentifier".equals(eagvisKey)) {
                        try {
                            String uniqueIdentifier = jsonObject.getString("uniqueIdentifier");
                            // These callbacks may arrive off the UI thread; showToast posts to it
                            // either way.
                            MobileUserMgr.preloadRegister(uniqueIdentifier, new NetCallback() {
                                @Override
                                public void onSucceed(String params) {
                                    Log.i("newClient", "onSucceed: params = " + params);
                                    showToast(getString(R.string.uniqueIdentifier_code));
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    showToast(msg);
                                }
                            });
                        } catch (JSONException e) {
                            showToast(this.getString(R.string.two_dimensional_code));
                        }
                    }

                } catch (JSONException e) {
                    showToast(this.getString(R.string.two_dimensional_code));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // hideFragment returns null only for fragmentMain, so back from the main page falls
        // through to the default behaviour, while any other page returns to the page it was opened
        // over.
        FragmentTransaction ft = hideFragment(currentFragment);
        if (ft == null) {//MainFragment
            super.onBackPressed();
        } else {
            ft.commit();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String source = intent.getStringExtra("source");
        if (TextUtils.isEmpty(source)) return;
        // Both sources open the location screen; any other value is ignored.
        switch (source) {
            case "LocationShared":
                showLocationActivity();
                break;
            case "DialActivity":
                showLocationActivity();
                break;
        }
    }

    /**
     * 位置信息通知
     */
    private static void showLocationActivity() {
        Intent intent = new Intent();
        intent.setClass(App.getContext(), LocationActivity.class);
        // NEW_TASK is required because the start goes through the application context, not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(intent);
    }

    /**
     * 开启播放音乐
     */
    public void showPlayMusicFragment(int ManageType) {
        // ManageType is not read; the playing fragment is shown like any other page, with the
        // previous page recorded as its parent.
        FragmentTransaction ft = showFragment(fragmentPlaying);
        ft.commit();
    }

    /**
     *检查授权
     */
    private void checkSelfPermission() {
        String[] permissions = {
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE
        };
        List<String> mPermissionList = new ArrayList<>();
        // Only permissions not yet granted are requested, under request code 1; when all are
        // granted, no prompt appears.
        for (int i = 0; i < permissions.length; i++) {
            if (ActivityCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (mPermissionList.size() > 0) {
            ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), 1);
        }
    }

    /**
     * 显示Fragment
     */
    public FragmentTransaction showFragment(final BaseFragment fragment) {
        // The caller must commit the returned transaction. The current page is recorded as the new
        // page's parent so hideFragment can return to it, and the new page becomes current.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        //如果要显示的Fragment已经添加了直接show($fragment)
        if (fragment != null && fragment.isAdded()) {
            ft.hide(currentFragment);
            fragment.setParent(currentFragment);
            ft.show(fragment);
            // onResume is called by hand because show does not run the fragment lifecycle again.
            fragment.onResume();
        } else {
            //否则隐藏当前Fragment，再添加并显示新的Fragment
            if (currentFragment != null) {
                ft.hide(currentFragment);
                fragment.setParent(currentFragment);
            }
            // fragment must be non-null here, since add and getClass dereference it; the class
            // name becomes the fragment's tag in main_content.
            ft.add(R.id.main_content, fragment, fragment.getClass().getName());
            ft.show(fragment);
        }
        currentFragment = fragment;
        return ft;
    }

    /**
     * 隐藏Fragment
     */
    public FragmentTransaction hideFragment(final BaseFragment fragment) {
        // 开启Fragment事务
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // fragmentMain is the root with no parent to return to, so the transaction begun above is
        // dropped without a commit.
        if (fragment.equals(fragmentMain)) {
            return null;
        }
        // Steps one level back up the parent chain, and the parent becomes current again.
        currentFragment = fragment.getParent();
        ft.hide(fragment);
        ft.show(currentFragment);
        return ft;
    }

    /**
     * Assigned at the end of onCreate; being static, it keeps pointing at the last instance
     * created.
     */
    public static MainActivity MActivity =null;

    /**
     * Registered in onCreate for the LOGIN action; each broadcast opens the login screen over this
     * activity and ignores the intent's extras.
     */
    private class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent intent1 = new Intent();
            intent1.setClass(MainActivity.this, LoginActivity.class);
            startActivity(intent1);
        }
    }



    /**
     * Progress reports are ignored.
     */
    @Override
    public void onProgress(long progress) {
    }
}
