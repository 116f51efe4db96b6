/*
 * Watches connectivity broadcasts. When Wi-Fi connects to a network whose SSID contains Eagvis, it
 * gathers the client's addresses and user name on a background thread and hands them to
 * ConnectedSocket.start. A Wi-Fi disconnect calls ConnectedSocket.stop. registerReceiver must run
 * before any broadcast can arrive; it keeps the receiver in a static field so that
 * unregisterReceiver can remove it from the application context.
 */
package com.lannoro.pi.connected;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

import com.lannoro.common.preferences.UserPreferences;
import com.lannoro.pi.connected.general.WifiUtils;
import com.lannoro.pi.utils.WifiAdmin;

public class WifiConnectedReceiver extends BroadcastReceiver {

    private static final String TAG = "WifiConnectedReceiver";
    /**
     * Shared by the static register and unregister calls; both use the application context so that
     * they match.
     */
    private static WifiConnectedReceiver wifiReceiver;
    private Context context;
    private MobileClient authClient;

    public static void registerReceiver(Context context) {
        wifiReceiver = new WifiConnectedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.getApplicationContext().registerReceiver(wifiReceiver, filter);
    }

    public static void unregisterReceiver(Context context) {
        if (wifiReceiver != null)
            context.getApplicationContext().unregisterReceiver(wifiReceiver);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Kept so the worker thread in handlerApConnectChang still has a context after onReceive
        // returns.
        this.context=context.getApplicationContext();
        if (intent.getAction().equals(
                ConnectivityManager.CONNECTIVITY_ACTION)) {
            Parcelable parcelableExtra = intent
                    .getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            // Broadcasts without network info are ignored.
            if (null == parcelableExtra)
                return;
            WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            // The SSID may come back wrapped in double quotes; contains matches either way.
            @SuppressLint("MissingPermission") String ssid = wifiManager.getConnectionInfo().getSSID();
            NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
            if (networkInfo.isConnected()) {
                if (ssid.contains("Eagvis")) {// 连接
                    int type = networkInfo.getType();
                    // A connected network that is not Wi-Fi is skipped even when the SSID matches.
                    if (ConnectivityManager.TYPE_WIFI == type) {
                        handlerApConnectChang();
                    }
                }
            } else if (ConnectivityManager.TYPE_WIFI == networkInfo.getType()) {// 断开连接
                // A disconnected Wi-Fi network event stops the link, whether or not it was an Eagvis
                // network.
                ConnectedSocket.getInstance().stop();
            }
        }
    }


    public void handlerApConnectChang(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 延迟1.5秒后读取连接信息
                try {
                    Thread.sleep(1500);
                    WifiAdmin wAdmin=new WifiAdmin(context);
                    WifiInfo wifiInfo = wAdmin.getConnectionInfo();
                    // A new MobileClient is built on each call, so every connect event starts with
                    // fresh values.
                    authClient=new MobileClient();
                    authClient.ServiceIP = wAdmin.getApIpAdress();
                    authClient.ClientMAC = WifiUtils.getLocalWifiAddress(context);
                    authClient.ClientIP = WifiAdmin.ipIntToString(wifiInfo.getIpAddress());
                    authClient.UserName = UserPreferences.getInstance(context).getUserBean().getRealName();
                    // Overwrites the MAC set above; this getFileMAC value is the one passed to
                    // start.
                    authClient.ClientMAC = WifiUtils.getFileMAC();

                    ConnectedSocket.getInstance().start(authClient);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
