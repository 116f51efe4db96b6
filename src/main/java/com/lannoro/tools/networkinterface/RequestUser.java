/*
 * Collects each user-centre operation's parameters into a map and sends them, with the operation
 * name, through API.resultInfo to Global.WSDL_URL_UserCenter. refreshUser hands off to
 * Pi.refreshUser and builds no map.
 */
package com.lannoro.tools.networkinterface;

import com.lannoro.environment.Global;
import com.lannoro.foundation.util.net.API;
import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.tools.base.Pi;

import java.util.HashMap;
import java.util.Map;

/**
 * User-centre calls of the QQ sign-in (SOAP operations named after the methods) and the user refresh.
 * The callbacks run on a worker thread.
 */
public class RequestUser {

    /**
     * keyValues alternates key and value, so every even position must be a String and the count
     * must be even. Otherwise the cast fails or i + 1 runs past the array. A repeated key keeps
     * its last value: ("openid", "a", "openid", "b") sends openid=b.
     */
    private static void call(String method, NetCallback callback, Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        API.resultInfo(Global.WSDL_URL_UserCenter, method, map, callback);
    }

    public static void refreshUser(NetCallback callback) {
        Pi.refreshUser(callback);
    }

    public static void getAuthorizeUserInfo(String openid, NetCallback callback) {
        call("getAuthorizeUserInfo", callback, "openid", openid);
    }

    public static void isBindUser(String openid, NetCallback callback) {
        call("isBindUser", callback, "openid", openid);
    }

    public static void qqValidate(String openid, String mobilePassword, NetCallback callback) {
        call("qqValidate", callback, "openid", openid, "password", mobilePassword);
    }

    public static void userInfoSave(String openid, String nickname, String gender, String province, String city,
                                    String country, String headImgUrl, String privilege, String unionid,
                                    String accessToken, String refreshToken, NetCallback callback) {
        // Some service keys differ from the parameter names: gender goes out as "sex" and
        // headImgUrl as "headimgurl".
        call("userInfoSave", callback, "openid", openid, "nickname", nickname, "sex", gender, "province", province,
                "city", city, "country", country, "headimgurl", headImgUrl, "privilege", privilege, "unionid", unionid,
                "accessToken", accessToken, "refreshToken", refreshToken);
    }
}
