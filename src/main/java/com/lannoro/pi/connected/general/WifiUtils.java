package com.lannoro.pi.connected.general;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.io.BufferedReader;
import java.io.FileReader;

/** This phone's Wi-Fi MAC address, from the Wi-Fi service or from the wlan0 interface file. */
public class WifiUtils {

    /** The MAC the Wi-Fi service reports ("" without Wi-Fi). */
    public static String getLocalWifiAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String mac = wifi == null || wifi.getConnectionInfo() == null ? null : wifi.getConnectionInfo().getMacAddress();
        return mac == null ? "" : mac;
    }

    /** The MAC in /sys/class/net/wlan0/address ("" when it cannot be read). */
    public static String getFileMAC() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/class/net/wlan0/address"))) {
            String line = reader.readLine();
            return line == null ? "" : line.trim();
        } catch (Exception e) {
            return "";
        }
    }
}
