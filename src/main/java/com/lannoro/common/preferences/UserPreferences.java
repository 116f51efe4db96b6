/*
 * Holds the logged-in user's session data in the private "User" preferences file. This covers the
 * password, token, UserBean fields, login type, current car, Rong user id, direct IP, avatar path,
 * car-owner MAC and version info. Callers normally go through getInstance, which builds one
 * instance from App's context. Each getter returns "" when nothing is stored, except money, which
 * returns "0". Most saves commit synchronously; saveCarOwnerMac uses apply, which returns before
 * the disk write.
 */
package com.lannoro.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.lannoro.common.entity.UserBean;
import com.lannoro.foundation.baseclass.App;

public class UserPreferences {

    /**
     * These are the values passed to saveLoginType and returned by getLoginType.
     */
    public static final String LOGIN_TYPE_VISITOR = "VISITOR";
    public static final String LOGIN_TYPE_ACCOUNT = "ACCOUNT";
    public static final String LOGIN_TYPE_PHONE = "PHONE";

    private static UserPreferences instance;

    public static String FILE_NAME = "User";

    /**
     * The file handle is static, so every constructor call rebinds it for all instances, including
     * the shared one.
     */
    private static SharedPreferences preferences;
    public UserPreferences(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }


    /**
     * The argument is ignored: the instance is always built from App.getContext().
     */
    public static UserPreferences getInstance(Context context){
        if (instance == null) {
            synchronized (UserPreferences.class) {
                if (instance == null) {
                    instance = new UserPreferences(App.getContext());
                }
            }
        }
        return instance;
    }

    public static UserPreferences getInstance() {
        return getInstance(App.getContext());
    }

    /**
     * 获取用户的密码
     * @return 用户密码
     */
    public String getUserPassword() {
        return preferences.getString("password","");
    }

    /**
     * 保存用户密码
     * @param password 密码
     */
    public void saveUserPassword(String password) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("password",password);
        edit.commit();
    }


    /**
     *  获取token
     */
    public String getToken() {
        return preferences.getString("token","");
    }

    /**
     *  保存token
     */
    public void saveToken(String token) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("token",token);
        edit.commit();
    }


    /**
     *  保存登录用户的实体（UserBean）
     */
    public void saveUserBean(UserBean userInfo) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("email", userInfo.getEmail());
        // Appending "" stores whatever getMoney returns in its string form.
        editor.putString("money",userInfo.getMoney()+"");
        editor.putString("phone",userInfo.getPhone());
        editor.putString("userImg",userInfo.getUserImg());
        editor.putString("userName",userInfo.getUserName());
        editor.putString("userRealName",userInfo.getRealName());
        // Unlike SharedPreUnit.saveUserBean, this also stores macs, so getUserBean can read back a
        // list such as the comma-joined one that ResultDataParser.user builds.
        editor.putString("macs",userInfo.getMacs());
        editor.commit();
    }

    public UserBean getUserBean() {
        String email = preferences.getString("email", "");
        String money = preferences.getString("money", "0");
        String phone = preferences.getString("phone", "");
        String userImg = preferences.getString("userImg", "");
        String userName = preferences.getString("userName", "");
        String userRealName = preferences.getString("userRealName", "");
        String macs = preferences.getString("macs", "");
        return new UserBean(email,money,phone,userImg,userName,userRealName,macs);
    }

    /**
     * 保存登录用户当前选中的车牌信息
     * @param carInfo 被点击的车牌号信息
     */
    public void saveCurrentCar(String carInfo) {
        // Prefixes the car info with the saved user name and a colon: user "u1" and car "A123"
        // store "u1:A123". With no saved user the prefix is empty, giving ":A123".
        String s = UserPreferences.getInstance().getUserBean().getUserName();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("CurrentCar",s+":"+carInfo);
        editor.commit();
    }

    public String getCurrentCar() {
        // Returns the combined string as saved, prefix included, or "" when nothing is stored.
        return preferences.getString("CurrentCar","");
    }

    /**
     * 保存当前用户登录的方式，如 ACCOUNT 、PHONE 、VISITOR
     */
    public void saveLoginType(String loginType) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LoginType",loginType);
        editor.commit();
    }



    /**
     * 获取当前用户登录的方式，如 ACCOUNT 、PHONE 、VISITOR
     * @return  用户登录的方式
     */
    public String getLoginType() {
        return preferences.getString("LoginType","");
    }

    /**
     * 保存当前用户登录融云的Id
     */
    public void saveRongUserId(String rongUserId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("RongUserId",rongUserId);
        editor.commit();
    }

    /**
     * 获取当前用户登录融云的Id
     */
    public String getRongUserId() {
        return preferences.getString("RongUserId","");
    }

    /**
     * 保存机身端保持时的Ip
     */
    public void saveDirectIp(String directIp) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("DirectIp",directIp);
        editor.commit();
    }

    /**
     * 获取机身端保持时的Ip
     */
    public String getDirectIp() {
        return preferences.getString("DirectIp","");
    }

    /**
     * 保存当前用户头像路径
     */
    public void saveUserIcon(String iconPath) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("UserIconPath",iconPath);
        editor.commit();
    }

    /**
     * 获取当前用户头像路径
     * @return 用户头像路径
     */
    public String getUserIcon() {
        return preferences.getString("UserIconPath","");
    }

    /**
     * 保存当前车主的mac地址
     * @param mac mac地址
     */
    public void saveCarOwnerMac(String mac) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("CarOwnerMac",mac);
        // apply writes in the background, so a read right after sees the new value in memory while
        // the disk copy may lag.
        editor.apply();
    }

    /**
     * 获取当前车主的mac地址
     */
    public String getCarOwnerMac() {
        return preferences.getString("CarOwnerMac","");
    }

    /**
     *  获取版本信息
     */
    public String getVersionInfo() {
        return preferences.getString("VersionInfo","");
    }

    /**
     * 保存版本信息
     */
    public void saveVersionInfo(String s) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("VersionInfo",s);
        // apply queues the write, and the following commit then writes the same edits
        // synchronously before returning.
        editor.apply();
        editor.commit();
    }


}
