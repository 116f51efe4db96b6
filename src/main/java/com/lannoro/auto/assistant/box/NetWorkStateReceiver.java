/*
 * Reacts to connectivity broadcasts by starting a LAN scan when a network or hotspot comes up, and
 * by dropping the connected device when Wi-Fi goes away. Below Lollipop it queries
 * ConnectivityManager for both Wi-Fi and mobile state on every broadcast. From Lollipop on, it
 * reads the NetworkInfo carried in the intent, or reacts to the hotspot state action. Scans go
 * through autoConnect, which hands the stored context and IScanWlan to the ScanWlan singleton only
 * when ClientUtils reports no open connection.
 */
package com.lannoro.auto.assistant.box;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.View;

import com.lannoro.auto.assistant.CommunicationMessage;
import com.lannoro.auto.assistant.ScanEagvisActivity;
import com.lannoro.foundation.classes.App;
import com.lannoro.pi.R;
import com.lannoro.pi.widget.AlertDialog;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.utils.EagLog;

import java.lang.reflect.Method;

public class NetWorkStateReceiver extends BroadcastReceiver {
    String TAG = NetWorkStateReceiver.class.getSimpleName();
    private Context context;
    private IScanWlan iScanWlan;

    /**
     * The context and callback given here, not the context passed to onReceive, are what every
     * scan started by this receiver is bound to.
     */
    public NetWorkStateReceiver(Context context, IScanWlan iScanWlan) {
        this.context = context;
        this.iScanWlan = iScanWlan;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // On this path the action is not inspected; both network types are queried directly, so
        // any broadcast this receiver gets leads to either a scan or a teardown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            boolean mobileConnected = mobileInfo != null && mobileInfo.isConnected();
            // Connected Wi-Fi triggers a scan whatever the mobile state; the first two branches
            // differ only in their log text.
            if (wifiInfo.isConnected() && mobileConnected) {
                EagLog.e(TAG, "WIFI已连接,移动数据已连接");
                autoConnect();
            } else if (wifiInfo.isConnected() && !mobileConnected) {
                EagLog.e(TAG, "WIFI已连接,移动数据已断开");
                autoConnect();
            } else if (!wifiInfo.isConnected() && mobileConnected) {
                EagLog.e(TAG, "WIFI已断开,移动数据已连接");
                CommunicationMessage.getInstance().destroyConnectedEagvis();
            } else {
                EagLog.e(TAG, "WIFI已断开,移动数据已断开");
                CommunicationMessage.getInstance().destroyConnectedEagvis();
            }
        } else {
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // The state comes from the broadcast extra; a CONNECTED state of any network type
                // starts a scan, while only a Wi-Fi DISCONNECTED tears the device connection down.
                NetworkInfo mNetworkInfo = (NetworkInfo) intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                EagLog.e(TAG, "API大于23,action=" + action + ",state=" + mNetworkInfo.getState());
                if (mNetworkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    autoConnect();
                }
                if (mNetworkInfo.getState().equals(NetworkInfo.State.DISCONNECTED)
                        && mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    CommunicationMessage.getInstance().destroyConnectedEagvis();
                }
            } else if (action.equals("android.net.wifi.WIFI_AP_STATE_CHANGED")) { //热点的判断
                if (isWifiOn(context) || isApOn(context)) {
                    EagLog.e(TAG, "打开热点连接");
                    autoConnect();
                }
            }
        }

    }

    private void autoConnect() {
        // Skipping while a connection is open keeps repeated broadcasts from rescanning when a
        // device is already in use.
        if (!ClientUtils.getInstance().isConnected()) {
            ScanWlan.getInstance().go(context,iScanWlan);
        }
    }

    /**
     * Builds the dialog on the application context; its positive button opens ScanEagvisActivity,
     * and any exception while building or showing it is printed and swallowed.
     */
    private void startWifiActivity() {
        try {
            new AlertDialog(App.getContext()).builder().setMsg(App.getContext().getString(R.string.connection))
                    .setNegativeButton(App.getContext().getString(R.string.cancel), null)
                    .setPositiveButton(App.getContext().getString(R.string.immediate_connection), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            App.getContext().startActivity(new Intent(App.getContext(), ScanEagvisActivity.class));
                        }
                    }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 检查热点是否打开
     */
    public static boolean isApOn(Context context) {
        WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            // The method is reached by reflection, and any Throwable, such as the method being
            // absent, makes the result false.
            Method method = wifimanager.getClass().getDeclaredMethod("isWifiApEnabled");
            method.setAccessible(true);
            return (Boolean) method.invoke(wifimanager);
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * 检查当前WIFI状态
     */
    public static boolean isWifiOn(Context context) {
        WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (!wifimanager.isWifiEnabled()) {
            return false;
        }
        return false;
    }

}
