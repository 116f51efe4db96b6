/*
 * Lists devices found on the local network and lets the user connect to one device or disconnect
 * from it. onResume checks the Wi-Fi link: if it is associated the screen scans in WIFI mode; if
 * not and no hotspot is open it shows a hint and the mode chooser and stops; otherwise it scans in
 * AP mode. scanRunnable updates the network name header and starts ScanWlan, whose callbacks hand
 * over the adapter and report progress through the main-thread handler. A local "scanning
 * finished" broadcast swaps in the shared device map and shows the result count. Tapping a type-2
 * device opens a one-item sheet that runs either a handshake or a disconnect.
 */
package com.lannoro.deviceconnect.ui.acitivity;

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
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lannoro.deviceconnect.R;
import com.lannoro.deviceconnect.tools.ScanWlan;
import com.lannoro.deviceconnect.ui.adapter.WifiAdapter;
import com.lannoro.deviceconnect.ui.view.MyListView;
import com.lannoro.foundation.util.EagHashMap;
import com.lannoro.foundation.util.EagMap;
import com.lannoro.tools.Toast.ActionSheetDialog;
import com.lannoro.tools.Toast.IStartingEngding;
import com.lannoro.tools.base.PiBaseActivity;
import com.lannoro.tools.commonBean.EagvisBean;
import com.lannoro.tools.communication.AppRuntime;
import com.lannoro.tools.communication.CommunicationMessage;
import com.lannoro.tools.communication.DataSendReceive;
import com.lannoro.tools.communication.MyUtil;
import com.lannoro.tools.communication.interfaces.IConnectEagvisCallback;
import com.lannoro.tools.communication.interfaces.IScanWlan;
import com.lannoro.tools.wifi.WifiAdmin;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.utils.EagLog;

import java.lang.reflect.InvocationTargetException;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.List;

