/*
 * Finds devices on the local network and lets the user connect to one of them. onResume chooses a
 * mode from the Wi-Fi state. With Wi-Fi connected or the hotspot on, scanRunnable updates the SSID
 * label, starts a ScanWlan pass and reposts itself every 8000 ms until onStop. Otherwise a connect
 * notice and the network-mode list are shown. ScanWlan reports progress, the adapter and a current
 * device through iScanWlan, and a local broadcast brings in the shared result map. Views change
 * only through the Handler or runOnUiThread, and tapping a type-2 entry opens an action sheet.
 */
package com.lannoro.auto.assistant;

import app.scan.DeviceScanner;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lannoro.tools.commonbean.EagvisBean;
import com.lannoro.auto.assistant.box.DataSendReceive;
import com.lannoro.tools.communication.interfaces.IConnectEagvisCallback;
import com.lannoro.tools.communication.interfaces.IScanWlan;
import com.lannoro.tools.toast.IStartingEngding;
import com.lannoro.deviceconnect.tools.ScanWlan;
import com.lannoro.auto.assistant.config.AppRuntime;
import com.lannoro.foundation.classes.EagHashMap;
import com.lannoro.foundation.classes.EagMap;
import com.lannoro.pi.R;
import com.lannoro.pi.adapter.WifiAdapter;
import com.lannoro.deviceconnect.tools.ServiceThread;
import com.lannoro.tools.toast.ActionSheetDialog;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.pi.utils.WifiAdmin;
import com.lannoro.pi.views.BaseFragmentActivity;
import com.lannoro.pi.widget.MyListView;
import com.lannoro.vis.utils.EagLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.NumberFormat;

public class ScanEagvisActivity extends BaseFragmentActivity implements MyListView.OnRefreshListener, AdapterView.OnItemClickListener, View.OnClickListener {
    private final static String TAG = "WIFIConnectedActivity";
    private TextView tvScanProcess;
    private MyListView listView;
    private WifiAdapter wifiAdapter;
    private PowerManager.WakeLock mWakelock;//电源管理之休眠唤醒锁
    /**
     * The device treated as connected. onItemClick compares its IP with the tapped entry to pick
     * connect or continue. A successful handshake or ScanWlan sets it, and disconnection sets it
     * to null.
     */
    private EagvisBean currentEagvis;
    /**
     * Set true by iStartingEngding.start and false by finish. While it is true, setAdapter ignores
     * new adapters.
     */
    boolean isChangingEagvis = false;
    /**
     * Filled from WifiInfo in onResume and shown by SCAN_WIFI_NAME. It is replaced by the hotspot
     * SSID when an AP scan finds no devices.
     */
    private String wifiSsid = "";
    private ScanningType scanningType = ScanningType.NONE;
    /**
     * The broadcast receiver reassigns this to AppRuntime.EAGVIS_BEAN_MAP, so after a finished
     * scan it is that shared object. clear() in onDestroy then empties the shared map too.
     */
    private volatile EagMap<String, EagvisBean> eagvisBeanMap = new EagHashMap<>();
    /**
     * 菜单按钮名称
     */
    final String[] mItems = {"连接/断开"};
    FrameLayout netModesList;
    /**
     * The network path the current scan runs over. It picks the empty-result message in
     * SCAN_LOCAL_FINISH, and NONE leaves the previous text in place.
     */
    private enum ScanningType {
        WIFI,
        AP,
        NONE
    }

    /**
     * Selects which branch the action sheet's single item runs in dialog.
     */
    private enum MenuItemType {
        CONNECTION,
        DISCONNECTION,
        MOREFUNCTIONS
    }

    /**
     * Runs when a scan finishes. It adopts the shared result map and pushes it into the adapter if
     * one exists. It then asks the handler for SCAN_LOCAL_FINISH to set the status text and show
     * the list.
     */
    private BroadcastReceiver localScanningBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            EagLog.e("LocalBroadcast","ScanEagvisActivity 收到 本地广播：" + intent.getAction());
            eagvisBeanMap = AppRuntime.EAGVIS_BEAN_MAP;
            if(wifiAdapter != null) {
                wifiAdapter.setData(eagvisBeanMap);
            }

