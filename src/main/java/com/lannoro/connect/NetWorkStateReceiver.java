/*
 * Reacts to network broadcasts. When any network connects, it sends DeviceScanner code 202 and
 * runs connectAndRegister. When wifi disconnects, it shuts down MusicPlayerClient and sends code
 * 501. A hotspot state change runs connectAndRegister when the hotspot reports enabled.
 * connectAndRegister starts the heartbeat once, scans when the client is not connected, and
 * registers with MqClient, whose success callback handles history. It uses the context and
 * listener stored by the constructor, while onReceive uses its own context argument for system
 * services.
 */
package com.lannoro.connect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.lannoro.bean.UserBean;
import com.lannoro.mq.MqClient;
import com.lannoro.mq.interfaces.Callback;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.utils.EagLog;

import app.util.TypeEnums;
import app.util.UserManager;

import java.lang.reflect.Method;

import app.scan.HeartbeatChecker;
import app.scan.DeviceScanner;
import app.scan.ScanListener;
import app.scan.ScanHenry;
import app.scan.MusicPlayerClient;

public class NetWorkStateReceiver  extends BroadcastReceiver {
    public String TAG = "NetWorkStateReceiver";
    public Context context;
    public ScanListener connectListener;
    /**
     * The stored context and listener are what connectAndRegister and its callback use.
     */
    public NetWorkStateReceiver(Context context, ScanListener connectListener) {
        this.context=context;
        this.connectListener=connectListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            EagLog.e(TAG, "API大于23,action=" + action + ",state=" + networkInfo.getState());

            // This branch fires for any network type, but the disconnect branch below fires only
            // for wifi.
            if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                DeviceScanner.getInstance().notifyError(202);
                connectAndRegister();
            }
            if (networkInfo.getState().equals(NetworkInfo.State.DISCONNECTED)
                    && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                MusicPlayerClient.getInstance().shutdown(context);
                DeviceScanner.getInstance().notifyError(501);
            }
        } else if (action.equals("android.net.wifi.WIFI_AP_STATE_CHANGED")) {
            // checkWifiEnabled returns false, so this branch runs only when isWifiApEnabled
            // reports true.
            if (checkWifiEnabled(context) || isWifiApEnabled(context)) {
                EagLog.e(TAG, "打开热点连接");
                connectAndRegister();
            }
        }
    }
    /**
     * Static accessor the anonymous Callback uses to reach the stored context.
     */
    public static Context getContext(NetWorkStateReceiver netWorkStateReceiver){
        return netWorkStateReceiver.context;
    }
    //检查AP热点是否打开
    public static boolean isWifiApEnabled(Context context) {
        WifiManager mWifiManager =(WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            // Calls WifiManager's non-public isWifiApEnabled by reflection. Any Throwable, such as
            // a missing method or a refused call, yields false.
            Method method = mWifiManager.getClass().getDeclaredMethod("isWifiApEnabled");
            method.setAccessible(true);
            return (Boolean)method.invoke(mWifiManager);
        } catch (Throwable ignored) {
            return false;
        }
    }
    //查询WiFi使能位，但结果不被采用，始终返回false
    public static boolean checkWifiEnabled(Context context) {
        WifiManager wifiManager =(WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifiManager.isWifiEnabled();
        return false;
    }
    public final void connectAndRegister(){
        // The flag is set before start so that repeated broadcasts don't start the heartbeat
        // again.
        if(!HeartbeatChecker.running){
            HeartbeatChecker.running = true;
            HeartbeatChecker.getInstance().start(context);
        }
        // A scan is started only when ClientUtils reports no connection, so a connected client is
        // not rescanned.
        if (!ClientUtils.getInstance().isConnected()){
            ScanHenry.getInstance().startScan(context,connectListener);
        }
        try {
            UserBean userBean = UserManager.getInstance(context).getUserBean();
            // Registers in MOBILE mode with the current user. The history is handled only after a
            // successful registration, and failure is not acted on.
            MqClient.getInstance().register(context, TypeEnums.ConnectMode.MOBILE,userBean ,new Callback() {
                @Override
                public void onSucceed(String msg) {
                    MqClient.getInstance().handleHistory(getContext(NetWorkStateReceiver.this));
                }

                @Override
                public void onFailure(int id, String error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