public class ScanEagvisActivity extends PiBaseActivity implements
        MyListView.OnRefreshListener, AdapterView.OnItemClickListener,
        View.OnClickListener {

    /**
     * 扫描类型枚举
     */
    private enum ScanningType {
        /**
         * Stays NONE until onResume sets it; when a scan finds no devices, the handler picks its
         * empty-result text from this value, and NONE changes no text.
         */
        WIFI, AP, NONE;
    }

    /**
     * 弹窗菜单 执行 不同操作
     */
    private enum MenuItemType {

        /**
         * 连接
         */
        CONNECTION,
        /**
         * 断开
         */
        DISCONNECTION,
        /**
         * 更多
         */
        MOREFUNCTIONS;
    }

    private static final String TAG = "WIFIConnectedActivity";

    private TextView tvScanProcess;
    private MyListView listView;
    private WifiAdapter wifiAdapter;
    /**
     * eagvis当前是否正处于连接进行时
     */
    boolean isChangingEagvis = false;

    /**
     * wifi 名称
     */
    private String wifiSsid = "";
    /**
     * 当前扫描类型
     */
    private ScanningType scanningType = ScanningType.NONE;

    /**
     * 被连接的Eagvis 的Bean
     */
    private EagvisBean currentEagvis;

    /**
     * Eagvis map
     */
    private volatile EagMap<String, EagvisBean> eagvisBeanMap = new EagHashMap<String, EagvisBean>();

    /**
     * 弹窗视图支持点击选项
     */
    final String[] mItems = new String[]{"连接/断开"};

    /**
     * Released, if held, and set to null by releaseWakeLock in onDestroy.
     */
    private PowerManager.WakeLock mWakelock;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it also runs while the activity is
     * stopped.
     */
    private BroadcastReceiver localScanningBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            EagLog.e("LocalBroadcast", "ScanEagvisActivity 收到 本地广播：" + intent.getAction());

            // Takes the shared map by reference, so later changes to it, and clear() in onDestroy,
            // act on AppRuntime.EAGVIS_BEAN_MAP itself.
            eagvisBeanMap = AppRuntime.EAGVIS_BEAN_MAP;
            if (wifiAdapter != null) {
                wifiAdapter.setData(eagvisBeanMap);
            }
            Message msg = handler.obtainMessage(MESEAG_WHAT_NEARYFIND_EAGVIS);
            msg.what = MESEAG_WHAT_NEARYFIND_EAGVIS;
            handler.sendMessage(msg);
        }
    };

    /**
     * 更新当前Wifi名称并扫描局域网
     */
    private Runnable scanRunnable = new Runnable() {
        @Override
        public void run() {
            // Message 0 refreshes the network name header before the scan starts.
            Message msg = handler.obtainMessage();
            msg.what = MESEAG_WHAT_CURRENT_WIFI_NAME;
            handler.sendMessage(msg);
            ScanWlan.getInstance().go(getApplicationContext(), iScanWlan);
        }
    };

    /**
     * Passed to ActionSheetDialog; while its start() has run and finish() has not, setAdapter
     * ignores incoming adapters.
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

    /**
     * wifi扫描Listener
     */
    private IScanWlan iScanWlan = new IScanWlan() {

        @Override
        public void succeed(List<EagvisBean> scannedList) {
        }

        // The field is set right away, but the list gets the adapter on the UI thread, because
        // this callback may arrive on another thread.
        @Override
        public void setAdapter(Object adapter) {
            if (isChangingEagvis) {
                return;
            }
            wifiAdapter = (WifiAdapter) adapter;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listView.setAdapter(wifiAdapter);
                }
            });
        }

        // Stored as the connected device; onItemClick compares against it to offer disconnect, and
        // getEagvisBean falls back to it.
        @Override
        public void setCurrentAutoIp(EagvisBean currentEagvis) {
            ScanEagvisActivity.this.currentEagvis = currentEagvis;
        }

        // Turns the progress into a percent string, e.g. current 3 and max 12 give 0.25, which
        // formats as "25%". Because the division is in float, a max of 0 gives a non-finite ratio,
        // not an exception.
        @Override
        public void process(int current, int max) {
            Message message = handler.obtainMessage(MESEAG_WHAT_NEARYFIND_EAGVIS);
            NumberFormat numberFormat = NumberFormat.getPercentInstance();
            // The percent format keeps no fraction digits by default, so 1 of 3 shows as "33%".
            numberFormat.setMinimumFractionDigits(0);
            message.obj = numberFormat.format((float) current / max);
            // The message was obtained with what 1, but this line sets it to 2, so the handler
            // runs the progress case.
            message.what = MESEAG_WHAT_UPDATE_PROCESS;
            handler.sendMessage(message);
        }

        @Override
        public void fail() {
        }

        @Override
        public void cancel() {
            EagLog.e("ScanHenry", "宿主ScanEagvisActivity cancel() 局域网扫描");
        }
    };

    /**
     * 更新扫描结果
     */
    private static final int MESEAG_WHAT_NEARYFIND_EAGVIS = 1;
    /**
     * 更新当前Wifi名称
     */
    private static final int MESEAG_WHAT_CURRENT_WIFI_NAME = 0;

    /**
     * 更新扫描进度
     */
    private static final int MESEAG_WHAT_UPDATE_PROCESS = 2;

    /**
     * Created during activity construction with no Looper given, so it is bound to the main
     * thread, and every case here can touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case
                        MESEAG_WHAT_CURRENT_WIFI_NAME:
                    String wifiName = getString(R.string.current_wifi_ssid) + wifiSsid;
                    TextView tv = (TextView) findViewById(R.id.change_net_mode);
                    tv.setText(wifiName);
                    break;
                case
                        MESEAG_WHAT_UPDATE_PROCESS://更新扫描局域网状态
                    tvScanProcess.setText(getString(R.string.neary_find) + "（ " + msg.obj + " ）");
                    EagLog.e("ScanHenry", "更新ui：" + msg.obj);
                    break;
                case
                        MESEAG_WHAT_NEARYFIND_EAGVIS:// 更新局域网扫描结果
                    int size = eagvisBeanMap != null && eagvisBeanMap.size() >= 1 ? eagvisBeanMap
                            .size() : 0;
                    if (size > 0) {
                        tvScanProcess.setText(getString(R.string.scanresult_pre) + eagvisBeanMap.size()
                                + getString(R.string.scanresult_end));
                    } else {
                        if (scanningType.equals(ScanningType.WIFI)) {// 设备处于wifi 模式
                            tvScanProcess.setText(getString(R.string.notfound_eagvis_wifi));
                        } else if (scanningType.equals(ScanningType.AP)) {// 处于AP模式
                            try {
                                WifiManager wifiManager = (WifiManager) getApplicationContext()
                                        .getSystemService(Context.WIFI_SERVICE);
                                // Calls the WifiManager method getWifiApConfiguration by
                                // reflection. The three caught reflection failures only print a
                                // stack trace and leave wifiSsid unchanged.
                                WifiConfiguration wifiConfiguration = (WifiConfiguration) wifiManager
                                        .getClass().getDeclaredMethod("getWifiApConfiguration")
                                        .invoke(wifiManager);
                                if (wifiConfiguration != null) {
                                    // The new SSID only appears in the header the next time
                                    // message 0 is handled.
                                    wifiSsid = wifiConfiguration.SSID;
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
                    // The list is shown again here whatever the result; onResume and onRefresh
                    // hide it before each scan.
                    listView.setVisibility(View.VISIBLE);
                    break;
                case
                        3://AP模式下，提示连接热点
                    tvScanProcess.setText(getString(R.string.connect_ap_notice));
                    break;
                default:
                    break;
            }
        }
    };
    FrameLayout netModesList;

    private void clear() {
        if (eagvisBeanMap != null) {
            eagvisBeanMap.clear();
        }
    }

    /**
     * An empty IP or the literal "unknown ssid" returns the current device; any other IP is looked
     * up in the map and gives null if absent. E.g. "" returns currentEagvis unchanged.
     */
    private EagvisBean getEagvisBean(String ipAddress) {
        return (TextUtils.isEmpty(ipAddress) || "unknown ssid".equals(ipAddress)) ? currentEagvis
                : eagvisBeanMap.get(ipAddress);
    }

    /**
     * listView 发生改变
     */
    private void notifyDataSetChanged() {
        // Requires that setAdapter has already supplied wifiAdapter; the data is pushed on the UI
        // thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                wifiAdapter.setData(eagvisBeanMap);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.scan_eagvis_activity);
        tvScanProcess = (TextView) findViewById(R.id.scanning_states);
        listView = (MyListView) findViewById(R.id.wifi_list_view);
        listView.setonRefreshListener(this);
        listView.setOnItemClickListener(this);
        // Hidden until the handler shows scan results.
        listView.setVisibility(View.GONE);


        netModesList = (FrameLayout) findViewById(R.id.net_modes_list);
        findViewById(R.id.wifi_mode_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(); // 点击后出现连接wifi列表
                intent.setAction(Settings.ACTION_PICK_WIFI_NETWORK);
                // Opens the system Wi-Fi picker so the user can join a network, after which
                // onResume scans again.
                startActivity(intent);
            }
        });
        findViewById(R.id.ap_mode_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();// 点击后出现连接热点列表
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setAction(android.content.Intent.ACTION_MAIN);
                // Targets the Settings tether screen by explicit component; if a device lacks it,
                // startActivity throws ActivityNotFoundException.
                ComponentName com = new ComponentName("com.android.settings",
                        "com.android.settings.Settings$TetherSettingsActivity");
                intent.setComponent(com);
                startActivity(intent);
            }
        });
        registerLocalBroadcast();
    }

    private void registerLocalBroadcast() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        // The sender must broadcast exactly this action, the app package name followed by
        // ".scanning.FINISHED", through LocalBroadcastManager.
        intentFilter.addAction(getApplicationInfo().packageName + ".scanning.FINISHED");
        localBroadcastManager.registerReceiver(localScanningBroadcast, intentFilter);
    }

    private void releaseWakeLock() {
        if (mWakelock != null && mWakelock.isHeld()) {
            mWakelock.release();
        }
        mWakelock = null;
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver first so no broadcast can reassign the map after it is cleared.
        super.onDestroy();
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.unregisterReceiver(localScanningBroadcast);
        releaseWakeLock();
        clear();
    }

    /**
     * 设置当前Eagvis 设备
     *
     * @param eagvisBean
     */
    private void setCurrentEagvis(EagvisBean eagvisBean) {
        // Looks the device up again by IP, so currentEagvis becomes the map's instance and gets
        // the state label; it is null if the IP is not in the map.
        currentEagvis = getEagvisBean(eagvisBean.getIpAddress());
    }

    /**
     * Blanks the state of every device in the map and then labels only the current device.
     */
    private synchronized void setStrState(String al) {
        Iterator<EagvisBean> iterator = eagvisBeanMap.values().iterator();
        while (iterator.hasNext()) {
            EagvisBean eagvisBean1 = iterator.next();
            eagvisBean1.setStrState("");
        }
        if (currentEagvis != null) {
            currentEagvis.setStrState(al);
        }
    }

    /**
     * The sheet has one item whose label onItemClick writes into mItems[0] just before this call;
     * the action depends only on menuType, not on which.
     */
    public void dialog(final EagvisBean eagvisBean, final MenuItemType menuType) {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(
                ScanEagvisActivity.this, iStartingEngding);
        ActionSheetDialog.OnSheetItemClickListener itemClickListener = new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                switch (menuType) {
                    case CONNECTION: // 连接
                        IConnectEagvisCallback callback = new IConnectEagvisCallback() {
                            @Override
                            public void onConnected() {
                                EagLog.i("ScanHenry-", "dialog-握手成功，并回调");
                                setCurrentEagvis(eagvisBean);
                                if (currentEagvis != null) {
                                    setStrState(getString(R.string.alread_connect));
                                }
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onFailue(String errorInfo) {
                                EagLog.i("ScanHenry-", "握手失败成功，并回调：" + errorInfo);
                                notifyDataSetChanged();
                            }
                        };
                        // On success the device is resolved through the map, marked connected, and
                        // the list is refreshed; on failure only the list is refreshed.
                        DataSendReceive.getInstance().handshake(eagvisBean.getIpAddress(), true, callback);
                        break;

                    case DISCONNECTION:
                        eagvisBean.setStrState(getString(R.string.connection_failed));
                        // Must run before currentEagvis is cleared, so that every other device is
                        // blanked and the current one gets the failed label.
                        setStrState(getString(R.string.connection_failed));
                        currentEagvis = null;
                        // The client link is dropped and the list refreshed before the
                        // connected-device record is destroyed.
                        ClientUtils.getInstance().disConnect();
                        notifyDataSetChanged();
                        CommunicationMessage.getInstance().destroyConnectedEagvis();
                        break;
                }
            }
        };

        actionSheetDialog.builder()
                .setTitle(getString(R.string.select_operation)).setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem(mItems[0], ActionSheetDialog.SheetItemColor.Blue, itemClickListener)
                .show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are one ahead of adapter positions, so row 1 maps to item 0.
        EagvisBean iwifi = (EagvisBean) wifiAdapter.getItem(position - 1);
        if (iwifi == null) {
            return;
        }
        // 只处理类型为2的设备
        if (iwifi.getType() != 2) {
            return;
        }
        String ipAddress = iwifi.getIpAddress();
        if (TextUtils.isEmpty(ipAddress)) {
            // With no IP the label changes, but no dialog is shown.
            mItems[0] = getString(R.string.connection_exception);
        } else {
            MenuItemType menuType;
            // Tapping the device that is already connected offers disconnect; any other device
            // offers connect.
            if (currentEagvis != null && ipAddress.equals(currentEagvis.getIpAddress())) {
                mItems[0] = getString(R.string.connect_isclose);
                menuType = MenuItemType.DISCONNECTION;
            } else {
                mItems[0] = getString(R.string.connect);
                menuType = MenuItemType.CONNECTION;
            }
            dialog(iwifi, menuType);
        }
    }

    @Override
    public void onRefresh() {
        // The refresh indicator is completed right after the scan starts, without waiting for
        // results; the list reappears only when the handler gets message 1.
        listView.setVisibility(View.GONE);
        ScanWlan.getInstance().go(getApplicationContext(), iScanWlan);
        listView.onRefreshComplete();
    }

    @Override
    public void onClick(View view) {

    }

    public void netModeOnClick(View view) {
        // Toggles the mode chooser; onResume hides it again unless no network is available.
        netModesList.setVisibility(netModesList.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        WifiAdmin manager = new WifiAdmin(getApplicationContext());
        WifiInfo wifiInfo = manager.getConnectionInfo();
        // Kept for the header shown when scanRunnable sends message 0.
        wifiSsid = wifiInfo.getSSID();
        netModesList.setVisibility(View.GONE);
        SupplicantState supplicantState = wifiInfo.getSupplicantState();
        // COMPLETED means the phone has finished joining a Wi-Fi network, so the scan runs in WIFI
        // mode and is started only by scanRunnable.
        if (SupplicantState.COMPLETED.equals(supplicantState)) {
            listView.setVisibility(View.GONE);
            scanningType = ScanningType.WIFI;
            EagLog.i("ScanHenry", "OnResume wifi 已连接扫描");
        } else {// wifi 未连接
            // With neither Wi-Fi nor a hotspot there is nothing to scan, so it shows the hint and
            // the mode chooser and returns before scanRunnable is posted.
            if (!MyUtil.isWifiApOpen(getApplicationContext())) {
                Message msg = handler.obtainMessage();
                msg.what = 3;
                handler.sendMessage(msg);
                netModesList.setVisibility(View.VISIBLE);
                return;
            }
            listView.setVisibility(View.GONE);
            scanningType = ScanningType.AP;
            // In AP mode a scan starts here, and the scanRunnable posted below starts ScanWlan.go
            // again.
            ScanWlan.getInstance().go(getApplicationContext(), iScanWlan);
        }
        handler.post(scanRunnable);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EagLog.e("ScanHenry", "取消定时器扫描");
        // Removes scanRunnable only if it has not run yet; queued handler messages are left in
        // place.
        handler.removeCallbacks(scanRunnable);
    }
}
