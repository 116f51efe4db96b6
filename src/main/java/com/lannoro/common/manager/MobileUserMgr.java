/*
 * Acts as the app's account layer: it forwards account, vehicle, traffic-package, upload and
 * payment requests to the static API helpers and keeps the login state in local preferences. Most
 * request methods read the token fresh from UserPreferences at call time and pass it along with
 * their arguments, so whatever mobileLogin, visitorLogin or logout last wrote is what gets sent.
 * getUser persists the fetched profile to both UserPreferences and SharedPreUnit, and on one
 * specific error code tries to log in again with stored credentials. Results reach callers through
 * NetCallback, though getUserStatusTest blocks and returns a list directly.
 */
package com.lannoro.common.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.lannoro.common.Common;
import com.lannoro.common.entity.PhoneInfo;
import com.lannoro.common.entity.UserBean;
import com.lannoro.common.entity.UserInfo;
import com.lannoro.common.entity.VehicleInfoBean;
import com.lannoro.common.net.API;
import com.lannoro.common.net.KSoap2Utility;
import com.lannoro.common.net.NetCallback;
import com.lannoro.common.net.ResultDataParser;
import com.lannoro.common.preferences.SharedPreUnit;
import com.lannoro.common.preferences.UserPreferences;
import com.lannoro.common.thirdparth.alipay.AliPay;
import com.lannoro.common.utils.CompressImage;
import com.lannoro.common.utils.DesUtils;
import com.lannoro.common.utils.LannoroDevice;
import com.lannoro.common.utils.MediaFile;
import com.lannoro.common.utils.StringUtils;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.vis.utils.EagLog;
import com.google.resting.Resting;
import com.google.resting.component.RequestParams;
import com.google.resting.component.impl.json.JSONRequestParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton reached through getInstance; many operations are static and need no instance, while
 * the ones that touch in-memory fields or call saveToken/saveUser are instance methods.
 */
public class MobileUserMgr {
    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static MobileUserMgr mInstance = null;
    private static final String TAG = "TAG.eaxin." + MobileUserMgr.class.getSimpleName();

    /**
     * Snapshot of the stored user taken once in the constructor; saveUser and logout write to
     * preferences, not to this field.
     */
    private UserBean currentUser;

    /**
     * this is cloud api url
     */

    private String token;

    private final String loginUrl = "mblogin";
    private final String registerUrl = "mbreg";
    private final String logoutUrlString = "mblogout";

    private final String registerWithUserUrl = "mbpnum";
    /**
     * Appended to the cloud base URL in getUserStatusTest to form the status endpoint.
     */
    private final String getUserStatusUrlString = "mbuserstatus";

    /**
     * Passed to Resting.post together with the status URL; 443 is the standard HTTPS port.
     */
    private final int port = 443;

    /**
     * Held only in memory with a default of false, so it resets to false whenever a new process
     * creates the singleton.
     */
    private boolean mIsDriver = false;
    /**
     * Written by saveToken together with the token field, so both always hold the same value.
     */
    private String mRongToken;
    private Handler mHandler;

    /**
     * Reads the persisted UserBean so a previously logged-in user is available without a network
     * call.
     */
    private MobileUserMgr() {
        currentUser = UserPreferences.getInstance(App.getContext()).getUserBean();

    }

    /**
     * No locking, so it relies on being first called from a single thread.
     */
    public static MobileUserMgr getInstance() {
        if (mInstance == null) {
            mInstance = new MobileUserMgr();
        }
        return mInstance;
    }

    /**
     * 获得用户token
     *
     * @return token用户的token
     */
    public static String getToken() {
        // Read from preferences on every call instead of a cached field, so a token saved or
        // cleared elsewhere is picked up by the very next request.
        return UserPreferences.getInstance(App.getContext()).getToken();
    }

    /**
     * 查询流量信息
     *
     * @param packagetid
     * @param callback
     */
    public static void queryConsumption(int packagetid, NetCallback callback) {
        API.queryConsumption(packagetid, getToken(), callback);

    }

    /**
     * 根据车牌号查询车辆信息
     *
     * @param vehicleNumber
     * @param callback
     */
    public static void getByVehicleInfo(String vehicleNumber, NetCallback callback) {
        API.getByVehicleInfo(vehicleNumber, getToken(), callback);

    }

