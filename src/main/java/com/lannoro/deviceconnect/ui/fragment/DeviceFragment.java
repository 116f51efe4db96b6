/*
 * Lists head units found on the local network, links the phone to one of them, and shows the
 * linked unit's name or registered plate number, plus buttons that share pictures, videos, music
 * and location with it. Scan results reach iScanWlan, which never touches views itself and instead
 * posts numeric codes to handler, so every list and panel change runs on the handler's thread. A
 * successful handshake posts 300, which asks the unit for its identifier; the reply comes back
 * through onResult and getNumber and ends as code 808. While a unit is known, onlineCheck probes
 * it with a TCP connect every 3 seconds and handshakes again when the client has dropped.
 * devicesList, nowWifi, Listindex and eagvisBeanMap are shared by all these paths, and
 * onCreateView sets up the receivers and server thread that onDestroyView tears down.
 */
package com.lannoro.deviceconnect.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lannoro.deviceconnect.R;
import com.lannoro.deviceconnect.broadcastreceiver.NetWorkStateReceiver;
import com.lannoro.deviceconnect.tools.ScanWlan;
import com.lannoro.deviceconnect.tools.ServiceThread;
import com.lannoro.deviceconnect.ui.acitivity.FilePushActivity;
import com.lannoro.deviceconnect.ui.acitivity.GDMapActivity;
import com.lannoro.deviceconnect.ui.adapter.DevicesAdapter;
import com.lannoro.pi.adapter.WifiAdapter;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.foundation.manager.UserMgr;
import com.lannoro.foundation.classes.EagHashMap;
import com.lannoro.foundation.classes.EagMap;
import com.lannoro.foundation.util.EsnFileUtils;
import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.tools.Image.GlideLoadEngine;
import com.lannoro.tools.base.BaseFragment;
import com.lannoro.tools.commonbean.CarNumber;
import com.lannoro.tools.commonbean.EagvisBean;
import com.lannoro.auto.assistant.config.AppRuntime;
import com.lannoro.auto.assistant.CommunicationMessage;
import com.lannoro.auto.assistant.box.DataSendReceive;
import com.lannoro.pi.module.NotificationService;
import com.lannoro.tools.communication.interfaces.IConnectEagvisCallback;
import com.lannoro.tools.communication.interfaces.IScanWlan;
import com.lannoro.vis.utils.JsonOwnUtil;
import com.lannoro.tools.networkinterface.RequestVehicleOwner;
import com.lannoro.tools.toast.ActionSheetDialog;
import com.lannoro.tools.toast.EagToast;
import com.lannoro.pi.utils.WifiAdmin;
import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.common.IRequestProgress;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.utils.EagLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import org.greenrobot.eventbus.EventBus;
import com.lcw.library.imagepicker.ImagePicker;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements MessageListener so that replies to the "get_client_uniqueidentifier" command,
 * registered in initView, arrive in onResult.
 */
public class DeviceFragment extends BaseFragment implements View.OnClickListener, DataSendReceive.MessageListener {
    private RecyclerView mRecyclerView;
    private DevicesAdapter mAdapter;
    private ImageView refreshIV;
    private ObjectAnimator objectAnimator;
    private TextView wifiName;
    private WifiAdapter wifiAdapter;
    private PowerManager.WakeLock mWakelock = null;
    private String wifiSsid = "";
    private ScanningType scanningType = ScanningType.NONE;
    private SwipeRefreshLayout mRefreshLayout;
    /**
     * Created in initView as a Collections.synchronizedList, so single add, remove and clear calls
     * from scan threads and the handler are atomic. Loops over it are not covered by that lock.
     */
    private List<EagvisBean> devicesList;
    private View rootView;
    /**
     * Unit treated as linked or being linked. It is set by setCurrentAutoIp and by a successful
     * handshake. Its name is shown with the literal text "连接" removed.
     */
    private EagvisBean nowWifi;
    private List listCar;
    /**
     * Set to true only by the disconnect action. While true, the next successful handshake does
     * not add the previous nowWifi back into the list; onConnected then resets it.
     */
    private boolean isOncheak;
    /**
     * Replaced by AppRuntime.EAGVIS_BEAN_MAP when the scan-finished broadcast arrives. onlineCheck
     * only probes while this map has a default value, and the map is cleared when a probe fails
     * and when the user disconnects.
     */
    private EagMap<String, EagvisBean> eagvisBeanMap = new EagHashMap<>();
    /**
     * Row in devicesList of the linked unit, or -1 when no row applies. setListItemConnet removes
     * this row so the linked unit appears in the header and not in the list.
     */
    private int Listindex = -1;
    private NetWorkStateReceiver netWorkStateReceiver;

