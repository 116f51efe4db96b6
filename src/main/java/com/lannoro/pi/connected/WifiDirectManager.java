/*
 * Wraps Android Wi‑Fi P2P discovery and connection, and forwards events to an IWifiDirectListener.
 * The Activity constructor gets the P2P manager, opens a channel on the calling thread's looper
 * and registers a WifiDirectReceiver. That receiver calls back into this object as its peer-list,
 * connection-info and state listener. These callbacks cache the latest peer list and connection
 * info. Once a group forms, the owner's address is saved to UserPreferences and handed to
 * ConnectedSocket. release unregisters the receiver and belongs after either setup path.
 */
package com.lannoro.pi.connected;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Looper;

import app.scan.WifiInfoBean;
import com.lannoro.common.preferences.UserPreferences;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.pi.connected.general.WifiUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import com.lannoro.tools.communication.interfaces.IWifiDirectListener;

public class WifiDirectManager implements WifiP2pManager.ConnectionInfoListener,
        WifiP2pManager.PeerListListener,
        WifiP2pManager.ActionListener,
        IWifiDirectListener {

    private static final String TAG = "MyWifiDirectManager";
    private Context mContext;
    private WifiP2pManager mManager;
    private WifiP2pManager.Channel mChannel;
    private BroadcastReceiver mReceiver;//广播接收者
    private List<WifiP2pDevice> deviceList;
    private WifiP2pInfo mConnectInfo;
    //wifi监听
    private IWifiDirectListener mWifiDirectListener;

    public WifiDirectManager() {
    }

    public WifiDirectManager(Activity context, IWifiDirectListener listener){
        mContext = context;
        mWifiDirectListener = listener;
        mManager = (WifiP2pManager) mContext.getSystemService(Context.WIFI_P2P_SERVICE);
        //初始化：动作帧通道
        mChannel = mManager.initialize(mContext, Looper.myLooper(), null);

        // Passing this three times routes peer lists, connection info and discovery or connection
        // state from the receiver back through this class before they reach mWifiDirectListener.
        mReceiver = new WifiDirectReceiver(mManager, mChannel, this, this, this);

        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);//搜索到设备信息
        filter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);//wifi直连状态
        filter.addAction(WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION);//搜索状态变化
        // The receiver is registered on the Activity, which is also mContext, so release
        // unregisters it from the same context.
        context.registerReceiver(mReceiver, filter);
    }

    /**
     * Lighter setup: the three-argument receiver has no peer or state listener, so only connection
     * changes are handled, ending in onConnectionInfoAvailable. After the no-argument constructor
     * mWifiDirectListener is null, so no state is forwarded.
     */
    public void initReceiver(Context context){
        mContext = context;
        mManager = (WifiP2pManager) mContext.getSystemService(Context.WIFI_P2P_SERVICE);
        //初始化：动作帧通道
        mChannel = mManager.initialize(mContext, Looper.myLooper(), null);

        mReceiver = new WifiDirectReceiver(mManager, mChannel, this);

        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);//wifi直连状态
        mContext.registerReceiver(mReceiver, filter);
    }

    //region  WifiP2pManager.PeerListListener
    @Override
    public void onPeersAvailable(WifiP2pDeviceList peers) {
        //处理扫描到的设备
        Collection<WifiP2pDevice> wifiP2pDeviceList = peers.getDeviceList();
        // A new list is built on each callback, so getDirectName and getWifiInfo see only the most
        // recent scan. An empty scan leaves an empty list rather than null.
        deviceList = new ArrayList<>();
        for (WifiP2pDevice device : wifiP2pDeviceList) {
            deviceList.add(device);
        }
        // Hands the copied list to the List overload, which forwards it to the external listener.
        onPeersAvailable(deviceList);
    }
    //endregion

    //region  WifiP2pManager.ConnectionInfoListener
    @Override
    public void onConnectionInfoAvailable(WifiP2pInfo info) {
        // Connection info is ignored until a P2P group has formed, so mConnectInfo is only set for
        // a live group.
        if (info == null || !info.groupFormed)
            return;
        mConnectInfo = info;
        // State 2 marks a formed group with known info, distinct from the receiver's 1 (connected)
        // and 0 (disconnected).
        onConnectStateChanged(2);

        if (info != null && info.groupOwnerAddress != null) {
            // The group owner's address is stored as the direct IP and used as the server address.
            // createConnect sets groupOwnerIntent to 0, which asks the other device to own the
            // group.
            String ip = info.groupOwnerAddress.getHostAddress();
            saveIP(ip);

            // The client record combines the stored user's real name with this device's Wi‑Fi IP
            // and MAC before the socket connection starts.
            MobileClient mobileClient = new MobileClient();
            mobileClient.ServiceIP = ip;
            mobileClient.UserName = UserPreferences.getInstance(App.getContext()).getUserBean().getRealName();
            mobileClient.ClientIP = WifiUtils.getLocalWifiAddress(App.getContext());
            mobileClient.ClientMAC = WifiUtils.getFileMAC();
            ConnectedSocket.getInstance().start(mobileClient);
        }
    }
    //endregion

    @Override
    public void onSuccess() {

    }

    /**
     * discoverPeers and connect both report through this listener, and their result codes are
     * dropped. Outcomes are seen only through the discovery and connection broadcasts.
     */
    @Override
    public void onFailure(int reason) {
    }

    //释放资源
    public void release() {
        // Both checks cover an instance whose setup never ran. Android throws
        // IllegalArgumentException when a receiver is unregistered twice, so call this once per
        // registration.
        if (mReceiver != null && mContext != null)
            mContext.unregisterReceiver(mReceiver);
    }

    //搜索设备
    public void discoverPeers() {
        // Results arrive asynchronously: the system broadcasts a peers-changed action, the
        // receiver requests peers, and onPeersAvailable fills deviceList.
        mManager.discoverPeers(mChannel, this);
    }

    public void createConnect(WifiInfoBean device) {
        WifiP2pConfig config = new WifiP2pConfig();
        config.deviceAddress = device.getAddress();
        // 0 is the lowest group-owner intent, so the peer is asked to become owner. The outcome
        // arrives through the connection broadcast, not onSuccess.
        config.groupOwnerIntent = 0;
        mManager.connect(mChannel, config, this);
    }

    //断开连接
    public void stopConnect() {
        // Both branches clear the cached info and the stored IP, so local state resets even when
        // removing the group fails.
        mManager.removeGroup(mChannel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                mConnectInfo = null;
                saveIP("");
            }

            @Override
            public void onFailure(int reason) {
                mConnectInfo = null;
                saveIP("");
            }
        });
    }

    /**
     * Returns the name of the first device with status CONNECTED in the last peer list. It returns
     * an empty string when no scan has arrived or no device is connected.
     */
    public String getDirectName() {
        String directName = "";
        for (int i = 0; deviceList != null && i < deviceList.size(); i++) {
            WifiP2pDevice device = deviceList.get(i);
            if (device.status == WifiP2pDevice.CONNECTED) {
                directName = device.deviceName;
                break;
            }
        }
        return directName;
    }


    /**
     * stopConnect passes an empty string to clear the stored direct IP.
     */
    private void saveIP(String ip) {
        UserPreferences.getInstance(App.getContext()).saveDirectIp(ip);
    }

    /**
     * Null before a group forms, and again after a disconnect or stopConnect.
     */
    public WifiP2pInfo getConnectInfo() {
        return mConnectInfo;
    }

    @Override
    public void onPeersAvailable(List<WifiP2pDevice> peers) {
        if (mWifiDirectListener != null){
            mWifiDirectListener.onPeersAvailable(peers);
        }
    }

    @Override
    public void onDiscoveryState(boolean enable) {
        if (mWifiDirectListener != null) {
            mWifiDirectListener.onDiscoveryState(enable);
        }
    }

    /**
     * Receives 0 and 1 from the receiver and 2 from onConnectionInfoAvailable. On 0 the cached
     * info is dropped and a fresh peer list is requested; it returns through onPeersAvailable with
     * updated device statuses.
     */
    @Override
    public void onConnectStateChanged(int state) {
        if (state == 0) {
            mConnectInfo = null;
            //主动断开连接或对方断开连接时，重新获取设备列表

            mManager.requestPeers(mChannel, this);
        }
        if (mWifiDirectListener != null){
            mWifiDirectListener.onConnectStateChanged(state);
        }
    }

    /**
     * Converts the cached scan. Before any scan deviceList is null, and an empty list is returned.
     */
    public List<WifiInfoBean> getWifiInfo() {
        return toWifiInfoBean(deviceList);
    }

    /**
     * Each device keeps its name, address and status, with type fixed at 1. A null input yields an
     * empty list.
     */
    public List<WifiInfoBean> toWifiInfoBean(List<WifiP2pDevice> wifiP2pDeviceList) {
        List<WifiInfoBean> list = new ArrayList<>();
        if (wifiP2pDeviceList == null || wifiP2pDeviceList.size() < 0)
            return list;

        for (int i = 0; i < wifiP2pDeviceList.size(); i++) {
            WifiP2pDevice device = wifiP2pDeviceList.get(i);
            WifiInfoBean info = new WifiInfoBean();
            info.setName(device.deviceName);
            info.setAddress(device.deviceAddress);
            info.setState(device.status);
            info.setType(1);
            list.add(info);
        }
        return list;
    }

    /**
     * Same mapping as the list version, for a single device; a null device throws
     * NullPointerException.
     */
    public WifiInfoBean toWifiInfoBean(WifiP2pDevice device) {
        WifiInfoBean info = new WifiInfoBean();
        info.setName(device.deviceName);
        info.setAddress(device.deviceAddress);
        info.setState(device.status);
        info.setType(1);

        return info;
    }
}
