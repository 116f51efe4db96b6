/*
 * Receives Wi-Fi Direct events: found peer devices, whether discovery completed, and the
 * connection state as an int code.
 */
package com.lannoro.tools.communication.interfaces;

import android.net.wifi.p2p.WifiP2pDevice;

import java.util.List;

public interface IWifiDirectListener {
    void onPeersAvailable(List<WifiP2pDevice> devices);

    void onDiscoveryState(boolean iscomplete);


    void onConnectStateChanged(int state);
}
