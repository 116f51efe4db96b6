/*
 * Persists the logged-in user's details in one EsnSharedPreferences file named "VendorUser". Login
 * credentials are kept DES-encrypted through DesUtils, while the token, login type, device and
 * profile fields are kept as plain strings. A single instance is created lazily from App's
 * context, and the no-argument getInstance just delegates to the other one. Credentials are
 * written by saveLoginedInfo and read back by getLoginedInfo or getUserPassword, which decrypt
 * with the same key string used to encrypt. saveUserBean flattens a UserBean into separate string
 * keys, and getUserBean1 rebuilds it from them.
 */
package com.lannoro.foundation.util.preferences;

import android.content.Context;

import com.lannoro.foundation.baseclass.App;
import com.lannoro.foundation.entity.UserBean;
import com.lannoro.common.utils.DesUtils;
import com.lannoro.foundation.util.EsnSharedPreferences;

public class UserPreferences_ {
    /**
     * Static, and assigned in the constructor, so it refers to the file opened by the most
     * recently constructed instance.
     */
    private static EsnSharedPreferences preferences;
    private static UserPreferences_ instance;
    private String FILE_NAME = "VendorUser";
    /**
     * Possible values for the LoginType key. saveLoginType stores any string without checking it
     * against these.
     */
    public static final String LOGIN_TYPE_ACCOUNT="ACCOUNT";
    public static final String LOGIN_TYPE_WX="WX";
    public static final String LOGIN_TYPE_PHONE="PHONE";
    public static final String LOGIN_TYPE_VISITOR="VISITOR";

    public interface Constant {
        /**
         * Selector values accepted by getLoginedInfo's type argument.
         */
        int USER_NAME = 0;// 用户名
        int USER_PASSWORD = 1;// 用户密码
    }


    public UserPreferences_(Context context) {
        preferences = new EsnSharedPreferences(context, FILE_NAME);
    }

    /**
     * Double-checked creation. The context argument is ignored, and App.getContext() is used
     * instead.
     */
    public static UserPreferences_ getInstance(Context context) {
        if (instance == null)
            synchronized (UserPreferences_.class) {
                if (instance == null)
                    instance = new UserPreferences_(App.getContext());
            }
        return instance;
    }

    public static UserPreferences_ getInstance() {
        return getInstance(App.getContext());
    }

    /**
     * 加密保存用户名和密码，为null的项不保存
     */
    public void saveLoginedInfo(String username, String psw) {
        try {
            // Each value is encrypted and stored separately, so one can be updated without the
            // other. A null argument leaves its stored value unchanged.
            DesUtils des = new DesUtils("DES_KEY_PLACEHOLDER");
            if (null != username) {
                username = des
                        .encrypt(username);
                preferences.putString("username", username);
            }
            if (null != psw) {
                psw = des
                        .encrypt(psw);
                preferences.putString("password", psw);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param type 0-UserName;1-UserPass
     */
    public String getLoginedInfo(int type) {
        String result = "";
        try {
            DesUtils des = new DesUtils("DES_KEY_PLACEHOLDER");
            // A type other than 0 or 1 leaves result as the empty string, which is still passed to
            // decrypt.
            if (type == Constant.USER_NAME) {
                result = preferences.getString("username");
            } else if (type == Constant.USER_PASSWORD) {
                result = preferences.getString("password");
            }
            result = des.decrypt(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 保存token
     */
    public void saveToken(String s) {
        preferences.putString("token", s);
    }

    /**
     * 获取token
     */
    public String getToken_() {
        return preferences.getString("token");
    }


    /**
     * 保存RongUserId
     */
    public void saveRongUserId(String s) {
        preferences.putString("RongUserId", s);
    }

    /**
     * 获取RongUserId
     */
    public String getRongUserId() {
        return preferences.getString("RongUserId");
    }

    /**
     * 保存WxUserName
     */
    public void saveWxUserName(String s) {
        preferences.putString("wxUserName", s);
    }

    /**
     * 获取WxUserName
     */
    public String getWxUserName() {
        return preferences.getString("wxUserName");
    }


    /**
     * 保存登陆类型
     */
    public void saveLoginType(String s) {
        preferences.putString("LoginType", s);
    }

    /**
     * 获取登陆类型
     */
    public String getLoginType_() {
        return preferences.getString("LoginType");
    }

    /**
     * 不保存CurrentCar
     */
    public void saveCurrentCar_(String s) {
    }

    /**
     * 获取CurrentCar
     */
    public String getCurrentCar_() {
        return preferences.getString("CurrentCar");
    }

    /**
     * 保存CarOwnerMac
     */
    public void saveCarOwnerMac_(String s) {
        preferences.putString("CarOwnerMac", s);
    }

    /**
     * 获取CarOwnerMac
     */
    public String getCarOwnerMac_() {
        return preferences.getString("CarOwnerMac");
    }

    /**
     * 保存UserIcon
     */
    public void saveUserIcon(String s) {
        preferences.putString("UserIconPath", s);
    }

    /**
     * 获取UserIcon
     */
    public String getUserIcon_() {
        return preferences.getString("UserIconPath");
    }


    /**
     * 保存VersionInfo
     */
    public void saveVersionInfo_(String s) {
        preferences.putString("VersionInfo", s);
    }

    /**
     * 获取VersionInfo
     */
    public String getVersionInfo_() {
        return preferences.getString("VersionInfo");
    }

    /**
     * 保存DirectIp
     */
    public void saveDirectIp(String s) {
        preferences.putString("DirectIp", s);
    }

    /**
     * 获取DirectIp
     */
    public String getDirectIp() {
        return preferences.getString("DirectIp");
    }

    public void saveUserBean(UserBean bean) {
        preferences.putString("email", bean.getEmail());
        // Money is turned into text by string concatenation, and every field of the bean is stored
        // under its own key.
        preferences.putString("money", bean.getMoney() + "");
        preferences.putString("countryCode", bean.getCountryCode());
        preferences.putString("phone", bean.getPhone());
        preferences.putString("userImg", bean.getUserImg());
        preferences.putString("userName", bean.getUserName());
        preferences.putString("userRealName", bean.getRealName());

        preferences.putString("macs", bean.getMacs());
        preferences.putString("certificate", bean.getCertificate());
        // saveUserBean is the only method in this class that calls commit after its puts.
        preferences.commit();
    }

    public UserBean getUserBean1() {
        // Reads the keys in the same order that saveUserBean writes them, and this argument order
        // has to match the UserBean constructor.
        return new UserBean(preferences.getString("email"),
                preferences.getString("money"),
                preferences.getString("countryCode"),
                preferences.getString("phone"),
                preferences.getString("userImg"),
                preferences.getString("userName"),
                preferences.getString("userRealName"),
                preferences.getString("macs"),
                preferences.getString("certificate")
        );
    }

    public String getUserPassword() {
        // Decrypts the same way as getLoginedInfo does with USER_PASSWORD. Here any failure
        // returns null instead of the stored or empty text.
        String result ;
        try {
            DesUtils des = new DesUtils("DES_KEY_PLACEHOLDER");
            result = preferences.getString("password");
            result = des.decrypt(result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * The access token is stored as plain text under this key, unlike the encrypted credentials.
     */
    private static final String ACCESS_TOKEN = "accessToken";
    public void saveAccessToken(String accessToken) {
        preferences.putString(ACCESS_TOKEN,accessToken);
    }
    public String getAccessToken() {
        return preferences.getString(ACCESS_TOKEN);
    }


}
