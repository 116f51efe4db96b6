package com.lannoro.pi.utils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.lang.reflect.Method;

/** The Wi-Fi service as the car link needs it: current connection, gateway, forgetting an access point. */
public class WifiAdmin {

    private final WifiManager wifiManager;

    public WifiAdmin(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public WifiInfo getConnectionInfo() {
        return wifiManager.getConnectionInfo();
    }

    public boolean isOpenWifi() {
        return wifiManager.isWifiEnabled();
    }

    /** The hotspot state through WifiManager's hidden isWifiApEnabled; false where it cannot be read. */
    public boolean isWifiApEnabled() {
        try {
            Method method = wifiManager.getClass().getMethod("isWifiApEnabled");
            return (Boolean) method.invoke(wifiManager);
        } catch (Exception e) {
            return false;
        }
    }

    /** The gateway (the access point's address) of the current connection. */
    public String getApIpAdress() {
        return ipIntToString(wifiManager.getDhcpInfo() == null ? 0 : wifiManager.getDhcpInfo().gateway);
    }

    /** Forgets every saved network with this SSID. */
    public void removeConfigurationAp(String ssid) {
        if (wifiManager.getConfiguredNetworks() == null) return;
        for (WifiConfiguration config : wifiManager.getConfiguredNetworks()) {
            if (config.SSID != null && config.SSID.replace("\"", "").equals(ssid)) {
                wifiManager.removeNetwork(config.networkId);
            }
        }
        wifiManager.saveConfiguration();
    }

    public void disconnectWifi(int networkId) {
        wifiManager.disableNetwork(networkId);
        wifiManager.disconnect();
    }

    /** An address as the Wi-Fi service gives it (little-endian int) in dotted form. */
    public static String ipIntToString(int ip) {
        return app.scan.WifiHelper.intToIp(ip);
    }
}
