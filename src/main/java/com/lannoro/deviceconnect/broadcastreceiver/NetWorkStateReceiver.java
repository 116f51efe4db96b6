/*
 * Reacts to connectivity broadcasts by starting a WLAN scan when a network comes up, and by
 * tearing down the current device connection when Wi-Fi goes away. Below Lollipop it ignores the
 * action and reads the Wi-Fi and mobile state from ConnectivityManager on every broadcast. From
 * Lollipop on, it reads the NetworkInfo extra of connectivity-change broadcasts, and on
 * hotspot-state broadcasts it checks the Wi-Fi and hotspot state. Every "up" path goes through
 * autoConnect, which scans only when ClientUtils reports no active connection, so broadcasts that
 * arrive while connected start no scan.
 */
package com.lannoro.deviceconnect.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.View;

import com.lannoro.deviceconnect.R;
import com.lannoro.deviceconnect.tools.ScanWlan;
import com.lannoro.auto.assistant.ScanEagvisActivity;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.pi.widget.AlertDialog;
import com.lannoro.auto.assistant.CommunicationMessage;
import com.lannoro.tools.communication.interfaces.IScanWlan;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.utils.EagLog;

import java.lang.reflect.Method;

public class NetWorkStateReceiver extends BroadcastReceiver {
    /**
     * Callback handed to ScanWlan.go on each auto-connect.
     */
    private IScanWlan iScanWlan;
    String TAG = "NetWorkStateReceiver";
    /**
     * Context captured at construction; autoConnect uses this one, not the Context that onReceive
     * receives.
     */
    private Context context;

    public NetWorkStateReceiver(Context context, IScanWlan iScanWlan) {
        this.context = context;
        this.iScanWlan = iScanWlan;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Pre-Lollipop branch: the state is taken straight from ConnectivityManager, whichever
        // action fired.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo moblieInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // getNetworkInfo(TYPE_MOBILE) returns null on devices without a mobile network type,
            // so null counts as disconnected.
            boolean moblieConnected = moblieInfo != null && moblieInfo.isConnected();

            // Only the Wi-Fi state decides the outcome: connected leads to autoConnect,
            // disconnected destroys the link, and the mobile state changes only the log text.
            if (wifiInfo.isConnected() && moblieConnected) {
                EagLog.e(TAG, "WIFI已连接,移动数据已连接");
                autoConnect();
            } else if (wifiInfo.isConnected() && !moblieConnected) {
                EagLog.e(TAG, "WIFI已连接,移动数据已断开");
                autoConnect();
            } else if (!wifiInfo.isConnected() && moblieConnected) {
                EagLog.e(TAG, "WIFI已断开,移动数据已连接");
                // Without Wi-Fi the device link is dropped even when mobile data is up.
                CommunicationMessage.getInstance().destroyConnectedEagvis();
            } else {
                EagLog.e(TAG, "WIFI已断开,移动数据已断开");
                CommunicationMessage.getInstance().destroyConnectedEagvis();
            }
        } else {//API5.0以上

            if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                // The attached NetworkInfo may describe any network type, not only Wi-Fi.
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                EagLog.e(TAG, "API大于23,action=" + action + ",state=" + networkInfo.getState());
                // Any network type reaching CONNECTED triggers autoConnect, mobile included; only
                // the disconnect check below filters on TYPE_WIFI.
                if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    autoConnect();
                }
                // A separate if rather than else; one broadcast carries a single state, so at most
                // one of the two branches runs.
                if (networkInfo.getState().equals(NetworkInfo.State.DISCONNECTED)
                        && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    CommunicationMessage.getInstance().destroyConnectedEagvis();
                }
            } else if (action.equals("android.net.wifi.WIFI_AP_STATE_CHANGED")) {
                // Scans when either the Wi-Fi radio or the access point is enabled; nothing
                // happens when both are off.
                if (NetWorkStateReceiver.isWifiOn(context) || NetWorkStateReceiver.isApOn(context)) {
                    EagLog.e(TAG, "打开热点连接");
                    autoConnect();
                }
            }
        }
    }

    /**
     * 自动连接
     */
    private void autoConnect() {
        // Skips scanning while ClientUtils holds a connection.
        if (!ClientUtils.getInstance().isConnected()) {
            ScanWlan.getInstance().go(context, iScanWlan);
        }
    }

    /**
     * 判断热点是否打开
     */
    public static boolean isApOn(Context context) {
        WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            // isWifiApEnabled is reached by reflection because WifiManager does not expose it
            // publicly; any failure makes the method report the hotspot as off.
            Method method = wifimanager.getClass().getDeclaredMethod("isWifiApEnabled");
            method.setAccessible(true);
            // The result is unboxed; a null or non-Boolean result throws inside the try and ends
            // as false.
            return (Boolean) method.invoke(wifimanager);
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * 判断wifi是否打开
     */
    public static boolean isWifiOn(Context context) {
        WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Reports whether the Wi-Fi radio is enabled, not whether it is joined to a network.
        return wifimanager.isWifiEnabled();
    }

    /**
     * 连接Boot的提示
     */
    private void startWifiActivity() {
        try {
            // Builds the dialog on the application context; the positive button opens
            // ScanEagvisActivity and the negative button does nothing else; exceptions from
            // building or showing the dialog are printed and swallowed.
            AlertDialog alertDialog = new AlertDialog(App.getContext()).builder()
                    .setMsg(App.getContext().getString(R.string.connection))
                    .setNegativeButton(App.getContext().getString(R.string.cancel), null)
                    .setPositiveButton(App.getContext().getString(R.string.immediate_connection), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            App.getContext().startActivity(new Intent(App.getContext(), ScanEagvisActivity.class));
                        }
                    });
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
