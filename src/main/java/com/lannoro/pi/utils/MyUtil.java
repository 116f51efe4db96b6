package com.lannoro.pi.utils;

import app.scan.WifiHelper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import androidx.core.content.ContextCompat;

import com.lannoro.pi.R;
import com.lannoro.vis.car.EagvisApplication;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.util.IpUtils;
import app.util.NetworkUtils;

/**
 * WeChat API handle, the app's version and this phone's address.
 */
public class MyUtil {
    /**
     * Set by App.initSdks (and InviteFriendsActivity) once the user has agreed to the protocols.
     */
    public static IWXAPI api;

    private static PackageInfo packageInfo(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    /**
     * "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return packageInfo(context).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 0 when the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return packageInfo(context).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The eagvis.lan.address setting when set (as IpUtils); else the Wi-Fi address as a dotted quad; without Wi-Fi, the
     * first IPv4 address of any interface.
     */
    public static String getIPAddress2(Context context) {
        String configured = IpUtils.configuredAddress();
        if (configured != null) {
            return configured;
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifiManager == null || wifiManager.getConnectionInfo() == null ? 0 : wifiManager.getConnectionInfo().getIpAddress();
        if (ip == 0) {
            return NetworkUtils.getIpAddress(true);
        }
        return WifiHelper.intToIp(ip);
    }

    /**
     * The last part of a dotted address ("192.168.1.23" gives "23").
     */
    public static String getEndIp(String ip) {
        return ip == null ? "" : ip.substring(ip.lastIndexOf('.') + 1);
    }

    /**
     * Whether the phone has a connected network (read through the running application).
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) EagvisApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Gives the screen's status bar the app's dark primary colour.
     */
    public static void setStatusBarColor(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }
}