    private RelativeLayout relativeLayout;
    private LinearLayout wifi_has, wifi_no, hasCollection;

    private TextView device_number;
    private String uniqueidentifier_connection;

    private enum ScanningType {
        WIFI, AP, NONE
    }

    /**
     * Static, so it is shared by every instance of the fragment. onCreateView and newConnect both
     * set ServiceThread.flag and replace it with a freshly started thread. closeServerSocket
     * closes its serverSocket and nulls the reference.
     */
    public static ServiceThread serviceThread;

    /**
     * Single callback handed to ScanWlan, ServiceThread and NetWorkStateReceiver. Every result
     * that needs the UI is forwarded as a message code to handler.
     */
    private IScanWlan iScanWlan = new IScanWlan() {

        @Override
        public void process(int finished, int total) {

        }

        @Override
        public void fail() {
            // Despite its name, fail() is how results are delivered. When the scan adapter holds
            // entries, they replace devicesList and 200 rebuilds the list; when it holds none, 202
            // empties the list and shows the empty panel.
            if (wifiAdapter != null && wifiAdapter.getCount() > 0) {
                EagLog.i("扫描的情况2","有几个"+wifiAdapter.getCount());
                upWifiList(wifiAdapter.getWifiList());
                handler.sendEmptyMessage(200);
            } else {
                handler.sendEmptyMessage(202);
            }
            EagLog.i("扫描的情况2", "2");
        }

        @Override
        public void cancel() {
            EagLog.i("ScanWorker", "宿主MainActivity cancel() 局域网扫描");
        }

        @Override
        public void setCurrentAutoIp(EagvisBean eagvisBean) {
            if (!isOnline() || nowWifi == null || !nowWifi.getIpAddress().equals(eagvisBean.getIpAddress())) {
                nowWifi = eagvisBean;

                handler.sendEmptyMessage(800);

            }
            EagLog.i("扫描的情况6", "6");
        }

        @Override
        public void setAdapter(Object adapter) {
            // Keeps the scanner's adapter so that fail() can read the list of units it collected.
            wifiAdapter = (WifiAdapter) adapter;
        }


    };

