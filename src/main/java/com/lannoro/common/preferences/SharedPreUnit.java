/*
 * Saves and reads user details, a phone MAC address and a status flag in three private preference
 * files: user_confige, mobile_mac and rong_status. getInstance must be called with a context
 * before any other method, because every method opens its file through the static context kept
 * from that first call. Each method re-fetches its file into the shared prefs field before using
 * it, so that field holds the file of the latest call.
 */
package com.lannoro.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.lannoro.common.entity.UserBean;
import com.lannoro.common.entity.UserInfo;

public class SharedPreUnit {
    private static SharedPreUnit instance;
    SharedPreferences prefs;
    private static Context context;
    private static String USER_CONFIGE="user_confige";
    private static String MOBILE_MAC="mobile_mac";
    private static String RONG_STATUS="rong_status";
    private SharedPreUnit(){

    }

    /**
     * Only the first call stores a context. Later calls return the same instance and ignore their
     * argument.
     */
    public static SharedPreUnit getInstance(Context mcontext) {
        if (instance==null){
            instance = new SharedPreUnit();
            context=mcontext;
        }
        return instance;
    }

    /**
     * Writes the four UserInfo fields that getUserInfo reads back. They share the user_confige
     * file with the UserBean keys.
     */
    public void saveUserInfo(UserInfo userInfo) {
        prefs=context.getSharedPreferences(USER_CONFIGE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("cloudAddress", userInfo.getCloudAddress());
        editor.putString("nick",userInfo.getNick());
        editor.putString("pwd",userInfo.getPwd());
        editor.putString("num",userInfo.getNum());
        editor.commit();
    }

    /**
     * No macs key is written here, so getUserBean returns whatever macs value the file already
     * holds, or "".
     */
    public void saveUserBean(UserBean userInfo) {
        prefs=context.getSharedPreferences(USER_CONFIGE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("email", userInfo.getEmail());
        editor.putString("money",userInfo.getMoney());
        editor.putString("phone",userInfo.getPhone());
        editor.putString("userImg",userInfo.getUserImg());
        editor.putString("userName",userInfo.getUserName());
        editor.putString("userRealName",userInfo.getRealName());
        editor.commit();
    }


    public UserInfo getUserInfo() {
        prefs=context.getSharedPreferences(USER_CONFIGE,
                Context.MODE_PRIVATE);
        String cloudAddress = prefs.getString("cloudAddress", "");
        String nick = prefs.getString("nick", "");
        String pwd = prefs.getString("pwd", "");
        String num = prefs.getString("num", "");

        return new UserInfo(cloudAddress, nick, pwd, num);
    }

    public UserBean getUserBean() {
        prefs=context.getSharedPreferences(USER_CONFIGE,
                Context.MODE_PRIVATE);
        String email = prefs.getString("email", "");
        // money alone defaults to "0"; the other fields default to "".
        String money = prefs.getString("money", "0");
        String phone = prefs.getString("phone", "");
        String userImg = prefs.getString("userImg", "");
        String userName = prefs.getString("userName", "");
        String userRealName = prefs.getString("userRealName", "");
        String macs = prefs.getString("macs", "");
        return new UserBean(email,money,phone,userImg,userName,userRealName,macs);
    }

    public void saveMobileMacAddress(String macAddress){
        prefs=context.getSharedPreferences(MOBILE_MAC,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("macAddress", macAddress);
        editor.commit();
    }

    public String getMobileMacAddress(){
        prefs=context.getSharedPreferences(MOBILE_MAC,
                Context.MODE_PRIVATE);
        // Returns 未知 until a MAC address is saved.
        return prefs.getString("macAddress", "未知");
    }

    public void saveRongStatus(Boolean macAddress){
        prefs=context.getSharedPreferences(RONG_STATUS,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("rongStatus", macAddress);
        editor.commit();
    }

    public boolean getRongStatus(){
        prefs=context.getSharedPreferences(RONG_STATUS,
                Context.MODE_PRIVATE);
        // Defaults to false until saveRongStatus runs.
        return prefs.getBoolean("rongStatus", false);
    }


}
