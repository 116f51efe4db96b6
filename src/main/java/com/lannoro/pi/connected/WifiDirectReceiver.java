/*
 * Turns three Wi‑Fi P2P broadcasts into listener calls. A peers change triggers an asynchronous
 * peer request, and a discovery change is reported as true or false. A connection change requests
 * connection info and reports state 1 or 0. The three-argument constructor leaves the peer
 * listener and IWifiDirectListener null, so only connection handling takes effect. Either way, the
 * stored direct IP is cleared on disconnect.
 */
package com.lannoro.pi.connected;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Parcelable;

import com.lannoro.common.preferences.UserPreferences;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.tools.communication.interfaces.IWifiDirectListener;

/**
 * Wifi事件广播监听
 */
public class WifiDirectReceiver extends BroadcastReceiver {

    private WifiP2pManager mManager;
    private WifiP2pManager.Channel mChannel;
    /**
     * Null when built with the three-argument constructor.
     */
    private WifiP2pManager.PeerListListener mPeerListListener;
    private WifiP2pManager.ConnectionInfoListener mInfoListener;
    /**
     * Null with the three-argument constructor; every use below checks for null first.
     */
    private IWifiDirectListener mWifiListener;

    public WifiDirectReceiver(WifiP2pManager manager,
                              WifiP2pManager.Channel channel,
                              WifiP2pManager.ConnectionInfoListener listener) {
        mManager = manager;
        mChannel = channel;
        mInfoListener = listener;
    }

    public WifiDirectReceiver(WifiP2pManager manager,
                              WifiP2pManager.Channel channel,
                              WifiP2pManager.PeerListListener peerListListener,
                              WifiP2pManager.ConnectionInfoListener connectInfoListener,
                              IWifiDirectListener listener) {
        mManager = manager;
        mChannel = channel;
        mPeerListListener = peerListListener;
        mInfoListener = connectInfoListener;
        mWifiListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        //搜索到设备
        if (WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION.equals(action)) {
            // The peer list arrives later through mPeerListListener.onPeersAvailable.
            if (mManager != null)
                mManager.requestPeers(mChannel, mPeerListListener);
        }
        //搜索状态变化
        else if (WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION.equals(action)) {
            // -1 is the result when the extra is missing; it matches neither constant, so no state
            // is reported.
            int state = intent.getIntExtra(WifiP2pManager.EXTRA_DISCOVERY_STATE, -1);
            if (mWifiListener != null) {
                if (state == WifiP2pManager.WIFI_P2P_DISCOVERY_STARTED) {
                    mWifiListener.onDiscoveryState(true);
                } else if (state == WifiP2pManager.WIFI_P2P_DISCOVERY_STOPPED) {
                    mWifiListener.onDiscoveryState(false);
                }
            }
        }
        //连接状态变化
        else if (WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION.equals(action)) {
            // Connection info is requested on every change, connected or not. The answer arrives
            // later, and WifiDirectManager ignores it unless a group has formed.
            mManager.requestConnectionInfo(mChannel, mInfoListener);
            Parcelable parcelableExtra = intent.getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO);
            // The cast and the isConnected call rely on the broadcast carrying EXTRA_NETWORK_INFO.
            NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
            if (networkInfo.isConnected()) {
                if (mWifiListener != null && mManager != null) {
                    mWifiListener.onConnectStateChanged(1);
                }
            } else {
                if (mWifiListener != null) {
                    mWifiListener.onConnectStateChanged(0);
                }
                // Runs even without a state listener, so any disconnect clears the direct IP saved
                // by WifiDirectManager.
                UserPreferences.getInstance(App.getContext()).saveDirectIp("");
            }
        }
    }
}
