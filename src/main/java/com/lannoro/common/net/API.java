/*
 * Builds the back-end calls of the app. Each public method names a SOAP operation and passes its
 * arguments as name/value pairs. params() turns those pairs into a map. uc() or vehicle() picks
 * the service URL, and resultInfo() runs the call through KSoap2Utility on a new thread. The
 * methods return at once, so results reach the caller only through the NetCallback.
 */
package com.lannoro.common.net;

import java.util.HashMap;
import java.util.Map;

/**
 * The "auto assistant" calls to the back-end: each one is a SOAP operation run through
 * KSoap2Utility on a worker thread (the callback is called there). The server is set by the
 * system property "lannoro.server" (as app.config.AppConstants reads it).
 */
public class API {

    /**
     * Read once, when the class loads; setting the property later does not change the URLs below.
     */
    public static final String SERVER = System.getProperty("lannoro.server", "http://services.example/");
    public static final String USER_CENTER_URL = SERVER + "uc/UserCenter?wsdl";
    public static final String VEHICLE_URL = SERVER + "vehicle/VehicleRelevant?wsdl";

    /**
     * Reads the arguments as key, value, key, value. Keys must be Strings, or the cast throws
     * ClassCastException. An odd count throws ArrayIndexOutOfBoundsException on the missing value.
     * A repeated key keeps only its last value, and the HashMap does not keep the order the pairs
     * were given in.
     */
    private static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    /**
     * Starts a new, unpooled thread for every call, so calls may finish in any order. The callback
     * runs on that worker thread, so UI work must be posted back to the main thread.
     */
    public static void resultInfo(final String url, final String method, final Map<String, Object> params, final NetCallback callback) {
        new Thread(() -> KSoap2Utility.getInstance().doTransaction(url, method, params, callback)).start();
    }

    /**
     * Routes the operation to the user-centre service; vehicle() below does the same for the
     * vehicle service, and the two differ only in the URL.
     */
    private static void uc(String method, NetCallback callback, Object... keyValues) {
        resultInfo(USER_CENTER_URL, method, params(keyValues), callback);
    }

    private static void vehicle(String method, NetCallback callback, Object... keyValues) {
        resultInfo(VEHICLE_URL, method, params(keyValues), callback);
    }

    // --- user centre
    public static void login(String userName, String password, NetCallback callback) {
        // Besides the credentials, the login always sends the fixed configKey "android".
        uc("loginUcenter", callback, "userName", userName, "password", password, "configKey", "android");
    }

    public static void mobileLogin(String tel, String code, NetCallback callback) {
        // The country code is fixed at "86", so only numbers under that code are sent correctly.
        uc("mobileLoginNew", callback, "tel", tel, "countryCode", "86", "code", code);
    }

    public static void visitorLogin(String mac, String type, NetCallback callback) {
        uc("visitorLogin", callback, "mac", mac, "type", type);
    }

    public static void logout(NetCallback callback) {
        uc("logoutUcenter", callback);
    }

    public static void getUser(NetCallback callback) {
        uc("getUserBean", callback);
    }

    public static void getUserName(String userName, String token, NetCallback callback) {
        uc("getUserName", callback, "userName", userName, "token", token);
    }

    public static void saveUserInfo(String password, String phone, NetCallback callback) {
        // Registration goes to the "registerUcenter" operation with an empty email, so a new
        // account is keyed only by phone and password.
        uc("registerUcenter", callback, "phone", phone, "email", "", "password", password);
    }

    public static void sendMobileCode(int type, String tel, NetCallback callback) {
        uc("sendCode", callback, "type", type, "tel", tel);
    }

