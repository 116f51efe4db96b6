/*
 * Callbacks for Wi-Fi Direct events: the list of found peers, connection state changes, and
 * discovery starting or stopping.
 */
package com.lannoro.pi.connected;

import android.net.wifi.p2p.WifiP2pDevice;

import java.util.List;

/**
 * Wifi直连监听
 */
public interface IWifiDirectListener {
    void onPeersAvailable(List<WifiP2pDevice> peers);
    void onConnectStateChanged(int state);
    void onDiscoveryState(boolean started);
}