    /**
     * 上传违章照片
     *
     * @param filePath
     * @param callback
     */
    public static void uploadFile(String filePath, NetCallback callback) {
        // The detected type decides the path: images are compressed and the compressed file's path
        // is uploaded, OTHER files go up as they are, and any other type leaves file null and ends
        // in the failure callback below.
        String belongFileType = MediaFile.belongFileType(filePath);
        File file = null;
        if (belongFileType.equals("IMAGE")) {
            String fileCompress = CompressImage.compressToBitmap(filePath);
            EagLog.e("Tag", "fileCompress=" + fileCompress);
            file = new File(fileCompress);
        } else if (belongFileType.equals("OTHER")) {
            file = new File(filePath);
        }

        // A missing source or compressed file is reported as -1 before any encoding or network
        // work is done.
        if (file == null || !file.exists()) {
            callback.onFailure(-1, "没有找到文件");
            return;
        }
        // The whole file is base64-encoded into memory and sent inline in the request, not
        // streamed.
        String fileData = StringUtils.base64Code(file);
        String fileName = file.getName();//文件的名称
        String currentCar = UserPreferences.getInstance(App.getContext()).getCurrentCar();
        String token = UserPreferences.getInstance(App.getContext()).getToken();

        // All four values must be non-empty; for example, with no current car saved the request is
        // never sent and the caller gets -1 instead.
        if (!TextUtils.isEmpty(fileData)
                && !TextUtils.isEmpty(fileName)
                && !TextUtils.isEmpty(currentCar)
                && !TextUtils.isEmpty(token)) {
            API.uploadFile(currentCar, fileData, fileName, token, callback);
        } else {
            if (callback != null) {
                callback.onFailure(-1, "位置请求出现异常");
            }
        }
    }

    /**
     * 修改车牌号信息
     *
     * @param vehicleInfoBean
     * @param callback
     */
    public static void updateVehicleInfo(VehicleInfoBean vehicleInfoBean, NetCallback callback) {
        // Bean fields are passed in the exact positional order that API.updateVehicleInfo expects,
        // with the stored token last.
        API.updateVehicleInfo(vehicleInfoBean.getVehicleNumber(),
                vehicleInfoBean.getManufacturer(),//设备制造商
                vehicleInfoBean.getVehicleType(),
                vehicleInfoBean.getVehicleYear(),
                vehicleInfoBean.getVehicleModel(),
                vehicleInfoBean.getDot(),
                getToken(),
                callback);

    }

    /**
     * 注册用户
     *
     * @param phoneNumber     用户电话号码，即用户名
     * @param verificationKey 密码 网站端的
     */
    public void registerMobileUser(
            final String phoneNumber,
            final String verificationKey,
            final NetCallback callback) {
        // Wraps the caller's callback and relays both outcomes unchanged, adding no local state.
        API.saveUserInfo(verificationKey, phoneNumber, new NetCallback() {
            @Override
            public void onSucceed(String params) {
                callback.onSucceed(params);
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                callback.onFailure(error_code, error_msg);

            }
        });
    }

    /**
     * @param error_msg 退出原因
     */
    public void logout(final String error_msg) {
        // Local credentials are blanked before the server is told, so the device counts as logged
        // out even if the network call fails.
        UserInfo userInfo = new UserInfo("", "", "", "");
        SharedPreUnit.getInstance(App.getContext()).saveUserInfo(userInfo);

        // Empty strings replace every field and the last argument is null, so a later getUserBean
        // returns this blank user.
        UserPreferences.getInstance(App.getContext()).saveUserBean(new UserBean("", "", "", "", "", "", null));
        UserPreferences.getInstance(App.getContext()).saveToken("");
        UserPreferences.getInstance(App.getContext()).saveUserPassword("");

        // Both outcomes of the server logout are ignored; the error_msg argument is not used here
        // either.
        API.logout(new NetCallback() {
            @Override
            public void onSucceed(String params) {
            }

            @Override
            public void onFailure(int error_code, String error_msg) {

            }
        });

    }


    /**
     * 发送邮箱验证码
     *
     * @param email
     * @param message
     * @param callback
     */
    public static void sendEmailCode(String email, int message, NetCallback callback) {
        API.sendEmailCode(email, message, callback);
    }

    /**
     * 判断是不是邮箱
     *
     * @param email
     * @param callback
     */
    public static void isEmail(String email, NetCallback callback) {
        API.isEmail(email, callback);
    }

