/*
 * Each public method packs its arguments into a name-to-value map and starts a thread that passes
 * the URL, the operation name and the map to Webservice.doTransaction. No method waits for a
 * reply, so the callback is the only way to learn the outcome. uc and vehicle fix the endpoint,
 * while login takes all three values from a proxy.
 */
package com.lannoro.foundation.util.net;

import com.lannoro.environment.Global;
import com.lannoro.foundation.util.net.interfaces.NetCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The modular "assistant" calls to the back-end: each is one SOAP operation of the user centre or the vehicle
 * service (Global.WSDL_URL_UserCenter / WSDL_URL_Vehicle), run by Webservice on a worker thread with the shared
 * session cookie; the callback is called there with the reply text.
 */
public class API {

    /**
     * Pairs alternate key and value: params("a", 1, "b", 2) gives {a=1, b=2}. An odd count throws
     * ArrayIndexOutOfBoundsException, a non-String key throws ClassCastException, a repeated key
     * keeps the later value, and the HashMap keeps no order.
     */
    private static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    public static void resultInfo(final String url, final String method, final Map<String, Object> params, final NetCallback callback) {
        // One new thread is started per call, with no pool, so ten calls at once start ten
        // threads.
        new Thread(() -> Webservice.getInstance().doTransaction(url, method, params, callback)).start();
    }

    private static void uc(String method, NetCallback callback, Object... keyValues) {
        resultInfo(Global.WSDL_URL_UserCenter, method, params(keyValues), callback);
    }

    private static void vehicle(String method, NetCallback callback, Object... keyValues) {
        resultInfo(Global.WSDL_URL_Vehicle, method, params(keyValues), callback);
    }

    // --- user centre
    public static void login(IServiceProxy proxy, NetCallback callback) {
        // The endpoint, operation and parameters all come from the proxy, not from a fixed URL.
        resultInfo(proxy.getRemoteUrl(), proxy.getMethodName(), proxy.getParameterMap(), callback);
    }

    public static void sendMobileCode(int op, int codeType, String tel, NetCallback callback) {
        uc("sendCode", callback, "op", op, "type", codeType, "tel", tel);
    }

    /**
     * configKey goes out under the key type.
     */
    public static void sendEmailCode(String email, int configKey, NetCallback callback) {
        uc("sendEmailCode", callback, "email", email, "type", configKey);
    }

    public static void mobileValidate(String tel, String code, NetCallback callback) {
        uc("mobileValidate", callback, "tel", tel, "code", code);
    }

    public static void emailValidate(String email, String code, int type, NetCallback callback) {
        uc("emailValidate", callback, "email", email, "code", code, "type", type);
    }

    public static void isEmail(String email, NetCallback callback) {
        uc("isEmail", callback, "email", email);
    }

    public static void validateUserName(Integer modByPageType, String userName, NetCallback callback) {
        // modByPageType goes out under the key type, and a null Integer is stored as a null value.
        uc("validateUserName", callback, "type", modByPageType, "userName", userName);
    }

    public static void saveUserInfo(Integer pageType, String userName, String password, NetCallback callback) {
        // The operation is registerUcenter, and the userName argument is sent under the key phone.
        uc("registerUcenter", callback, "type", pageType, "phone", userName, "password", password);
    }

    public static void forgotPassword(int type, String tel, String email, String phoneCode, NetCallback callback) {
        // phoneCode is sent as verify; tel and email are both sent even when one of them is null.
        uc("forgotPassword", callback, "type", type, "tel", tel, "email", email, "verify", phoneCode);
    }

    public static void updatePassWord(String oldPassword, String newPassword, String token, NetCallback callback) {
        // The passwords go under oldpw and newpw, and the token is passed as given.
        uc("updatePassword", callback, "oldpw", oldPassword, "newpw", newPassword, "token", token);
    }

    public static void updateUserInfo(String tel, String packageName, String key, NetCallback callback) {
        uc("updateUserInfo", callback, "tel", tel, "packageName", packageName, "key", key);
    }

    public static void getByJson(String json, NetCallback callback) {
        uc("getByJson", callback, "json", json);
    }

    // --- vehicle service
    public static void queryVehicleNumbers(NetCallback callback) {
        // With no pairs, params() gives an empty map.
        vehicle("queryVehicleNumbers", callback);
    }

    public static void getByVehicleInfo(String vehicleNumber, String userId, NetCallback callback) {
        vehicle("getByVehicleInfo", callback, "vehicleNumber", vehicleNumber, "userId", userId);
    }

    public static void bindDeviceUser(String vinId, String userId, String endpoint, NetCallback callback) {
        // The operation is bindDeviceUserCid, and vinId and userId go under vin and uid.
        vehicle("bindDeviceUserCid", callback, "vin", vinId, "uid", userId, "endpoint", endpoint);
    }

    public static void uploadVehicleNumber(String vehicleNumber, String vin, NetCallback callback) {
        vehicle("uploadVehicleNumber", callback, "vehicleNumber", vehicleNumber, "vin", vin);
    }

    public static void cancelBind(String userName, NetCallback callback) {
        vehicle("cancelBind", callback, "userName", userName);
    }

    public static void uploadConsumption(int xkbsType, int xkbsId, double charge, String uuid, int type, String batch,
                                         String devNo, NetCallback callback) {
        // Seven pairs are sent: charge is boxed as a Double and the int arguments as Integers.
        vehicle("uploadConsumption", callback, "xkbsType", xkbsType, "xkbsId", xkbsId, "charge", charge, "uuid", uuid,
                "type", type, "batch", batch, "devNo", devNo);
    }

    // --- applications (uam)
    public static void getAppInfo(String appId, NetCallback callback) {
        // Application calls use Global.WSDL_URL, which is neither the user-centre endpoint nor the
        // vehicle endpoint.
        resultInfo(Global.WSDL_URL, "getAppInfo", params("appId", appId), callback);
    }

    public static void getApplyByClass(String classId, NetCallback callback) {
        resultInfo(Global.WSDL_URL, "getApplyByClass", params("classId", classId), callback);
    }
}
