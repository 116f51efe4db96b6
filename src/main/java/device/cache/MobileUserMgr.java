/*
 * Manages the signed-in user: each public operation builds a user-center WebServiceRequest, sends
 * it through HttpClient and hands the reply to an ApiCallback as a string, several of them from a
 * new thread. Login replies are parsed in performLogin, which stores the UserBean in UserManager
 * and a LoginAccount in preferences; other replies are relayed, except that a successful logout
 * clears local data. The LoginAccount lives both in the loginAccount field and in preferences, and
 * saveLoginAccount writes both. Logout and deregistration replace the shared instance, and an
 * avatar change chains an upload, an icon update and a local save.
 */
package device.cache;

import android.content.Context;

import com.lannoro.auto.mobile.user.UserBeanV2;
import com.lannoro.auto.mobile.user.UserSPAdapter;
import com.lannoro.bean.UserBean;
import com.lannoro.pi.App;
import com.lannoro.vis.utils.EagLog;
import com.lannoro.vis.utils.JsonOwnUtil;

import account.LoginAccount;
import api.ApiCallback;
import app.config.AppConstants;
import app.config.AppConstants.CacheKey;
import app.config.AppConstants.LoginType;
import app.config.ServerUrls;
import app.device.UcenterApi;
import download.DownloadListener;
import download.FileDownloader;
import http.HttpClient;
import app.util.PreferenceStore;
import app.util.UserManager;
import app.webservice.ResultCallback;
import app.webservice.WebServiceRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 用户管理类，包括帐户管理，登陆信息存储等
 */
public class MobileUserMgr {
    public static final String TAG = "MobileUserMgr";
    /**
     * Returned by getInstance; performLogout and deregister assign a new manager here, so code
     * holding an older reference keeps that object's cached account.
     */
    public static MobileUserMgr instance = new MobileUserMgr();
    public boolean loggedIn = false;
    /**
     * Memory copy of the stored account; while it is null, loadLoginAccount reads preferences
     * again on each call, so an empty store is re-read every time.
     */
    public LoginAccount loginAccount = null;

    /**
     * Application context captured at construction and used for the LoginAccount store and for
     * UserManager.
     */
    public Context context;

    /**
     * A new manager starts with no cached account, so its first loadLoginAccount reads
     * preferences.
     */
    public MobileUserMgr() {
        context = App.Companion.getApplication();
    }

    public static MobileUserMgr getInstance() {
        return instance;
    }

    /**
     * 用户名密码登陆
     */
    public void loginByPassword(String userName, String password, ApiCallback callback) {
        // Built from the typed LoginUcenter request and passed to performLogin on the caller's
        // thread, so the reply is parsed and stored.
        WebServiceRequest request = new UcenterApi.LoginUcenter()
                .setUserName(userName)
                .setPassword(password);
        performLogin(request, callback);
    }