            Message message = handler.obtainMessage(SCAN_LOCAL_FINISH);
            message.what = SCAN_LOCAL_FINISH;
            handler.sendMessage(message);
        }
    };
    /**
     * 注册本地广播接收器，用于接收扫描完成的广播
     */
    private void registerLocalBroadcast()
    {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);

        IntentFilter intentFilter = new IntentFilter();
        // The action is the app's package name plus a fixed suffix, so only broadcasts with that
        // exact string arrive. It is registered once in onCreate and unregistered in onDestroy.
        intentFilter.addAction(getApplicationInfo().packageName + ".scanning.FINISHED");
        localBroadcastManager.registerReceiver(localScanningBroadcast, intentFilter);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_eagvis_activity);

        tvScanProcess = findViewById(R.id.scanning_states);
        listView = findViewById(R.id.wifi_list_view);

        listView.setonRefreshListener(this);
        listView.setOnItemClickListener(this);
        // The list stays hidden until SCAN_LOCAL_FINISH makes it visible.
        listView.setVisibility(View.GONE);
        findViewById(R.id.iv_setting_back).setOnClickListener(this);
        netModesList = (FrameLayout) findViewById(R.id.net_modes_list);
        findViewById(R.id.wifi_mode_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();

                //打开WiFi网络的列表
                intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
                startActivity(intent);
            }
        });

        findViewById(R.id.ap_mode_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setAction(Intent.ACTION_MAIN);
                // Opens the system tethering settings screen by explicit component, so the user
                // can turn on the hotspot.
                ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.Settings$TetherSettingsActivity");
                intent.setComponent(cn);
                startActivity(intent);
            }
        });

        registerLocalBroadcast();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消注册
        LocalBroadcastManager
                .getInstance(this)
                .unregisterReceiver(localScanningBroadcast);

        // Releases the wake lock if it is held and empties the result map, which may be
        // AppRuntime's shared instance.
        releaseWakeLock();
        clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        WifiAdmin admin = new WifiAdmin(getApplicationContext());
        WifiInfo wifiInfo = admin.getConnectionInfo();
        // getSSID may return the name wrapped in double quotes, and it is stored as returned for
        // the label.
        wifiSsid = wifiInfo.getSSID();
        netModesList.setVisibility(View.GONE);

        // COMPLETED means the supplicant has finished associating, so the phone is on Wi-Fi. If
        // not, the hotspot is checked. With neither, the handler shows the connect notice and the
        // mode list becomes visible.
        if(SupplicantState.COMPLETED.equals(wifiInfo.getSupplicantState())){
            listView.setVisibility(View.GONE);
            scanningType = ScanningType.WIFI;
            EagLog.i("ScanTrace", "OnResume wifi 已连接扫描");
            handler.post(scanRunnable);
        }else if(DeviceScanner.isWifiApEnabled(getApplicationContext())){
            listView.setVisibility(View.GONE);
            scanningType = ScanningType.AP;
            // In AP mode one scan starts here and scanRunnable starts another when it runs, since
            // it begins with its own go call.
            ScanWlan.getInstance().go(getApplicationContext(), iScanWlan);
            handler.post(scanRunnable);
        }else {
            Message message = handler.obtainMessage();
            message.what = SCAN_CONNECT_AP;
            handler.sendMessage(message);
            netModesList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EagLog.e("ScanTrace", "取消定时器扫描");
        // Stops the 8-second loop. onResume posts it again in Wi-Fi and AP mode, so periodic
        // scanning only runs between onResume and onStop.
        handler.removeCallbacks(scanRunnable);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh hides the list, starts one extra scan pass and closes the refresh
        // indicator at once instead of waiting for results. The list reappears at the next
        // SCAN_LOCAL_FINISH.
        listView.setVisibility(View.GONE);
        ScanWlan.getInstance().go(getApplicationContext(), iScanWlan);
        listView.onRefreshComplete();
    }

    /**
     * Shows a one-item sheet labelled with mItems[0], which onItemClick has already set. Tapping
     * the item runs the menuType branch whatever index is reported.
     */
    public void dialog(final EagvisBean currentEagvis, final MenuItemType menuType) {
        ActionSheetDialog.OnSheetItemClickListener listener = new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                switch (menuType) {
                    case CONNECTION:
                    {
                        //连接车云机设备
                        ServiceThread.flag = true;
                        // On success the callback resolves the device from the result map by IP,
                        // marks that entry as connected and refreshes the adapter. On failure it
                        // only refreshes.
                        IConnectEagvisCallback callback = new IConnectEagvisCallback() {
                            @Override
                            public void onConnected() {
                                EagLog.i("ScanTrace-", "dialog-握手成功，并回调");
                                setCurrentEagvis(currentEagvis);
                                if (ScanEagvisActivity.this.currentEagvis != null) {
                                    setStrState(getString(R.string.alread_connect));
                                }

                                notifyDataSetChanged();
                            }

                            @Override
                            public void onFailue(String msg) {
                                EagLog.i("ScanTrace-", "握手失败成功，并回调：" + msg);
                                notifyDataSetChanged();
                            }
                        };
                        DataSendReceive sendReceive = DataSendReceive.getInstance();
                        // The handshake goes to the tapped device's IP. notifyDataSetChanged posts
                        // to the UI thread, so the callbacks may run on any thread.
                        sendReceive.handshake(currentEagvis.getIpAddress(), callback);
                        break;
                    }
                    case DISCONNECTION:
                    {
                        //断开车云机设备
                        ServiceThread.flag = false;
                        // currentEagvis is cleared before setStrState, so every entry's state text
                        // is blanked and none is marked.
                        ScanEagvisActivity.this.currentEagvis = null;
                        setStrState("");

                        CommunicationMessage communicationMessage = CommunicationMessage.getInstance();
                        communicationMessage.destroyConnectedEagvis();

                        break;
                    }
                    case MOREFUNCTIONS:
                    {
                        Intent intent = new Intent();
                        intent.setClass(ScanEagvisActivity.this, MainActivity.class);
                        //进入主界面
                        Intent mainIntent = new Intent().setClass(ScanEagvisActivity.this, MainActivity.class);
                        // Opens the main screen while the tapped device is the one already
                        // connected.
                        ScanEagvisActivity.this.startActivity(mainIntent);
                        break;
                    }
                    default:
                        break;
                }
            }
        };

        // The sheet gets iStartingEngding so its start and finish calls can toggle
        // isChangingEagvis. Cancel and outside-touch dismissal are turned off.
        new ActionSheetDialog(this, iStartingEngding).builder().setTitle(getString(R.string.select_operation)).
                setCancelable(false).
                setCanceledOnTouchOutside(false).
                addSheetItem(mItems[0], ActionSheetDialog.SheetItemColor.Blue,
                        listener).show();
    }

    /**
     * Its two methods only flip isChangingEagvis, which setAdapter checks before it replaces the
     * list adapter.
     */
    private IStartingEngding iStartingEngding = new IStartingEngding() {
        @Override
        public void start() {
            isChangingEagvis = true;
        }

        @Override
        public void finish() {
            isChangingEagvis = false;
        }
    };
    private void releaseWakeLock() {
        // Releasing an unheld WakeLock throws, so release happens only when the lock is held. The
        // reference is dropped either way.
        if (mWakelock != null && mWakelock.isHeld()) {
            mWakelock.release();
        }
        mWakelock = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter index is position minus one to offset a leading row in MyListView; position
        // 1 reads adapter item 0.
        EagvisBean currentEagvis = (EagvisBean) wifiAdapter.getItem(position - 1);
        if (currentEagvis == null) {
            return;
        }
        //只处理类型为2的条目
        if(currentEagvis.getType() == 2) {
            String ipAddress = currentEagvis.getIpAddress();

            // Three outcomes follow. An empty IP only relabels the item and shows no sheet. An IP
            // matching the connected device offers to continue to MainActivity. Any other IP
            // offers to connect.
            if (TextUtils.isEmpty(ipAddress)){
                mItems[0] = getString(R.string.connection_exception);
            }else if(this.currentEagvis != null && ipAddress.equals(this.currentEagvis.getIpAddress())){
                mItems[0] = getString(R.string.continue_to_cooperation);
                dialog(currentEagvis, MenuItemType.MOREFUNCTIONS);
            }else {
                mItems[0] = getString(R.string.connect);
                dialog(currentEagvis, MenuItemType.CONNECTION);
            }
        }
    }

    /**
     * 更新UI
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The Handler was created on the main thread with the activity, so views can be
            // changed here. The what codes are the SCAN_* constants below.
            switch (msg.what) {
                case SCAN_CONNECT_AP:
                {
                    tvScanProcess.setText(getString(R.string.connect_ap_notice));
                    break;
                }
                case SCAN_SCANNING:
                {
                    String percentage = (String) msg.obj;
                    // msg.obj is the percent string built in process; for example, 5 of 20 done
                    // arrives as 25%.
                    tvScanProcess.setText(getString(R.string.neary_find) + "（ " + percentage + " ）");
                    EagLog.e("ScanTrace", "更新ui：" + percentage);
                    break;
                }
                case SCAN_LOCAL_FINISH:
                {
                    int count = 0;
                    if(ScanEagvisActivity.this.eagvisBeanMap != null && ScanEagvisActivity.this.eagvisBeanMap.size() >= 1) {
                        count = ScanEagvisActivity.this.eagvisBeanMap.size();
                    }
                    //扫描局域网
                    if (count > 0) {
                        // With results the text is prefix, count, suffix; three devices put 3
                        // between the two strings. With none, the message depends on scanningType.
                        tvScanProcess.setText(getString(R.string.scanresult_pre) + String.valueOf(count) + getString(R.string.scanresult_end));
                    } else {
                        if(scanningType.equals(ScanningType.WIFI)){
                            tvScanProcess.setText(getString(R.string.notfound_eagvis_wifi));
                        }else if(scanningType.equals(ScanningType.AP)){
                            try {
                                WifiManager manager = (WifiManager) getApplicationContext()
                                        .getSystemService(WIFI_SERVICE);
                                // getWifiApConfiguration is a hidden WifiManager method, so it is
                                // reached by reflection. Any lookup or call failure only prints a
                                // stack trace and keeps the earlier wifiSsid.
                                Method method = manager.getClass().getDeclaredMethod(
                                        "getWifiApConfiguration");

                                WifiConfiguration configuration = (WifiConfiguration) method
                                        .invoke(manager);
                                if (configuration != null) {
                                    wifiSsid = configuration.SSID;
                                }
                            } catch (NoSuchMethodException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }

                            tvScanProcess.setText(getString(R.string.scan_connection));
                        }
                    }
                    // The list is shown whatever the count, including an empty result.
                    listView.setVisibility(View.VISIBLE);
                    break;
                }
                case SCAN_WIFI_NAME:{
                    String netMode = getString(R.string.current_wifi_ssid) + wifiSsid;
                    ((TextView) findViewById(R.id.change_net_mode)).setText(netMode);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Message codes for the handler. They only need to be distinct from one another.
     */
    private final static int SCAN_WIFI_NAME = 0;
    private final static int SCAN_CONNECT_AP = 3;
    private final static int SCAN_LOCAL_FINISH = 1;
    private final static int SCAN_SCANNING = 2;

    private Runnable scanRunnable = new Runnable() {
        @Override
        public void run() {
            // Each pass refreshes the SSID label, starts a LAN scan, then reposts itself 8000 ms
            // later until onStop removes it.
            Message message = handler.obtainMessage(SCAN_WIFI_NAME);
            message.what = SCAN_WIFI_NAME;
            handler.sendMessage(message);
            ScanWlan.getInstance().go(getApplicationContext(), iScanWlan);
            handler.postDelayed(scanRunnable, 8000);
        }
    };
    private IScanWlan iScanWlan = new IScanWlan() {
        @Override
        public void cancel() {
            EagLog.e("ScanTrace", "宿主ScanEagvisActivity cancel() 局域网扫描");
        }

        @Override
        public void process(int currentIndex, int total) {
            Message message = handler.obtainMessage(SCAN_SCANNING);
            NumberFormat nf = NumberFormat.getPercentInstance();//百分比
            nf.setMinimumFractionDigits(0);//获取百分比整数

            // The float cast avoids integer division: 3 of 4 gives 0.75, formatted as 75%. A total
            // of 0 gives a non-finite ratio.
            message.obj = nf.format((float) currentIndex / total);
            message.what = SCAN_SCANNING;

            handler.sendMessage(message);
        }

        @Override
        public void setAdapter(Object adapter) {
            // While the sheet is open a new adapter is ignored, so the list being chosen from is
            // kept. The field is assigned on the calling thread, and only ListView.setAdapter is
            // posted to the UI thread.
            if (isChangingEagvis == true) {
                return;
            }
            ScanEagvisActivity.this.wifiAdapter = (WifiAdapter) adapter;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listView.setAdapter(wifiAdapter);
                }
            });
        }

        @Override
        public void fail() {

        }

        @Override
        public void setCurrentAutoIp(EagvisBean mEagvisBean) {
            // Stored as given, without a lookup in the result map.
            currentEagvis = mEagvisBean;
        }
    };


    /**
     * Synchronized on the activity. It blanks every entry's state first, so at most the current
     * device ends up showing msg.
     */
    private synchronized void setStrState(String msg){
        for(EagvisBean mEagvisBean : eagvisBeanMap.values()){
            mEagvisBean.setStrState("");
        }
        if(currentEagvis != null) {
            currentEagvis.setStrState(msg);
        }
    }
    private void notifyDataSetChanged() {
        // Posted to the UI thread because handshake callbacks call this. wifiAdapter must already
        // have been set by setAdapter.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                wifiAdapter.setData(eagvisBeanMap);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.iv_setting_back){
            finish();
        }
    }

    private void setCurrentEagvis(EagvisBean currentEagvis){
        // Replaces the tapped bean with the map's entry for the same IP, so state text lands on
        // the object the adapter shows. If the IP is absent, currentEagvis becomes null and the
        // connected text is skipped.
        this.currentEagvis = getEagvisBean(currentEagvis.getIpAddress());
    }

    private EagvisBean getEagvisBean(String ipAddress) {
        // An empty value or "unknown ssid" returns the existing currentEagvis unchanged instead of
        // looking up the map.
        if(TextUtils.isEmpty(ipAddress) || "unknown ssid".equals(ipAddress)){
            return currentEagvis;
        } else {
            return eagvisBeanMap.get(ipAddress);
        }
    }

    private void clear(){
        if(eagvisBeanMap != null){
            eagvisBeanMap.clear();
        }
    }

    /**
     * 点击更换网络模式时，切换网络模式列表的显示与隐藏
     */
    public void netModeOnClick(View view){
        // Toggles the mode list. onResume hides it again unless neither Wi-Fi nor the hotspot is
        // up.
        if(netModesList.getVisibility() != View.VISIBLE){
            netModesList.setVisibility(View.VISIBLE);
        }else {
            netModesList.setVisibility(View.GONE);
        }
    }

}