    public static void sendEmailCode(String email, int type, NetCallback callback) {
        uc("sendEmailCode", callback, "type", type, "email", email);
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

    public static void validateUserName(Integer id, String userName, NetCallback callback) {
        // A null id is sent as 0.
        uc("validateUserName", callback, "id", id == null ? 0 : id, "userName", userName);
    }

    public static void forgotPassword(int type, String userName, String code, String newPassword, NetCallback callback) {
        // The verification code travels under the key "verify" and the new password under "newpw".
        uc("forgotPassword", callback, "type", type, "userName", userName, "verify", code, "newpw", newPassword);
    }

    public static void updatePassWord(String oldPassword, String password, String token, NetCallback callback) {
        uc("updatePassword", callback, "oldpw", oldPassword, "newpw", password, "token", token);
    }

    public static void updateUserInfo(String phone, String userName, String email, NetCallback callback) {
        uc("updateUserInfo", callback, "phone", phone, "realName", userName, "email", email);
    }

    public static void updateUserImage(String fileData, String fileName, String token, NetCallback callback) {
        uc("updateIcon", callback, "fileData", fileData, "fileName", fileName, "token", token);
    }

    public static void preloadRegister(String tel, String token, NetCallback callback) {
        uc("preloadRegister", callback, "tel", tel, "token", token);
    }

    public static void getByJson(String json, NetCallback callback) {
        uc("getByJson", callback, "json", json);
    }

    // --- cars
    public static void queryVehicleNumbers(NetCallback callback) {
        vehicle("queryVehicleNumbers", callback);
    }

    public static void cancelBind(String vehicleNumber, NetCallback callback) {
        vehicle("cancelBind", callback, "vehicleNumber", vehicleNumber);
    }

    public static void bindDeviceUser(String mac, String cid, String vehicleNumber, NetCallback callback) {
        vehicle("bindDeviceUserCid", callback, "mac", mac, "cid", cid, "vehicleNumber", vehicleNumber);
    }

    public static void getByVehicleInfo(String vehicleNumber, String token, NetCallback callback) {
        vehicle("getByVehicleInfo", callback, "vehicleNumber", vehicleNumber, "token", token);
    }

    public static void updateVehicleInfo(String vehicleNumber, String manufacturer, String vehicleType, String vehicleYear,
                                         String vehicleModel, String dot, String token, NetCallback callback) {
        // All seven fields go in one call, so changing one field means resending the others with
        // their current values.
        vehicle("updateVehicleInfo", callback, "vehicleNumber", vehicleNumber, "manufacturer", manufacturer,
                "vehicleType", vehicleType, "vehicleYear", vehicleYear, "vehicleModel", vehicleModel, "dot", dot, "token", token);
    }

    public static void uploadVehicleNumber(String vehicleNumber, String vehicleType, NetCallback callback) {
        vehicle("uploadVehicleNumber", callback, "vehicleNumber", vehicleNumber, "vehicleType", vehicleType);
    }

    public static void queryVehicleSend(String vehicleNumber, String packageName, NetCallback callback) {
        vehicle("queryVehicleSend", callback, "vehicleNumber", vehicleNumber, "packageName", packageName);
    }

    public static void uploadFile(String vehicleNumber, String fileData, String fileName, String token, NetCallback callback) {
        vehicle("uploadFile", callback, "vehicleNumber", vehicleNumber, "fileData", fileData, "fileName", fileName, "token", token);
    }

    public static void getCarType(String token, NetCallback callback) {
        vehicle("getCarType", callback, "token", token);
    }

    public static void getRta(String token, NetCallback callback) {
        vehicle("getRta", callback, "token", token);
    }

    public static void getBreakregulations(String carorg, String lsprefix, String lsnum, String lstype, String engineno,
                                           String frameno, String token, NetCallback callback) {
        // Passes the traffic-violation query fields through unchanged; nothing is checked or
        // trimmed here.
        vehicle("getBreakregulations", callback, "carorg", carorg, "lsprefix", lsprefix, "lsnum", lsnum,
                "lstype", lstype, "engineno", engineno, "frameno", frameno, "token", token);
    }

    public static void queryAllFlowPackage(String token, NetCallback callback) {
        vehicle("queryAllFlowPackage", callback, "token", token);
    }

    public static void queryConsumption(int packageId, String token, NetCallback callback) {
        vehicle("queryConsumption", callback, "packageId", packageId, "token", token);
    }

    public static void uploadConsumption(int transactType, int transactFlow, double price, String orderNo, int vehicleId,
                                         String lastFlow, String createDate, NetCallback callback) {
        // Sent without a token, unlike the other flow-package calls such as queryConsumption.
        vehicle("uploadConsumption", callback, "transactType", transactType, "transactFlow", transactFlow, "price", price,
                "orderNo", orderNo, "vehicleId", vehicleId, "lastFlow", lastFlow, "createDate", createDate);
    }

    // --- apps and feed
    public static void getAppInfo(String appId, NetCallback callback) {
        // These app and feed calls go to the user-centre URL, not the vehicle one.
        uc("getAppInfo", callback, "appId", appId);
    }

    public static void getApplyByClass(String type, NetCallback callback) {
        uc("getApplyByClass", callback, "type", type);
    }

    public static void getFoundJson(String type, int page, int size, NetCallback callback) {
        uc("getFoundJson", callback, "type", type, "page", page, "size", size);
    }
}