    /**
     * Login path shared by loginByPassword and loginByMobile; unlike sendRequest, it starts no
     * thread, parses the reply and tolerates a null callback.
     */
    public final void performLogin(WebServiceRequest request, ApiCallback callback) {
        EagLog.i("UserMgrLog", "call the login method");
        HttpClient.send(request, new ResultCallback() {

            @Override
            public void onFailure(int code, String message) {
                if (callback != null) {
                    callback.onFailure(code, message);
                }
            }

            @Override
            public void onSucceed(Object result) {
                // The reply must be JSON with password, sessionId and a userBean object; a missing
                // key or unparsable text throws and lands in the catch below.
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(result));
                    String password = jsonObject.getString("password");
                    String sessionId = jsonObject.getString("sessionId");
                    UserBean userBean = JsonOwnUtil.toBeanFromJson(UserBean.class, jsonObject.getJSONObject("userBean").toString());
                    // The session id sits beside userBean in the reply, so it is copied onto the
                    // bean before UserManager keeps it.
                    userBean.setUcSessionId(sessionId);
                    EagLog.e("MobileUserMgr", "UserMgr 登陆后-" + userBean.getUid());
                    UserManager.getInstance(context).setUserBean(userBean);
                    // Goes through getInstance(), so after a logout swap it updates the current
                    // manager rather than this one; an existing account is reused so that its
                    // other fields survive.
                    LoginAccount account = MobileUserMgr.getInstance().loadLoginAccount();
                    if (account == null) {
                        account = new LoginAccount();
                    }
                    account.setUid(userBean.getUid());
                    account.setUserName(userBean.getUserName());
                    // The stored password comes from the reply, not from the argument given to
                    // loginByPassword.
                    account.setPassword(password);
                    account.setLoginType(LoginType.Lannoro.toString());
                    MobileUserMgr.getInstance().saveLoginAccount(account);
                    // Called only after UserManager and the saved account are updated, so the
                    // caller can read both.
                    if (callback != null) {
                        callback.onSucceed(result.toString());
                    }
                } catch (Exception e) {
                    // For example, a reply without sessionId makes getString throw, and the caller
                    // gets onFailure(-1, message); an exception thrown by the caller's own
                    // onSucceed is also caught here and turns into onFailure.
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFailure(-1, e.getMessage());
                    }
                }

            }
        });
    }

    /**
     * Sends the loginUcenter operation through sendRequest, so the reply is only relayed: no
     * UserBean or LoginAccount is stored, and the callback must not be null.
     */
    public void loginWithUserName(String userName, String password, ApiCallback callback) {

        // Every anonymous request in this class has this shape: getWsdlUrl returns the operation
        // name, getMethodName returns ServerUrls.userCenterUrl, and getParams builds a new map on
        // each call.
        WebServiceRequest request = new WebServiceRequest() {

            @Override
            public String getWsdlUrl() {
                return "loginUcenter";
            }

            @Override
            public String getMethodName() {
                return ServerUrls.userCenterUrl;
            }

            @Override
            public Map<String, Object> getParams() {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("userName", userName);
                params.put("password", password);
                return params;
            }
        };
        sendRequest(request, callback);

    }

    /**
     * Fire-and-forget logout: with no callback the caller learns nothing, though LogoutCallback
     * still clears local data on success.
     */
    public void logout() {
        logoutAsync(null);
    }

    /**
     * 异步登出
     */
    public void logoutAsync(ApiCallback callback) {
        new Thread(() -> {
            performLogout(callback);
        }).start();
    }

    /**
     * The instance swap happens once send returns, whatever the reply; because a new manager
     * reloads the account from preferences, a failed logout leaves the old account visible again.
     */
    private void performLogout(ApiCallback callback) {
        // 清除用户信息
        WebServiceRequest request = new UcenterApi.LogoutUcenter();
        HttpClient.send(request, new LogoutCallback(this, callback));
        instance = new MobileUserMgr();
    }

    /**
     * 绑定电话
     */
    private void bindMobile(String token, Integer countryCode, String tel, ApiCallback callback) {
        UcenterApi.MobileLoginValidate request = new UcenterApi.MobileLoginValidate();
        request.setToken(token)
                .setCountryCode(countryCode)
                .setTel(tel);
        HttpClient.send(request, new BindMobileCallback(this, callback));
    }

    public void bindMobileAsync(String token, Integer countryCode, String tel, ApiCallback callback) {
        // Runs bindMobile on a new thread and returns at once.
        new Thread(() -> {
            bindMobile(token, countryCode, tel, callback);

        }).start();
    }

    /**
     * Private and reached through deregisterAsync; it swaps the instance like performLogout does,
     * but DeregisterCallback clears no stored account or user info.
     */
    private void deregister(ApiCallback callback) {
        // 注销用户信息
        WebServiceRequest request = new UcenterApi.DeleteUcenter();
        HttpClient.send(request, new DeregisterCallback(this, callback));
        instance = new MobileUserMgr();
    }

    /**
     * 手机验证
     *
     * @param type     验证类型
     * @param tel      手机号
     * @param code     用户输入的验证值
     * @param callback 回调
     */
    public void validateMobile(final Integer type, final String tel, final String code, ApiCallback callback) {
        // The type is an Integer and goes into the map as given, null included.
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getWsdlUrl() {
                return "mobileValidate";
            }

            @Override
            public String getMethodName() {
                return ServerUrls.userCenterUrl;
            }

            @Override
            public Map<String, Object> getParams() {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("type", type);
                params.put("tel", tel);
                params.put("code", code);
                return params;
            }
        };
        sendRequest(request, callback);
    }

    /**
     * 注册
     */
    public void register(final String phone, final String password, final int countryCode,
                         final String email,
                         ApiCallback callback) {
        // countryCode is boxed to an Integer; email and phone are sent as given, null included.
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getWsdlUrl() {
                return "registerUcenter";
            }

            @Override
            public String getMethodName() {
                return ServerUrls.userCenterUrl;
            }

            @Override
            public Map<String, Object> getParams() {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("email", email);
                params.put("countryCode", countryCode);
                params.put("password", password);
                params.put("phone", phone);
                return params;
            }
        };
        sendRequest(request, callback);
    }

    /**
     * 找回密码
     */
    public void forgotPassword(final Integer mode, final String verify, final String newPassword, ApiCallback callback) {
        // The new password goes out under the key newpw, alongside mode and verify as given.
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getWsdlUrl() {
                return "forgotPassword";
            }

            @Override
            public String getMethodName() {
                return ServerUrls.userCenterUrl;
            }

            @Override
            public Map<String, Object> getParams() {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("mode", mode);
                params.put("verify", verify);
                params.put("newpw", newPassword);
                return params;
            }
        };
        sendRequest(request, callback);
    }

    /**
     * 更新密码
     */
    public void updatePassword(final String oldPassword, final String newPassword, final ApiCallback callback) {
        // Only the server is changed; the password kept in the saved LoginAccount stays as it was
        // until the next login stores the one from its reply.
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getWsdlUrl() {
                return "updatePassword";
            }

            @Override
            public String getMethodName() {
                return ServerUrls.userCenterUrl;
            }

            @Override
            public Map<String, Object> getParams() {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("oldpw", oldPassword);
                params.put("newpw", newPassword);
                return params;
            }
        };
        sendRequest(request, callback);
    }

    /**
     * 更新用户信息
     */
    public void updateUserInfo(final String nickname, final int countryCode, final String phone, final String email, ApiCallback callback) {
        // Keys are sent exactly as written; neither the stored UserBean nor the saved account is
        // updated by this call.
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getWsdlUrl() {
                return "updateUserInfo";
            }

            @Override
            public String getMethodName() {
                return ServerUrls.userCenterUrl;
            }

            @Override
            public Map<String, Object> getParams() {
                Map<String, Object> param = new HashMap<String, Object>();
                param.put("niekname", nickname);
                param.put("countryCode", countryCode);
                param.put("phone", phone);
                param.put("email", email);
                return param;
            }

        };
        sendRequest(request, callback);
    }

    /**
     * Private and reached through fetchUserInfoAsync; it sends SelectInvitationRecords and relays
     * the reply through FetchUserInfoCallback.
     */
    private void fetchUserInfo(ApiCallback callback) {

        UcenterApi.SelectInvitationRecords request = new UcenterApi.SelectInvitationRecords();
        HttpClient.send(request, new FetchUserInfoCallback(this, callback));

    }


    public void fetchUserInfoAsync(ApiCallback callback) {
        new Thread(() -> {
            fetchUserInfo(callback);
        }).start();
    }

    /**
     * 验证用户名是否合法
     *
     * @param type     验证类型
     * @param userName 要验证的用户名
     * @param callback 回调
     */
    public void validateUserName(final int type, final String userName, ApiCallback callback) {
        // Both inputs go out as given, and the reply is relayed as a string through sendRequest.
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getWsdlUrl() {
                return "validateUserName";
            }

            @Override
            public String getMethodName() {
                return ServerUrls.userCenterUrl;
            }

            @Override
            public Map<String, Object> getParams() {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("type", type);
                params.put("userName", userName);
                return params;
            }
        };
        sendRequest(request, callback);
    }

    public void queryAccountAsync(String openid, ApiCallback callback) {
        new Thread(() -> {
            queryAccount(openid, callback);
        }).start();
    }

    /**
     * Private and reached through queryAccountAsync; the openid is the only value set on
     * WxValidate.
     */
    private void queryAccount(String openid, ApiCallback callback) {
        UcenterApi.WxValidate request = new UcenterApi.WxValidate();
        request.setOpenid(openid);
        HttpClient.send(request, new QueryAccountCallback(this, callback));

    }

    /**
     * 判断邮箱是否已经被注册
     */
    public void checkEmail(final String Email, ApiCallback callback) {
        // The parameter named Email is sent under the lowercase key email.
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getWsdlUrl() {
                return "isEmail";
            }

            @Override
            public String getMethodName() {
                return ServerUrls.userCenterUrl;
            }

            @Override
            public Map<String, Object> getParams() {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("email", Email);
                return params;
            }
        };
        sendRequest(request, callback);
    }

    /**
     * 发送邮箱验证码
     */
    public void sendEmailCode(final int type, final String email, final int isValidateEmail, ApiCallback callback) {
        // isValidateEmail is an int flag sent unchanged, next to type and email.
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getWsdlUrl() {
                return "sendEmailCode";
            }

            @Override
            public String getMethodName() {
                return ServerUrls.userCenterUrl;
            }

            @Override
            public Map<String, Object> getParams() {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("type", type);
                params.put("email", email);
                params.put("isValidateEmail", isValidateEmail);
                return params;
            }
        };
        sendRequest(request, callback);
    }

    public void validateEmail(final Integer type, final String email, final String code,
                              final int isValidateEmail, ApiCallback callback) {
        // Sends the user's code with the same type, email and isValidateEmail fields that
        // sendEmailCode uses.
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getWsdlUrl() {
                return "emailValidate";
            }

            @Override
            public String getMethodName() {
                return ServerUrls.userCenterUrl;
            }

            @Override
            public Map<String, Object> getParams() {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("type", type);
                params.put("email", email);
                params.put("code", code);
                params.put("isValidateEmail", isValidateEmail);
                return params;
            }
        };
        sendRequest(request, callback);
    }

    /**
     * 发送短信验证码
     */
    public void sendSmsCode(final int type, final int countryCode, final String tel, ApiCallback callback) {
        // The key tel carries the number, and countryCode is boxed to an Integer.
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getWsdlUrl() {
                return "sendCode";
            }

            @Override
            public String getMethodName() {
                return ServerUrls.userCenterUrl;
            }

            @Override
            public Map<String, Object> getParams() {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("type", type);
                params.put("countryCode", countryCode);
                params.put("tel", tel);
                return params;
            }
        };
        sendRequest(request, callback);
    }

    public void loginByMobile(final int countryCode, final String tel, final String code, ApiCallback callback) {
        // Routed through performLogin rather than sendRequest, so a successful mobile login stores
        // the UserBean and LoginAccount; it runs on the caller's thread.
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getWsdlUrl() {
                return "mobileLoginNew";
            }

            @Override
            public String getMethodName() {
                return ServerUrls.userCenterUrl;
            }

            @Override
            public Map<String, Object> getParams() {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("countryCode", countryCode);
                params.put("tel", tel);
                params.put("code", code);
                return params;
            }
        };
        performLogin(request, callback);
    }

    /**
     * 支付宝登录验证
     */
    public void validateAlipayLogin(final String authCode, ApiCallback callback) {
        // Only relays the server's reply; no login state is stored here for this kind of login.
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getWsdlUrl() {
                return "alipayLoginValidate";
            }

            @Override
            public String getMethodName() {
                return ServerUrls.userCenterUrl;
            }

            @Override
            public Map<String, Object> getParams() {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("authCode", authCode);
                return params;
            }
        };
        sendRequest(request, callback);
    }

    public void validateAlipay(final String openid, ApiCallback callback) {
        // Relays the reply for an openid check through sendRequest; it takes an openid like
        // queryAccount does, but on a different operation.
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getWsdlUrl() {
                return "alipayValidate";
            }

            @Override
            public String getMethodName() {
                return ServerUrls.userCenterUrl;
            }

            @Override
            public Map<String, Object> getParams() {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("openid", openid);
                return params;
            }
        };
        sendRequest(request, callback);
    }

    // 发送Request
    public void sendRequest(final WebServiceRequest request, final ApiCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpClient.send(request, new ResultCallback() {

                    @Override
                    public void onFailure(int code, String message) {
                        callback.onFailure(code, message);
                    }

                    @Override
                    public void onSucceed(Object result) {
                        callback.onSucceed(result.toString());
                    }
                });
            }
        }).start();
    }

    public void saveLoginAccount(LoginAccount account) {
        // Memory is set before storage so that later loadLoginAccount calls on this instance see
        // the change at once; null removes the stored entry too.
        this.loginAccount = account;
        PreferenceStore store = new PreferenceStore(context, AppConstants.CacheKey.LoginAccount);
        if (account != null) {
            store.putSerializable(CacheKey.CacheObjectType.AccountObject.toString(), account);
        } else {
            store.remove(CacheKey.CacheObjectType.AccountObject.toString());
        }

    }

    public void saveCountryCode(String countryCode) {

        // Kept in the SysConfig group, apart from the LoginAccount group, so clearing the account
        // leaves the country code in place.
        PreferenceStore store = new PreferenceStore(App.Companion.getApplication(), AppConstants.CacheKey.SysConfig);
        if (countryCode != null) {
            store.putSerializable(CacheKey.CacheObjectType.CountryCode.toString(), countryCode);
        } else {
            store.remove(CacheKey.CacheObjectType.CountryCode.toString());
        }
    }

    public LoginAccount loadLoginAccount() {
        // Preferences are read only while the cached field is null; the stored object is cast to
        // LoginAccount.
        if (loginAccount == null) {
            PreferenceStore store = new PreferenceStore(context, AppConstants.CacheKey.LoginAccount);
            loginAccount = (LoginAccount) store
                    .getSerializable(CacheKey.CacheObjectType.AccountObject.toString());
        }
        return loginAccount;
    }

    public void getAlipaySign(ApiCallback callback) {
        // Sends no parameters, only the operation name.
        WebServiceRequest request = new WebServiceRequest() {
            @Override
            public String getWsdlUrl() {
                return "getAlipaySign";
            }

            @Override
            public String getMethodName() {
                return ServerUrls.userCenterUrl;
            }

            @Override
            public Map<String, Object> getParams() {
                Map<String, Object> params = new HashMap<String, Object>();
                return params;
            }
        };
        sendRequest(request, callback);

    }

    public String loadCountryCode() {
        // Read from the SysConfig group on every call, with no memory copy, unlike
        // loadLoginAccount.
        PreferenceStore store = new PreferenceStore(App.Companion.getApplication(), AppConstants.CacheKey.SysConfig);
        String countryCode = (String) store.getSerializable(CacheKey.CacheObjectType.CountryCode.toString());
        return countryCode;
    }

    public void uploadAvatarAsync(File file, DownloadListener listener) {
        // Returns at once; progress, errors and the final URL reach the listener through the
        // callback chain.
        new Thread(() -> {
            uploadAvatar(file, listener);
        }).start();
    }

    private void uploadAvatar(File file, DownloadListener listener) {
        // Relies on a stored user, since its uid names the uploaded file.
        UserBeanV2 userInfo = UserSPAdapter.getUserInfo();
        FileDownloader fileDownloader = new FileDownloader(context, "sample-img");
        // The extension is the text after the last dot: me.photo.jpg gives jpg, while a name with
        // no dot, such as avatar, yields the whole name.
        String[] strList = file.getName().split("\\.");
        // 这个就是后缀
        String extension = strList[strList.length - 1];
        // The bucket and key must match what AvatarUploadCallback rebuilds for the public URL
        // after the upload.
        fileDownloader.upload("userimg/" + userInfo.getUid() + "." + extension, file.getAbsolutePath(),
                new AvatarUploadCallback(this, listener, userInfo, extension));
    }

    public UserBean loadUserBean() {
        // Reads the UserBean from UserManager, which performLogin fills on login.
        return UserManager.getInstance(context).getUserBean();
    }

    public void deregisterAsync(ApiCallback callback) {
        // Runs deregister on a new thread; the caller hears back through DeregisterCallback.
        new Thread(() -> {
            deregister(callback);
        }).start();
    }

}
