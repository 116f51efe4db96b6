/*
 * Keeps three app settings in the private "Config" preferences file through one lazily created
 * shared instance: whether this is the first launch, the name of the hotspot being connected, and
 * a network id. Every save commits synchronously, so the value is on disk when the method returns.
 */
package com.lannoro.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigPreferences {

    private static ConfigPreferences configPreferences;
    private SharedPreferences pre;
    private static final String PRE_NAME = "Config";

    private ConfigPreferences(Context cxt) {
        pre = cxt.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE);
    }

    public static ConfigPreferences getInstance(Context cxt) {
        if (configPreferences == null) {
            synchronized (ConfigPreferences.class) {
                if (configPreferences == null) {
                    // Holding the application context lets the instance outlive whichever caller
                    // first asked for it.
                    configPreferences = new ConfigPreferences(cxt.getApplicationContext());
                }
            }
        }
        return configPreferences;
    }

    /**
     * 保存是否为第一次打开
     */
    public void saveFirstLaunch(boolean firstLaunch){
        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean("FirstLaunch", firstLaunch);
        editor.commit();
    }

    /**
     * 获取第一次打开
     */
    public boolean getFirstLaunch(){
    	// Defaults to true until saveFirstLaunch stores a value.
    	return pre.getBoolean("FirstLaunch", true);
    }

    /**
     * 保存正在连接的热点的名字
     */
    public void saveSSID(String SSID){
        SharedPreferences.Editor editor = pre.edit();
        editor.putString("ssid", SSID);
        editor.commit();
    }

    /**
     * 获取连接的热点名
     */
    public String getSSID(){
    	// Returns "" until an SSID is saved.
    	return pre.getString("ssid", "");
    }

    /**
     * 保存NetWorkId
     */
    public void saveNetworkId(int netId){
        SharedPreferences.Editor editor = pre.edit();
        editor.putInt("netId", netId);
        editor.commit();
    }

    /**
     * 获取NetWorkId
     */
    public int getNetworkId(){
    	// -1 means no network id has been saved.
    	return pre.getInt("netId", -1);
    }
}