    /**
     * 验证邮箱
     *
     * @param email
     * @param code
     * @param type
     * @param callback
     */
    public static void emailValidate(String email, String code, int type, NetCallback callback) {
        API.emailValidate(email, code, type, callback);
    }

    //修改基本用户信息
    public void updateUserInfo(String phone, String username, String email, NetCallback callback) {
        // Unlike updatePassWord, no token is passed here; authentication is left to
        // API.updateUserInfo.
        API.updateUserInfo(phone, username, email, callback);
    }

    /**
     * 更改账号密码
     *
     * @param oldPassword 老密码
     * @param password    新密码
     * @param callback
     */
    public void updatePassWord(String oldPassword, String password, NetCallback callback) {
        API.updatePassWord(oldPassword, password, getToken(), callback);
    }

    /**
     * 更换头像
     *
     * @param userImagePath
     * @param callback
     */
    public void updateUserImage(final String userImagePath, final NetCallback callback) {
        //上传文件
        File file = new File(userImagePath);
        // The image is read as base64 and sent with its file name and the stored token; no
        // compression step is applied.
        String fileData = StringUtils.base64Code(file);
        String token = UserPreferences.getInstance(App.getContext()).getToken();
        API.updateUserImage(fileData, file.getName(), token, callback);

    }

    /**
     * 查询绑定的车牌号
     *
     * @param callback
     */
    public static void queryVehicleNumbers(NetCallback callback) {
        API.queryVehicleNumbers(callback);
    }

    /**
     * 取消绑定车牌号
     *
     * @param vehicleNumber
     * @param callback
     */
    public static void cancelBind(String vehicleNumber, NetCallback callback) {
        API.cancelBind(vehicleNumber, callback);
    }

    /**
     * 修改手机号
     *
     * @param telePhoneNum
     * @param callback
     */
    public static void preloadRegister(String telePhoneNum, NetCallback callback) {
        API.preloadRegister(telePhoneNum, getToken(), callback);
    }

    public static void getAppInfo(String appId, NetCallback callback) {
        API.getAppInfo(appId, callback);
    }

    public static void getApplyByClass(String type, NetCallback callback) {
        API.getApplyByClass(type, callback);
    }

    /**
     * 获取全部流量包
     *
     * @param callback
     */
    public void queryAllFlowPackage(NetCallback callback) {
        // The stored token is attached so the server can answer for the current account.
        API.queryAllFlowPackage(getToken(), callback);
    }


    /**
     * 更新实际消流量
     *
     * @param transactType 交易类型（0购买，1使用）
     * @param transactFlow 交易流量
     * @param price        交易价格
     * @param orderNo      订单编号(订单编号每一次都不一样，通常不执行此方法。此方法主要提供给用户 跟据id违章时修改数据一般不执行此方法)
     * @param vehicleId    车辆id
     * @param lastFlow     账户剩余流量
     * @param createDate   交易时间
     * @param callback
     */
    public void uploadConsumption(int transactType, int transactFlow, double price, String orderNo, int vehicleId, String lastFlow, String createDate, NetCallback callback) {
        API.uploadConsumption(transactType, transactFlow, price, orderNo, vehicleId, lastFlow, createDate, callback);
    }

    public void getByVehicleInfo(String vehicleType, String vehicleNumber, NetCallback callback) {
        API.getByVehicleInfo(vehicleType, vehicleNumber, callback);
    }