    // Polls the head unit every few seconds and re-handshakes when the link is lost
    private Runnable onlineCheck = new Runnable() {
        @Override
        public synchronized void run() {
            // No view means the fragment's view has been destroyed. Returning without reposting
            // ends the polling loop.
            if (getView() == null) {
                return;
            }
            // Until a unit is known, the runnable only waits 3 more seconds and does no network
            // work.
            if (eagvisBeanMap.size() < 1 || eagvisBeanMap.getDefaultValue() == null) {
                handler.postDelayed(onlineCheck, 3 * 1000);
                return;
            }
            // The socket connect can block for up to 10 seconds, so it runs on a new thread. Each
            // run posts its own successor only after the probe has finished.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // When already linked, the runnable probes the connected unit; otherwise it
                    // probes the map's default entry, which is the one found by the scan.
                    EagvisBean eagvisBean = isOnline() ? CommunicationMessage.getInstance().getConnectedEagvis() : eagvisBeanMap.getDefaultValue();
                    if (eagvisBean == null) {
                        // Returning here or on an empty IP skips the repost. Polling then stops
                        // until something posts onlineCheck again.
                        return;
                    }
                    try {
                        if ("".equals(eagvisBean.getIpAddress()) || eagvisBean.getIpAddress() == null) {
                            return;
                        }

                        // A bare TCP connect to port 2017 with a 10-second timeout checks that the
                        // unit is reachable. No data is exchanged, and the socket is closed
                        // straight away.
                        Socket socket = new Socket();
                        socket.connect(new InetSocketAddress(eagvisBean.getIpAddress(), 2017), 10 * 1000);
                        EagLog.e("DeviceFragment", eagvisBean.getIpAddress() + " 通信正常----");
                        EagLog.d("handshake1111", "握手开始，isOnline=" + isOnline());
                        socket.close();
                        // The unit answered but the client has no session, so the runnable
                        // handshakes again with flag true. The callback only logs.
                        if (!isOnline()) {
                            IConnectEagvisCallback iConnectEagvisCallback = new IConnectEagvisCallback() {

                                @Override
                                public void onConnected() {
                                    EagLog.e("DeviceFragment", "握手并连接成功" );
                                }

                                @Override
                                public void onFailue(String s) {

                                }
                            };

                            DataSendReceive.getInstance().handshake(eagvisBean.getIpAddress(), true, iConnectEagvisCallback);
                        }
                        handler.postDelayed(onlineCheck, 3 * 1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                        eagvisBeanMap.clear();
                        CommunicationMessage.getInstance().destroyConnectedEagvis();
                        handler.postDelayed(onlineCheck, 3 * 1000);
                    }
                }
            }).start();
        }
    };
    /**
     * When offline, starts a LAN scan on the thread that runs this runnable and schedules an
     * online probe 10 seconds later.
     */
    private Runnable scanningRunnable = new Runnable() {
        @Override
        public synchronized void run() {

            if (!isOnline()) {
                ScanWlan.getInstance().go(App.getContext(), iScanWlan);
                handler.postDelayed(onlineCheck, 10 * 1000);
            }

        }
    };

    private BroadcastReceiver localScanningBroadcast = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Takes the same map object as AppRuntime, not a copy, so later changes made there are
            // visible here.
            eagvisBeanMap = AppRuntime.EAGVIS_BEAN_MAP;
            EagLog.e("LocalBroadcast", eagvisBeanMap.size() + "MainActivity 收到 本地广播：" + intent.getAction() + isOnline());
            // Polling starts here only when the scan found units and nothing is linked yet. Once
            // linked, the onlineCheck loop reposts itself.
            if (eagvisBeanMap.size() > 0 && !isOnline()) {
                handler.post(onlineCheck);
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    // Scan results are ready. setListItem must run first, because it sets
                    // Listindex or starts a handshake; setListItemConnet then uses Listindex to
                    // fill the header.
                    case 200:
                        mRefreshLayout.setRefreshing(false);
                        hasCollection.setVisibility(View.VISIBLE);
                        relativeLayout.setVisibility(View.GONE);
                        setListItem();
                        setListItemConnet();

                        break;
                    // msg.obj is the plate number, or an empty string when none was found. With a
                    // plate, the plate is shown at 23sp and the unit name goes to wifiName;
                    // without one, the name is shown at 15sp and wifiName is cleared.
                    case 808:
                        device_number.setText((String) msg.obj);
                        if (!TextUtils.isEmpty((String) msg.obj)) {
                            device_number.setText((String) msg.obj);
                            device_number.setTextSize(23);
                            wifiName.setText(nowWifi.getName().replaceAll("连接", ""));
                        } else {
                            device_number.setText(nowWifi.getName().replaceAll("连接", ""));
                            device_number.setTextSize(15);
                            wifiName.setText("");
                        }
                        break;
                    case 21:
                        disConnect();
                        break;
                    // Posted after a successful handshake. It refreshes the header and then asks
                    // the unit for its identifier.
                    case 300:
                        setListItemConnet();
                        getUniqueidentifier();

                        break;
                    // Posted after a failed handshake. It shows the list panel with the row states
                    // that setStrState has just updated.
                    case 400:
                        mAdapter.notifyDataSetChanged();
                        hasCollection.setVisibility(View.GONE);
                        relativeLayout.setVisibility(View.VISIBLE);
                        break;
                    case 700:
                        hasCollection.setVisibility(View.VISIBLE);
                        relativeLayout.setVisibility(View.GONE);
                        getUniqueidentifier();
                        break;
                    // Posted by setCurrentAutoIp. Listindex is reset first, so onConnected neither
                    // adds the old unit back nor marks a row. The handshake with nowWifi then uses
                    // flag true.
                    case 800:
                        Listindex = -1;
                        connectionCallBack(0, nowWifi, true);
                        break;
                    // The scan found nothing. The spinner stops, the list is emptied and the empty
                    // panel is shown.
                    case 202:
                        mRefreshLayout.setRefreshing(false);
                        devicesList.clear();
                        mAdapter.notifyDataSetChanged();
                        hasCollection.setVisibility(View.GONE);
                        relativeLayout.setVisibility(View.VISIBLE);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * A single-value ofFloat animates from the current rotation to 360 over 500 ms. Resetting
     * rotation to 0 at the end means the next call turns the icon again; left at 360, the next
     * animation would run from 360 to 360 and not move.
     */
    private void animator() {
        objectAnimator = ObjectAnimator.ofFloat(refreshIV, "rotation", 360);
        objectAnimator.setDuration(500);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                refreshIV.setRotation(0);
            }
        });
        objectAnimator.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.car_fragment, container, false);
        // Views must exist before the receivers are registered, because the callbacks they trigger
        // end up updating those views through handler.
        initView();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
        // Registered on the application context for connectivity, Wi-Fi and hotspot state changes,
        // with the same scan callback.
        netWorkStateReceiver = new NetWorkStateReceiver(App.getContext(), iScanWlan);
        App.getContext().registerReceiver(netWorkStateReceiver, filter);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The static flag is set before the thread is built so that the new ServiceThread
                // starts in its running state. onDestroyView sets it to false.
                ServiceThread.flag=true;
                serviceThread = new ServiceThread(App.getContext(), iScanWlan);
                serviceThread.start();
            }
        }).start();
        registerLocalBroadcast();
        // onDestroyView stops the polling; a rebuilt view starts it again while a head unit is linked
        // (while none is, the scan broadcast starts it).
        if (isOnline()) {
            handler.post(onlineCheck);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reverses onCreateView. It stops polling, signals ServiceThread through the flag, closes
        // the server socket and unregisters both receivers.
        handler.removeCallbacks(onlineCheck);
        ServiceThread.flag = false;
        closeServerSocket();
        EventBus.getDefault().unregister(this);
        devicesList.clear();
        LocalBroadcastManager.getInstance(App.getContext()).unregisterReceiver(localScanningBroadcast);
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the exception is caught and only printed.
        try {
            App.getContext().unregisterReceiver(netWorkStateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerLocalBroadcast() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(App.getContext());
        IntentFilter intentFilter = new IntentFilter();
        // Registered with LocalBroadcastManager, so only in-process broadcasts whose action is the
        // package name plus ".scanning.FINISHED" reach localScanningBroadcast.
        intentFilter.addAction(App.getContext().getApplicationInfo().packageName + ".scanning.FINISHED");
        localBroadcastManager.registerReceiver(localScanningBroadcast, intentFilter);
    }


    private void initView() {
        // Routes the unit's replies to the identifier request sent by getUniqueidentifier into
        // onResult.
        DataSendReceive.registerListener("get_client_uniqueidentifier", this);
        devicesList = Collections.synchronizedList(new ArrayList<EagvisBean>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        wifiName = (TextView) rootView.findViewById(R.id.device_name);
        relativeLayout = (RelativeLayout) rootView.findViewById(R.id.wifi_no_has);
        wifi_has = (LinearLayout) rootView.findViewById(R.id.wifi_has);
        wifi_no = (LinearLayout) rootView.findViewById(R.id.wifi_no);
        hasCollection = (LinearLayout) rootView.findViewById(R.id.has_colletion_ll);
        refreshIV = (ImageView) rootView.findViewById(R.id.iv_refresh);


        device_number = (TextView) rootView.findViewById(R.id.device_car_number);
        mRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv_devices);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new DevicesAdapter(devicesList, getActivity());

        refreshIV.setOnClickListener(this);
        rootView.findViewById(R.id.share_picture).setOnClickListener(this);
        rootView.findViewById(R.id.wifi_break).setOnClickListener(this);
        rootView.findViewById(R.id.share_video).setOnClickListener(this);
        rootView.findViewById(R.id.share_music).setOnClickListener(this);
        rootView.findViewById(R.id.share_lacation).setOnClickListener(this);
        // Tapping a row opens the connect confirmation for that row. The size check avoids an
        // IndexOutOfBoundsException when the list is empty.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (devicesList.size() > 0) {
                    dialog(getString(R.string.connect), devicesList.get(position), MenuItemType.CONNECTION, position);
                }
            }
        });

        // Pull-to-refresh does the same as the refresh icon: it spins the icon and rescans through
        // wifi().
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                animator();
                wifi();
            }
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    private boolean isOnline() {
        return ClientUtils.getInstance().isConnected();
    }

    /**
     * Starts polling at once and starts a new ServiceThread, which replaces the static reference.
     */
    public void newConnect() {
        handler.post(onlineCheck);
        new Thread(new Runnable() {
            @Override
            public void run() {
                ServiceThread.flag= true;
                serviceThread = new ServiceThread(App.getContext(), iScanWlan);
                serviceThread.start();
            }
        }).start();
    }

    /**
     * Handshakes with the unit saved by CommunicationMessage using flag false, but only when that
     * unit has a non-empty IP.
     */
    private void openDefaultConnection() {
        EagvisBean eagvisBean = CommunicationMessage.getInstance().getSavedEagvis();
        if (eagvisBean != null && !TextUtils.isEmpty(eagvisBean.getIpAddress())) {
            connectionCallBack(Listindex, eagvisBean, false);
        }
    }

    private void scanWifi() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // ScanWlan.go runs on its own thread, while the icon animation starts on the
                // calling thread.
                ScanWlan.getInstance().go(getActivity().getApplicationContext(), iScanWlan);
            }
        }).start();
        animator();

    }

    /**
     * Builds the callback and then handshakes with eagvisBean1; the handshake flag is passed
     * through unchanged. For example, with Listindex 1, index 1, list [A,B] and nowWifi C, success
     * adds C to give [A,B,C], makes B current, marks row 1 connected and the others connectable,
     * and 300 then removes row 1, leaving [A,C] with B in the header.
     */
    private void connectionCallBack(final int index, final EagvisBean eagvisBean1, boolean handshakeFlag) {
        IConnectEagvisCallback iConnectEagvisCallback = new IConnectEagvisCallback() {
            @Override
            public void onConnected() {
                EagLog.i(DeviceFragment.class.getSimpleName(), "dialog-握手成功，并回调");
                // Adds the previously linked unit back into the list when switching from a chosen
                // row, but not right after a manual disconnect, which already added it.
                if (Listindex != -1 && !isOncheak) {
                    devicesList.add(nowWifi);
                }
                isOncheak = false;
                setNowWifi(eagvisBean1);
                if (Listindex != -1) {
                    setStrState(index, getString(R.string.alread_connect));
                }
                handler.sendEmptyMessage(300);
            }

            @Override
            public void onFailue(String s) {
                EagLog.i("ScanWorker-", "握手失败成功，并回调：" + s);
                setStrState(index, getString(R.string.connection_failed));
                handler.sendEmptyMessage(400);
            }
        };
        // Refreshes the rows before the handshake so they show their current states while it runs.
        mAdapter.notifyDataSetChanged();

        DataSendReceive.getInstance().handshake(eagvisBean1.getIpAddress(), handshakeFlag, iConnectEagvisCallback);

    }

    /**
     * Synchronized on the fragment, the same monitor used by upWifiList, setListItem,
     * setListItemConnet and disConnect.
     */
    private synchronized void setNowWifi(EagvisBean eagvisBean) {
        this.nowWifi = eagvisBean;
    }


    /**
     * Chooses the scan mode. Wi-Fi on gives WIFI and a hotspot on gives AP; with neither, the
     * no-Wi-Fi panel is shown and no scan starts.
     */
    private void wifi() {
        WifiAdmin wifiAdmin = new WifiAdmin(getActivity().getApplicationContext());
        wifiSsid = wifiAdmin.getConnectionInfo().getSSID();
        if (wifiAdmin.isOpenWifi()) {
            scanningType = ScanningType.WIFI;
            EagLog.i(DeviceFragment.class.getSimpleName(), "OnResume wifi 已连接扫描");

        } else if (wifiAdmin.isWifiApEnabled()) {
            scanningType = ScanningType.AP;
        } else {
            wifi_has.setVisibility(View.GONE);
            wifi_no.setVisibility(View.VISIBLE);
            return;
        }
        wifi_has.setVisibility(View.VISIBLE);
        wifi_no.setVisibility(View.GONE);
        scanWifi();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private enum MenuItemType {
        CONNECTION, DISCONNECTION, MOREFUNCTIONS
    }

    /**
     * Builds a confirmation sheet whose title combines "确认", the action text and "车机", showing the
     * unit name with "连接" removed. A null unit shows no sheet. The tapped index is ignored, and
     * menuType alone decides the behaviour.
     */
    public void dialog(final String action, final EagvisBean eagvisBean, final MenuItemType menuType, final int position) {
        if (eagvisBean == null) {
            return;
        }
        ActionSheetDialog.OnSheetItemClickListener onSheetItemClickListener = new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                switch (menuType) {
                    case CONNECTION:
                        // Remembers the chosen row, restarts polling and the server thread, and
                        // rescans so that the scan callbacks can drive the handshake.
                        Listindex = position;
                        newConnect();
                        ScanWlan.getInstance().go(App.getContext(), iScanWlan);
                        break;
                    case DISCONNECTION:
                        // Set before teardown so the next successful handshake does not add this
                        // unit to the list a second time.
                        isOncheak = true;
                        EventBus.getDefault().post("EAGVIS_DISCONNECTION_ACTION");
                        eagvisBeanMap.clear();
                        exitDestroy();
                        EagToast.showToastCenter(getActivity(), "与车机连接已断开", Toast.LENGTH_SHORT);
                        relativeLayout.setVisibility(View.VISIBLE);
                        hasCollection.setVisibility(View.GONE);
                        nowWifi.setStrState("");
                        // Matches units by IP. For example, with list [A(.2), B(.3)] and nowWifi
                        // C(.5), there is no match, so C is appended to give [A,B,C]; if C's IP
                        // were already listed, the list would stay the same.
                        boolean ipContain = false;
                        for (int i = 0; i < devicesList.size(); i++) {
                            if (nowWifi.getIpAddress().equals(devicesList.get(i).getIpAddress())) {
                                ipContain = true;
                            }
                        }
                        if (!ipContain) {
                            devicesList.add(nowWifi);
                        }
                        mAdapter.notifyDataSetChanged();
                        break;
                    case MOREFUNCTIONS:
                        break;
                }
            }
        };
        new ActionSheetDialog(getActivity(), null, true).builder().setCancelable(false).setCanceledOnTouchOutside(false)
                .setNormal("确认" + action + "车机", eagvisBean.getName().replaceAll("连接", ""), onSheetItemClickListener).show();
    }


    /**
     * Stops NotificationService, forgets the known units, stops polling, closes the server socket
     * and drops the connected unit. It is shared by the disconnect action and disConnect.
     */
    public void exitDestroy() {
        App.getContext().stopService(new Intent(App.getContext(), NotificationService.class));
        if (handler != null) {
            eagvisBeanMap.clear();
            handler.removeCallbacks(onlineCheck);
        }
        closeServerSocket();
        CommunicationMessage.getInstance().destroyConnectedEagvis();
    }

    private void closeServerSocket() {
        // The reference is nulled only after close succeeds; on an IOException it keeps pointing
        // to the thread.
        if (serviceThread != null && serviceThread.serverSocket != null) {
            try {
                serviceThread.serverSocket.close();
                serviceThread = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dispatches by view id. The picture, video and location buttons first check for a live
        // client connection, while the music button posts "musicPlay" through EventBus without any
        // check.
        if (id == R.id.iv_refresh) {
            animator();
            wifi();
        } else if (id == R.id.share_picture) {
            if (!ClientUtils.getInstance().isConnected()) {
                EagToast.showToastCenter(getActivity(), "请连接车机", Toast.LENGTH_LONG);
            } else {
                // Opens an image-only picker with the camera, allowing up to 9 items, under
                // request code 99. The selection is handled in onActivityResult.
                ImagePicker.getInstance()
                        .setTitle("图片")
                        .showCamera(true)
                        .showImage(true)
                        .showVideo(false)
                        .setSingleType(true)
                        .setMaxCount(9)
                        .setImageLoader(new GlideLoadEngine()).start(
                        getActivity(),
                        99);
            }

        } else if (id == R.id.share_video) {
            if (!ClientUtils.getInstance().isConnected()) {
                EagToast.showToastCenter(getActivity(), "请连接车机", Toast.LENGTH_LONG);
            } else {
                // Same picker as for pictures, but for video only, using the same request code 99.
                ImagePicker.getInstance()
                        .setTitle("视频")
                        .showCamera(true)
                        .showImage(false)
                        .showVideo(true)
                        .setSingleType(true)
                        .setMaxCount(9)
                        .setImageLoader(new GlideLoadEngine()).start(
                        getActivity(),
                        99);

            }

        } else if (id == R.id.share_music) {
            EventBus.getDefault().post("musicPlay");
        } else if (id == R.id.share_lacation) {
            if (!ClientUtils.getInstance().isConnected()) {
                Toast.makeText(getContext(), "请连接车机", Toast.LENGTH_LONG).show();
            } else {
                Intent in = new Intent(getContext(), GDMapActivity.class);
                startActivity(in);
            }
        } else if (id == R.id.wifi_break) {
            // Opens the disconnect confirmation for the current unit. dialog returns early when
            // nowWifi is null.
            dialog(getString(R.string.connect_isclose), nowWifi, MenuItemType.DISCONNECTION, 0);
        }

    }


    /**
     * Replaces the whole list with the latest scan results, dropping earlier rows such as one
     * added back after a disconnect.
     */
    private synchronized void upWifiList(final List<EagvisBean> newWifiList) {
        devicesList.clear();
        devicesList.addAll(newWifiList);
        if (nowWifi != null) {
            for (int i = 0; i < devicesList.size(); i++) {
                if (nowWifi.getIpAddress().equals(devicesList.get(i).getIpAddress())) {
                    break;
                }
            }
        }
    }

    private synchronized void setListItem() {

        // When linked, sets Listindex to the last row whose IP matches nowWifi, falling back to
        // the client's connected unit if nowWifi is null. For example, with [A(.2), B(.5)] and
        // nowWifi at .5, Listindex becomes 1. With no match, Listindex keeps its previous value.
        if (ClientUtils.getInstance().isConnected()) {
            EagLog.e("扫描的情况7", "8");
            if (nowWifi == null) {
                setNowWifi(CommunicationMessage.getInstance().getConnectedEagvis());
            }
            for (int i = 0; i < devicesList.size(); i++) {
                if (nowWifi != null && nowWifi.getIpAddress().equals(devicesList.get(i).getIpAddress())) {
                    Listindex = i;
                    EagLog.e("扫描的情况7", i + "");
                }
            }
        } else {
            // Not linked and no row chosen, so the first scanned unit is handshaked with flag
            // false.
            if (Listindex == -1) {
                connectionCallBack(0, devicesList.get(0), false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the connected panel. With a current unit, its name fills the header and its row at
     * Listindex is removed so it is not listed twice; the bounds check skips the removal when the
     * index is past the end. Without one, the header shows "未连接".
     */
    private synchronized void setListItemConnet() {

        hasCollection.setVisibility(View.VISIBLE);
        relativeLayout.setVisibility(View.GONE);
        if (nowWifi != null) {
            wifiName.setText(nowWifi.getName().replaceAll("连接", ""));
            if (Listindex != -1 && devicesList.size() > Listindex) {
                devicesList.remove(Listindex);
            }
        } else {
            wifiName.setText("未连接");
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sends a header-only message with command text "get_client_uniqueidentifier" to the unit's
     * executor action. The reply arrives later, asynchronously, in onResult. Until then the header
     * shows the unit name at 15sp, which code 808 may later replace with a plate.
     */
    private void getUniqueidentifier() {

        MessageHeaderEntity entity = new MessageHeaderEntity();
        entity.setMessageBodyType(EagvisEnum.MessageBodyType.ONLY_HEADER);
        entity.setExecutorType(EagvisEnum.ExecutorType.ACTIVITY);
        entity.setExecutorAction("com.lannoro.vis.applications.eagvislauncher.action");
        entity.setCommandText("get_client_uniqueidentifier");
        IRequestProgress requestProgress = new IRequestProgress() {
            @Override
            public void requestProgress(EagvisEnum.RequestProgress requestProgress, String s) {
                EagLog.e("车机传过来的id，查询", "发送到车机开始了回调"+s);
            }
        };

        ClientUtils.getInstance().requestEagvis(entity, requestProgress);
        if (nowWifi != null) {
            device_number.setText(nowWifi.getName().replaceAll("连接", ""));
            device_number.setTextSize(15);
            wifiName.setText("");
            EagLog.e("车机传过来的id，查询", "发送到车机开始了"+nowWifi.getName());

        }

    }

    // Looks up the plate number registered for the head unit's identifier
    private void getNumber(String string) {
        // An empty identifier leaves the plain unit name in the header, or does nothing when no
        // unit is current.
        if (TextUtils.isEmpty(string)) {
            if (nowWifi == null) {
                return;
            }
            device_number.setText(nowWifi.getName().replaceAll("连接", ""));
            device_number.setTextSize(15);
            return;
        }
        if (UserMgr.getInstance().isLogined()) {
            // The 808 message is prepared with an empty obj, so a failed request or a missing
            // match both end with the unit name shown in the header.
            final Message msg = new Message();
            msg.what = 808;
            msg.obj = "";
            RequestVehicleOwner.getCarList(new NetCallback() {
                @Override
                public void onSucceed(String s) {
                    try {
                        EagLog.e("车机传过来的id，查询", "获取列表");
                        JSONObject jsonObject = new JSONObject(s);
                        String list = jsonObject.getString("list");
                        List listCar = JsonOwnUtil.fromJsonList(list, CarNumber.class);
                        if (listCar != null && listCar.size() > 0) {
                            EagLog.e("车机传过来的id，查询",string);

                            for (int i = 0; i < listCar.size(); i++) {
                                // Compares identifiers after trimming both sides, and the last
                                // matching car wins. For example, a stored " X1 " matches a
                                // received "X1", and that car's plate becomes msg.obj.
                                if (((CarNumber) listCar.get(i)).getUniqueidentifier().trim().equals(string.trim())) {
                                    msg.obj = ((CarNumber) listCar.get(i)).getVehiclenumber();
                                    EagLog.e("车机传过来的id，查询",((CarNumber) listCar.get(i)).getVehiclenumber());

                                }
                            }
                        }
                        handler.sendMessage(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(int code, String message) {
                    handler.sendMessage(msg);
                }
            });


        } else {
            // Without a login no lookup is made, and the header shows the unit name at 15sp.
            device_number.setText(nowWifi.getName().replaceAll("连接", ""));
            device_number.setTextSize(15);
            wifiName.setText("");
        }
    }

    /**
     * Runs the same teardown as the disconnect action, but without the toast or EventBus post. It
     * adds nowWifi back only when the list already has rows and none of them has the same IP.
     */
    private synchronized void disConnect() {
        exitDestroy();
        relativeLayout.setVisibility(View.VISIBLE);
        hasCollection.setVisibility(View.GONE);
        nowWifi.setStrState("");
        if (devicesList.size() > 0) {
            boolean ipContain = false;
            for (int i = 0; i < devicesList.size(); i++) {
                if (nowWifi.getIpAddress().equals(devicesList.get(i).getIpAddress())) {
                    ipContain = true;
                }
            }
            if (!ipContain) {
                devicesList.add(nowWifi);
            }
            mAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Gives row index the supplied text and every other row the connectable text. For example,
     * with 3 rows and index 1, row 1 gets the text and rows 0 and 2 become connectable. An index
     * outside the list marks every row connectable.
     */
    private void setStrState(int index, String alreadConnected) {
        for (int i = 0; i < devicesList.size(); i++) {
            if (i == index) {
                devicesList.get(index).setStrState(alreadConnected);
            } else {
                devicesList.get(i).setStrState(getString(R.string.connectable));
            }
        }
    }



    @Override
    public void onResult(String s) {
        EagLog.e("车机传过来的id：","eeeeeeee"+s);
        // Empty replies are ignored. Otherwise the identifier is kept and used to look up the
        // plate.
        if (!TextUtils.isEmpty(s)) {
            uniqueidentifier_connection=s;
            getNumber(s);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EagLog.i("图片路径", "zzzz" + requestCode + "ccc" + resultCode);
        // Handles the picker results for code 99. When data is null, getStringArrayListExtra
        // throws, and the Throwable catch returns quietly.
        if (requestCode ==99) {
            EagLog.i("图片路径", "zzzz");

            List<String> mSelecta;
            try {
                mSelecta = data.getStringArrayListExtra("selectItems");
            } catch (Throwable e) {
                return;
            }
            if (mSelecta == null || mSelecta.size() == 0) {
                return;
            }
            ArrayList<String> pathList = new ArrayList<>();
            // Empty paths are dropped. FilePushActivity opens only when at least one path remains,
            // and the paths are passed under "shared_multipleFile".
            for (int i = 0; i < mSelecta.size(); i++) {
                if (!TextUtils.isEmpty(mSelecta.get(i))) {
                    pathList.add(mSelecta.get(i));
                    EagLog.i("图片路径", mSelecta.get(i));
                }
            }
            if (pathList.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("shared_multipleFile", pathList);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(getActivity(), FilePushActivity.class);
                startActivity(intent);
            }
        }
        // Codes 100 and 66 carry a single content Uri, which is resolved to a file path on a
        // background thread before FilePushActivity receives a list holding that one path.
        if (requestCode == 100||(requestCode==66)) {
            if(data!=null){
                try{

                    final Uri selectedImage = data.getData();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String filePath = selectedImage.getScheme();

                            if ("file".equalsIgnoreCase(filePath)) {
                                selectedImage.getPath();
                            }

                            String path;
                            // Above KitKat the path comes from EsnFileUtils.getPath; on KitKat and
                            // below it comes from getRealPathFromURI.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                                path = EsnFileUtils.getPath(getActivity(), selectedImage);
                            } else {

                                path = EsnFileUtils.getRealPathFromURI(selectedImage);
                            }
                            ArrayList<String> pathList = new ArrayList<>();
                            pathList.add(path);
                            final Bundle bundle = new Bundle();
                            bundle.putStringArrayList("shared_multipleFile", pathList);
                            Intent intent = new Intent();
                            intent.putExtras(bundle);
                            intent.setClass(getActivity(), FilePushActivity.class);
                            startActivity(intent);
                        }
                    }).start();
                }catch ( Exception e){
                    e.printStackTrace();
                }
            }

        }
    }
}
