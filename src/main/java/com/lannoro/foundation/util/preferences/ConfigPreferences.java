/*
 * Keeps app-wide settings in a private SharedPreferences file named "Config": a first-launch flag,
 * the last Wi-Fi network id and the last SSID. All access goes through one lazily created shared
 * instance. Each save method writes with commit, which returns only once the write is done, and
 * each getter supplies a default when its key has never been written.
 */
package com.lannoro.foundation.util.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigPreferences {

    private static final String PRE_NAME = "Config";
    private static ConfigPreferences configPreferences;
    private SharedPreferences pre;


    private ConfigPreferences(Context context) {
        pre = context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Double-checked creation: the outer null test avoids taking the lock once the instance
     * exists, and the inner test stops two threads from both constructing it. The application
     * context is stored instead of the caller's context, and only the first call's context is ever
     * used.
     */
    public static ConfigPreferences getInstance(Context context) {
        if (configPreferences == null) {
            synchronized (ConfigPreferences.class) {
                if (configPreferences == null) {
                    configPreferences = new ConfigPreferences(context.getApplicationContext());
                }
            }
        }
        return configPreferences;
    }

    /**
     * 是否第一次开启
     */
    public void saveFirstLaunch(boolean isFirst) {
        SharedPreferences.Editor et = pre.edit();
        et.putBoolean("FirstLaunch", isFirst);
        et.commit();
    }

    /**
     * 获取是否第一次开启
     */
    public boolean getFirstLaunch() {
        // Defaults to true, so a fresh install reports a first launch until saveFirstLaunch(false)
        // has been stored.
        boolean isFirst = pre.getBoolean("FirstLaunch", true);
        return isFirst;
    }

    /**
     * 保存WifiNetId
     */
    public void saveNetworkId(int netId) {
        SharedPreferences.Editor et = pre.edit();
        et.putInt("netId", netId);
        et.commit();
    }

    /**
     * 获取上一次wifi
     */
    public int getNetworkId() {
        // Returns -1 when no network id has been saved. getSSID likewise returns an empty string.
        return pre.getInt("netId", -1);
    }

    /**
     * 保存SSID
     */
    public void saveSSID(String ssid) {
        SharedPreferences.Editor et = pre.edit();
        et.putString("ssid", ssid);
        et.commit();
    }

    /**
     * 获取上一次ssid
     */
    public String getSSID() {
        return pre.getString("ssid", "");
    }
}