    /**
     * Reads the image URL from the stored user and downloads it on a new thread into the cache
     * directory; the callback is invoked on that background thread, not on the caller's thread.
     */
    public void getUserIcon(NetCallback callback) {
        final UserBean userMe = UserPreferences.getInstance(App.getContext()).getUserBean();
        final String imageUrl = userMe.getUserImg();
        new Thread(new Runnable() {
            @Override
            public void run() {
                URLConnection conn = null;
                InputStream is = null;
                int len = -1;
                FileOutputStream fos = null;

                try {
                    URL url = new URL(imageUrl);
                    conn = url.openConnection();
                    // Both connect and read time out after 10 * 1000 ms, that is 10 seconds.
                    conn.setConnectTimeout(10 * 1000);
                    conn.setReadTimeout(10 * 1000);
                    conn.setDoInput(true);
                    is = conn.getInputStream();
                    // The cache name is built from the user name; cacheFile throws if that name
                    // would land outside the cache folder, and the IOException is reported as a
                    // download failure.
                    fos = new FileOutputStream(cacheFile(userMe.getUserName() + ".jpg"));
                    // Copies in 512-byte chunks until read returns -1 at end of stream, writing
                    // only len bytes so the last partial chunk is not padded.
                    byte[] buffer = new byte[512];
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    callback.onSucceed("");
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onFailure(-1, "头像下载失败");
                } finally {
                    // Each stream is closed in its own try so a failure closing one still lets the
                    // other be closed.
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Resolves both paths canonically and requires the target to start with the cache folder plus
     * a separator; a name like "../x.jpg" resolves above the folder and is rejected, and the
     * trailing separator stops a sibling folder whose name merely begins the same way from
     * matching.
     */
    private static File cacheFile(String name) throws IOException {
        String basePath = new File(Common.PATH_CACHE, "").getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        File target = new File(Common.PATH_CACHE, name);
        if (!target.getCanonicalPath().startsWith(prefix)) {
            throw new IOException("Invalid file name: " + name);
        }
        return target;
    }

    /**
     * 获取用户电话号码的接口
     *
     * @return
     */
    public String getPhoneNumber() {
        // Read from preferences each time, so it reflects the latest saveUser or logout.
        return UserPreferences.getInstance(App.getContext()).getUserBean().getPhone();
    }

    /**
     * 获取用户真实账号的接口
     *
     * @return
     */
    public String getUserName() {
        // Returns the stored real name rather than the login user name.
        return UserPreferences.getInstance(App.getContext()).getUserBean().getRealName();
    }

    /**
     * Static overload that queries the server for a given name, passing the stored token.
     */
    public static void getUserName(String username, NetCallback callback) {
        API.getUserName(username, UserPreferences.getInstance(App.getContext()).getToken(), callback);
    }

    /**
     * User: {@link UserBean}
     */
    public void login(String phone, String code, final NetCallback callback) {
        // On success the server response is not passed on; the caller always receives the string
        // "0", and nothing is stored locally.
        API.login(phone, code, new NetCallback() {
            @Override
            public void onSucceed(String params) {
                int status = 0;

                if (callback != null) {
                    callback.onSucceed(status + "");
                }
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                if (callback != null) {
                    callback.onFailure(error_code, error_msg);
                }
            }
        });
    }


    /**
     * On success the profile is parsed, combined with the stored password into a UserInfo for
     * SharedPreUnit, and saved through saveUser before the caller is told.
     */
    public void getUser(final NetCallback callback) {
        API.getUser(new NetCallback() {
            @Override
            public void onSucceed(String params) {
                //保存用户信息
                EagLog.i("newClient", "onSucceed: params =====获取用户信息====== params = " + params);
                UserBean userBean = ResultDataParser.user(params);
                if (userBean == null) {
                    // A response that does not parse is sent through this wrapper's own onFailure
                    // with -1, which then reaches the caller as a plain failure because -1 is not
                    // the re-login code.
                    onFailure(-1, "网络请求出现异常");
                    return;
                }
                String validateCode =UserPreferences.getInstance(App.getContext()).getUserPassword();
                UserInfo userInfo = new UserInfo("", userBean.getRealName(),validateCode,userBean.getPhone());
                SharedPreUnit.getInstance(App.getContext()).saveUserInfo(userInfo);

                saveUser(userBean);
                if (callback != null) {
                    callback.onSucceed(params);
                }

            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                if (callback != null) {
                    // Only error 8001 starts the re-login path, and only when a callback was
                    // supplied; with a null callback every failure is silently dropped.
                    if (error_code == 8001) {
                        try {
                            // Starts from the device unique ID as encrypted credentials; PHONE,
                            // VISITOR or an empty login mode blank it, so only other modes try an
                            // automatic re-login.
                            String password = LannoroDevice.getUniqueID(App.getContext());
                            String login_mode = UserPreferences.getInstance(App.getContext()).getLoginType();
                            if (!"".equals(login_mode) && login_mode.equals("PHONE")) {
                                password = "";
                            } else if ("".equals(login_mode) || login_mode.equals("VISITOR")) {
                                password = "";
                            }
                            // With no usable credentials a com.lannoro.LOGIN broadcast is sent so
                            // the UI can ask for a login, and the original failure is still passed
                            // on.
                            if ("".equals(password)) {
                                Intent intent = new Intent();
                                intent.setAction("com.lannoro.LOGIN");
                                App.getContext().sendBroadcast(intent);
                                callback.onFailure(error_code, error_msg);
                            } else {
                                // The device ID is decrypted into a JSON object holding username
                                // and password fields.
                                String jmstr = new DesUtils("DES_KEY_PLACEHOLDER").decrypt(password);
                                JSONObject jo = new JSONObject(jmstr);
                                String username = jo.optString("username");
                                String gparamword = jo.optString("password");

                                // Both fields must be non-empty; the user-center login is then
                                // called with them and a configKey of android, and its result goes
                                // straight to the caller's callback.
                                if (!"".equals(username) && !"".equals(gparamword)) {
                                    String url = API.USER_CENTER_URL;
                                    String funName = "loginUcenter";
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("userName", username);
                                    params.put("password", gparamword);
                                    params.put("configKey", "android");

                                    //1、手动回收cookie  清除用户信息在重新登录
                                    KSoap2Utility.getInstance().clearCookie();
                                    API.resultInfo(url, funName, params, callback);
                                } else {
                                    callback.onFailure(error_code, error_msg);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception here, such as a failed decrypt, bad JSON or a null
                            // login type, ends with the original error code and message.
                            e.printStackTrace();
                            callback.onFailure(error_code, error_msg);
                        }
                    } else {
                        callback.onFailure(error_code, error_msg);
                    }
                }
            }
        });
    }

    //空参数方便调用
    public void getUser() {
        // Passes null, which every branch above checks, so the profile is still saved but no one
        // is notified.
        getUser(null);
    }

    public void loginWithValidateCode(String validateCode, String qrcode, String deviceId) {
    }

    public void mobileValidate(String phone, String validateCode, NetCallback callback) {
        API.mobileValidate(phone, validateCode, callback);
    }

    public void validateUserName(Integer id, String userName, NetCallback callback) {
        API.validateUserName(id, userName, callback);
    }

    public void sendMobileCode(int style, String phone, NetCallback callback) {
        API.sendMobileCode(style, phone, callback);

    }

    /**
     * 忘记密码
     *
     * @param type            0 邮箱修改  or  1手机修改
     * @param username        根据type决定用户名是邮箱还是手机号
     * @param validateCode    验证码
     * @param newPasswordProd 新密码
     * @param callback
     */
    public void forgotPassword(int type, String username, String validateCode, String newPasswordProd, NetCallback callback) {
        API.forgotPassword(type, username, validateCode, newPasswordProd, callback);
    }

    /**
     * 保存token，把token保存到本地 UserPreferences 中
     *
     * @param token
     */
    private void saveToken(String token) {
        // Keeps the in-memory fields and the persisted token in step; getToken reads only the
        // persisted copy.
        mRongToken = token;
        this.token = token;
        UserPreferences.getInstance(App.getContext()).saveToken(token);
    }


    /**
     * The token is pulled from the JSON response and saved before the caller hears of success; if
     * parsing fails it is only logged and onSucceed still runs with the raw response.
     */
    public void mobileLogin(String username, String password, final NetCallback callback) {
        API.mobileLogin(username, password, new NetCallback() {
            @Override
            public void onSucceed(String params) {
                try {
                    JSONObject json = new JSONObject(params);
                    String token = json.getString("token");
                    UserPreferences.getInstance(App.getContext()).saveToken(token);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.onSucceed(params);
            }

            @Override
            public void onFailure(int error_code, String error_msg) {//登录失败是失败的回调（例如，密码错误怎么解决）
                callback.onFailure(error_code, error_msg);
            }
        });
    }

    public static void bindDeviceUser(String devid, String devidpswd, String carNumber, NetCallback callback) {
        API.bindDeviceUser(devid, devidpswd, carNumber, callback);
    }

    public static void getCarType(NetCallback callback) {
        // Sends the stored token read at call time.
        API.getCarType(UserPreferences.getInstance(App.getContext()).getToken(), callback);
    }

    public static void getRta(NetCallback callback) {
        API.getRta(UserPreferences.getInstance(App.getContext()).getToken(), callback);
    }

    public static void getBreakregulations(String carorg,
                                           String lsprefix,
                                           String lsnum,
                                           String lstype,
                                           String engineno,
                                           String frameno,
                                           NetCallback callback) {
        EagLog.e("Tag", "carorg:" + carorg + "lsprefix:" + lsprefix + "lsnum:" + lsnum + "lstype:" + lstype + "engineno:" + engineno + "frameno:" + frameno);
        API.getBreakregulations(carorg, lsprefix, lsnum, lstype, engineno, frameno, UserPreferences.getInstance(App.getContext()).getToken(), callback);
    }

    public static void uploadVehicleNumber(String vehicleNumber, String vehicleType, NetCallback callback) {
        API.uploadVehicleNumber(vehicleNumber,
                vehicleType,
                callback);
    }

    /**
     * 保存用户
     *
     * @param user
     */
    public void saveUser(UserBean user) {
        // Writes the same bean to both preference stores, since getUser and the getters here read
        // from UserPreferences while SharedPreUnit keeps its own copy.
        SharedPreUnit.getInstance(App.getContext()).saveUserBean(user);
        UserPreferences.getInstance(App.getContext()).saveUserBean(user);

    }

    public void getUserStatus(String phoneNumber, NetCallback callback) {

    }

    /**
     * 获得一些手机用户的广播状态
     *
     * @param phoneNumbers 注意这里的phoneNumber给出去，返回的phoneNumber不一定是对应的
     * @return
     */
    public List<PhoneInfo> getUserStatusTest(List<String> phoneNumbers) {
        // Runs a blocking HTTP POST on the calling thread, so it must not be called from the main
        // thread.
        List<PhoneInfo> phoneInfoList = new ArrayList<>();

        /*
        获得的结果
         */
        RequestParams params = new JSONRequestParams();//via 应该不用这个，这个是json格式的请求参数
        // List.toString produces a bracketed, comma-separated form such as "[123, 456]", and that
        // text is the single parameter sent.
        params.add("phoneNumbers", phoneNumbers.toString());
        String result = Resting.post("https://cloudservice.example/api/" + getUserStatusUrlString, port, params).getResponseString();
        net.sf.json.JSONObject jsonObject = net.sf.json.JSONObject.fromString(result);
        // Entries are read only when the error code is 0; any other code returns an empty list,
        // and entries keep the server's array order.
        if (jsonObject.getInt(Common.CLOUD_KEY_ERROR_CODE) == 0) {
            JSONArray jsonArray = jsonObject.getJSONArray(Common.CLOUD_KEY_RESULT);
            for (int i = 0; i < jsonArray.length(); i++) {
                net.sf.json.JSONObject tempObject = jsonArray.getJSONObject(i);
                PhoneInfo phoneInfo = new PhoneInfo(
                        tempObject.getString("username"),
                        tempObject.getString("phoneNumber"),
                        tempObject.getString("status")
                );

                phoneInfoList.add(phoneInfo);

            }
        }
        return phoneInfoList;
    }

    /**
     * Only sets the in-memory flag; nothing is written to preferences.
     */
    public void setAsDriver(boolean isDriver) {
        mIsDriver = isDriver;
    }

    public boolean isDriver() {
        return mIsDriver;
    }

    /**
     * 使用访客登录
     */

    public void visitorLogin() {
        SharedPreUnit sharedPreUnit = SharedPreUnit.getInstance(App.getContext());
        String mac_address = sharedPreUnit.getMobileMacAddress();
        // Logs in as a visitor keyed by the stored MAC address; on success the parsed token is
        // saved through saveToken, and a failure leaves the stored token unchanged.
        API.visitorLogin(mac_address, "visitor", new NetCallback() {
            @Override
            public void onSucceed(String params) {
                String token = ResultDataParser.login(params);
                saveToken(token);
            }

            @Override
            public void onFailure(int error_code, String error_msg) {

            }
        });
    }

    /**
     * 创建支付订单
     *
     * @param activity
     * @param payStr   完整订单
     */
    public void createOrder(Activity activity, String payStr, String payType, NetCallback callback) {
        // A new AliPay helper is created for each call, so no payment state carries over between
        // orders.
        new AliPay().createOrder(activity, payStr, payType, callback);
    }

    // 获取订单签名
    public void getOrderSign(String subject, String price, NetCallback callback) {
        new AliPay().getOrderSign(subject, price, callback);
    }

    // 将订单信息上传给服务器
    public void submitOrderInfo(String title, String body, String price, String partner, String total_fee, String type) {
        new AliPay().submitOrderInfo(title, body, price, partner, total_fee, type);
    }

    /**
     * 通过json格式上传通讯录数据
     */
    public void getContactOrLocationJson(String postStr, NetCallback callback) {
        // Sends the posted JSON string unchanged through API.getByJson.
        API.getByJson(postStr, callback);
    }

    public void updateMoney(double price, String orderNo, NetCallback callback) {

    }


}
