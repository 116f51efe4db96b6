/*
 * Runs the sign-in screen. It supports password, QQ and WeChat sign-in, plus links to register,
 * reset the password or use faster login. A password login goes through the shared UserMgr. A QQ
 * login chains Tencent login, a profile fetch, a server save and a binding check, each started
 * from the previous step's success callback. Both paths end in loadConfig, which refreshes the
 * user from the server, may re-handshake with the saved device, posts "UserLogin" and closes the
 * screen. The progress dialog is created in initViews and shared by every path, and the EventBus
 * subscription lives from onCreate to onDestroy.
 */
package com.lannoro.pi.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.tencent.connect.UserInfo;

import com.lannoro.environment.Global;
import com.lannoro.foundation.entity.AccountEntity;
import com.lannoro.foundation.entity.UserBean;
import com.lannoro.foundation.manager.UserMgr;
import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.pi.user.R;
import com.lannoro.pi.user.bean.QQLoginInfoBean;
import com.lannoro.pi.user.bean.QQUserInfoBean;
import com.lannoro.pi.user.bean.QQbean;
import com.lannoro.pi.user.ui.view.ProgressHUD;
import com.lannoro.vis.utils.JsonOwnUtil;
import com.lannoro.tools.base.Pi;
import com.lannoro.tools.base.PiBaseActivity;
import com.lannoro.auto.assistant.CommunicationMessage;
import com.lannoro.auto.assistant.box.DataSendReceive;
import com.lannoro.tools.networkinterface.RequestUser;
import com.lannoro.tools.settingprovider.CommonSettingProvider;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.utils.EagLog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 登录页面
 */
public class LoginActivity extends PiBaseActivity implements View.OnClickListener {

    /**
     * Log tag used by loadConfig's refresh messages.
     */
    private final String MyTag = "LoginActivityTag";
    private UserMgr mMobileUserMgr = UserMgr.getInstance();
    private EditText mPasswordEdit;
    private EditText mPhoneNumberEdit;
    private ImageView pwdShowTV;

    private ProgressHUD mProgressHUD;
    private boolean flag = true;
    /**
     * Tracks which input type the password field has; it starts hidden and only the iv_pwd_show
     * click flips it.
     */
    private boolean mPasswordVisible = false;

    /**
     * Fetches the authorized profile for an openid. It stores a QQ-typed account whose name is the
     * nickname and whose password field holds the openid. It then marks the user logged in with
     * the nickname as both real and user name and the head image URL as avatar, broadcasts
     * "UserLogin", persists the login status and continues into loadConfig. A failure only logs
     * the code and message.
     */
    private void getAuthorizeUserInfo(String openid) {
        RequestUser.getAuthorizeUserInfo(openid, new NetCallback() {
            @Override
            public void onSucceed(String obj) {
                QQLoginInfoBean qqLoginInfoBean=(JsonOwnUtil.toBeanFromJson(QQLoginInfoBean.class,obj));
                AccountEntity accountEntity = new AccountEntity();
                accountEntity.setName(qqLoginInfoBean.getAuthorizeUserInfo().getNickname());
                accountEntity.setPassword(qqLoginInfoBean.getAuthorizeUserInfo().getOpenid());
                accountEntity.setType(Global.Account.QQ.toString());
                UserMgr.getInstance().setAccount(accountEntity);
                UserMgr.getInstance().setLogined(true);
                UserBean userBean = new UserBean();
                userBean.setRealName(qqLoginInfoBean.getAuthorizeUserInfo().getNickname());
                userBean.setUserName(qqLoginInfoBean.getAuthorizeUserInfo().getNickname());
                userBean.setUserImg(qqLoginInfoBean.getAuthorizeUserInfo().getHeadimgurl());
                UserMgr.getInstance().setCurrentUser(userBean);
                EventBus.getDefault().post("UserLogin");
                CommonSettingProvider.MainSet.setLoginStatus(LoginActivity.this, true);
                loadConfig();
            }

            @Override
            public void onFailure(int code, String msg) {
                EagLog.i("qq登录id查出来的东西2", code+msg);
            }
        });
    }

    /**
     * 用户协议隐私协议的字体着色
     */
    private void initContractDialog() {
        // Both spans open WebActivity with a title and a URL made of the "lannoro.server" system
        // property (or a default base) plus a fixed path.
        String privacyAgreement = getString(R.string.agreement_privacy);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(privacyAgreement);
        //用户协议与隐私
        ClickableSpan contractSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                intent.putExtra("title", getString(R.string.service_agreement));
                intent.putExtra("url", System.getProperty("lannoro.server", "http://www.vendor.example/") + "agreement/space/3.0/service/");
                LoginActivity.this.startActivity(intent);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                intent.putExtra("title", getString(R.string.privacy_privacy));
                intent.putExtra("url", System.getProperty("lannoro.server", "http://www.vendor.example/") + "agreement/space/3.0/privacy/");
                LoginActivity.this.startActivity(intent);
            }
        };

        // Span offsets are hard-coded character positions in R.string.agreement_privacy, so they
        // must change with that text. Ends are exclusive, so Chinese 6–14 covers 8 characters and
        // 15–21 covers 6. If the string is shorter than an end offset, setSpan throws
        // IndexOutOfBoundsException.
        if ("zh".equals(Locale.getDefault().getLanguage())) {
            spannableStringBuilder.setSpan(contractSpan, 6, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 6, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(privacySpan, 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableStringBuilder.setSpan(contractSpan, 17, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 17, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(privacySpan, 39, 54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 39, 54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Binds the views and sends all listed clicks to onClick. It also prepares the shared progress
     * dialog. The null guard keeps a repeated call from replacing a dialog that may be showing.
     * showProgressBar relies on this having run from onCreate.
     */
    private void initViews() {
        mPhoneNumberEdit = findViewById(R.id.et_login_account);
        mPasswordEdit = findViewById(R.id.et_login_password);
        pwdShowTV = findViewById(R.id.iv_pwd_show);

        mPasswordEdit.setOnClickListener(this);
        pwdShowTV.setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.iv_login_close).setOnClickListener(this);
        findViewById(R.id.tv_forget_password).setOnClickListener(this);
        findViewById(R.id.ll_faster_login).setOnClickListener(this);
        findViewById(R.id.ll_wx_login).setOnClickListener(this);
        findViewById(R.id.ll_qq_login).setOnClickListener(this);
        if (mProgressHUD == null) {
            mProgressHUD = ProgressHUD.newInstance(LoginActivity.this, getString(R.string.loading), false, null);
        }
        mProgressHUD.setMessage(getString(R.string.logining));

        // Every edit to the phone number sets flag back to true; the before and after hooks do
        // nothing.
        mPhoneNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                flag = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Last server step of the QQ chain. If the stored account has a non-empty mobile password,
     * qqValidate checks the openid against it. On success the account is rewritten as QQ type
     * named by the nickname, login state is saved, loadConfig runs and the screen finishes.
     * Without a mobile password the user is sent to MobileLoginActivity.
     */
    private void isBindUser(String openid, QQUserInfoBean qqUserInfoBean) {
        RequestUser.isBindUser(openid, new NetCallback() {
            @Override
            public void onSucceed(String obj) {
                EagLog.i("qq登录13", obj);
                AccountEntity account = UserMgr.getInstance().getAccount();
                // Both the null account and the empty mobile password fall to the hand-off branch
                // below.
                if (account != null && !TextUtils.isEmpty(account.getMobilePassword())) {
                    RequestUser.qqValidate(openid, account.getMobilePassword(), new NetCallback() {
                        @Override
                        public void onSucceed(String obj) {
                            account.setName(qqUserInfoBean.getNickname());
                            account.setMobilePassword(account.getMobilePassword());
                            account.setType(Global.Account.QQ.toString());
                            UserMgr.getInstance().setAccount(account);
                            UserMgr.getInstance().setLogined(true);
                            CommonSettingProvider.MainSet.setLoginStatus(LoginActivity.this, true);
                            loadConfig();
                            finish();
                        }

                        @Override
                        public void onFailure(int code, String msg) {

                        }
                    });
                } else {
                    Intent intent = new Intent(LoginActivity.this, MobileLoginActivity.class);
                    // MobileLoginActivity receives the openid with a fixed suffix under the
                    // "openid" key; the same string is built in onFailure and must stay identical.
                    intent.putExtra("openid", openid + "@qq#qq%QQ");
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                EagLog.i("qq登录12", code+msg);
                // Only failure code 8071 leads to the mobile-login hand-off; any other code just
                // logs and leaves this screen open.
                if(code==8071){
                    Intent intent = new Intent(LoginActivity.this, MobileLoginActivity.class);
                    intent.putExtra("openid", openid + "@qq#qq%QQ");
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Succeeds only after the server refresh. The screen finishes only on that success path, and
     * the progress dialog is dismissed there or when the refresh fails.
     */
    private void loadConfig() {
        // On success, a null current user returns early, which skips the event, the dialog
        // dismissal and finish. The handshake also needs a connected device; without one the
        // method still posts, dismisses and finishes.
        EagLog.i(MyTag, "更新用户信息");
        Pi.refreshUser(new NetCallback() {
            @Override
            public void onSucceed(String obj) {
                EagLog.i(MyTag, "更新用户信息成功" + obj);
                try {
                    // The client connection is dropped first; the handshake below is only tried
                    // when the client then reports not connected and the saved device has a
                    // non-empty IP address.
                    ClientUtils.getInstance().disConnect();
                    // Any exception in this block, such as a null saved device, is caught and
                    // printed. That also skips the event, the dismissal and finish, leaving the
                    // dialog up.
                    if (!ClientUtils.getInstance().isConnected() && !"".equals(CommunicationMessage.getInstance().getSavedEagvis().getIpAddress())) {
                        UserBean user = UserMgr.getInstance().getCurrentUser();

                        if (user == null) {
                            return;
                        }
                        if (CommunicationMessage.getInstance().getConnectedEagvis() != null) {
                            // The foundation UserBean is copied field by field into the
                            // common-entity UserBean that the handshake takes.
                            DataSendReceive.getInstance().handshake(CommunicationMessage.getInstance()
                                    .getConnectedEagvis().getIpAddress(), new com.lannoro.common.entity.UserBean(user.getEmail(), user.getMoney(), user.getPhone(), user.getUserImg(), user.getUserName(), user.getRealName(), user.getMacs()), false, null);
                        }
                    }
                    // "UserLogin" is posted before the dialog is dismissed and the screen
                    // finishes.
                    EventBus.getDefault().post("UserLogin");
                    stopProgressBar();
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(int code, String msg) {
                EagLog.i(MyTag, "更新用户信息失败" + code + msg);
                // A refresh failure shows the generic login failure and dismisses the dialog but
                // keeps the screen open for another attempt.
                showToast(getString(R.string.login_failed));
                stopProgressBar();
            }
        });
    }

    /**
     * First server step after the QQ profile arrives. It sends the openid, nickname, gender,
     * province, city, a fixed country, the larger QQ avatar URL, two empty fields and the access
     * token twice. Success continues to isBindUser; a failure only logs, ending the chain.
     */
    private void userInfoSave(String openid, QQUserInfoBean qqUserInfoBean, QQbean qQbean) {
        RequestUser.userInfoSave(openid, qqUserInfoBean.getNickname(), qqUserInfoBean.getGender(), qqUserInfoBean.getProvince(), qqUserInfoBean.getCity(), "中国", qqUserInfoBean.getFigureurl_qq_2(), "", "", qQbean.getAccess_token(), qQbean.getAccess_token(), new NetCallback() {
            @Override
            public void onSucceed(String obj) {
                EagLog.i("qq登录id查出来的东西5", "" + obj);
                isBindUser(openid, qqUserInfoBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                EagLog.i("qq登录id查出来的东西7", code+msg);
            }
        });
    }

    /**
     * Returns true only when an active network exists and reports connected. A null NetworkInfo
     * gives false, and so does any exception, because result keeps its initial false.
     */
    private boolean validInternet(Context mContext) {
        boolean result = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);//获取网络服务
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            result = info != null && info.isConnected();
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Delivered on the main thread for every String posted on the default bus, including this
     * screen's own "UserLogin" posts, which the switch ignores. Only the exact text
     * "LoginActivityFinsh" closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusString(String name) {
        switch (name) {
            case "LoginActivityFinsh":
                finish();
                break;
        }
    }


    /**
     * Opens the given screen without finishing this one, so returning comes back here.
     */
    protected void loadNext(Class<?> aClass) {
        startActivity(new Intent(LoginActivity.this, aClass));
    }

    /**
     * Checks run in order: connectivity, then password, then username. So with both fields empty
     * only the password message appears, and the dialog is shown only once all checks pass.
     */
    public void login() {
        try {
            if (!validInternet(getApplication())) {
                showToast(getString(R.string.examine_connect));
                return;
            }

            final String password = mPasswordEdit.getText().toString();
            final String username = mPhoneNumberEdit.getText().toString();
            if(TextUtils.isEmpty(password)){
                Pi.showToast(getString(R.string.password_msg));
                return;
            }
            if (TextUtils.isEmpty(username)) {
                showToast(getString(R.string.account_msg));
                return;
            }
            showProgressBar();
            // On success an existing account is reused, or a new one created, then stamped with
            // the typed name, password and Lannoro type. loadConfig is scheduled through
            // sendRefreshMessage rather than called directly. The logged-in flag, the "UserLogin"
            // event and the stored status are set right after scheduling it.
            mMobileUserMgr.login(username, password, new NetCallback() {
                @Override
                public void onSucceed(String obj) {
                    AccountEntity account = UserMgr.getInstance().getAccount();
                    if (account == null) {
                        account = new AccountEntity();
                    }
                    account.setName(username);
                    account.setPassword(password);
                    account.setType(Global.Account.Lannoro.toString());
                    UserMgr.getInstance().setAccount(account);
                    LoginActivity.this.sendRefreshMessage(new RefreshUi() {
                        @Override
                        public void refresh() {
                            loadConfig();
                        }
                    });
                    UserMgr.getInstance().setLogined(true);
                    EventBus.getDefault().post("UserLogin");
                    CommonSettingProvider.MainSet.setLoginStatus(LoginActivity.this, true);

                }

                @Override
                public void onFailure(int code, String msg) {

                    // Failure code 8002 shows the password-error message, 8004 the missing-account
                    // message, and any other code the generic failure. Every failure then stores a
                    // logged-out status and dismisses the dialog.
                    if (code == 8002) {
                        showToast(getString(R.string.password_error));
                    } else if (code == 8004) {
                        showToast(getString(R.string.account_not_exist));
                    } else {
                        showToast(getString(R.string.login_failed));
                    }
                    CommonSettingProvider.MainSet.setLoginStatus(LoginActivity.this, false);
                    stopProgressBar();
                }
            });

        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信
     */
    public static IWXAPI api;
    /**
     * QQ
     */
    Tencent mTencent;
    /**
     * Rebuilt on each QQ button click; null until the first one, and onActivityResult always
     * forwards to the latest instance.
     */
    IUiListener loginListener;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the activity result to the Tencent SDK, which delivers it to loginListener's
        // callbacks.
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
    }

    @Override
    public void onBackPressed() {

        // Back sends the user to the home screen instead of calling super, so this screen is not
        // finished and stays in its task.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(i);
    }

    @Override
    public void onClick(View v) {
        // Cases that return leave the screen open. Faster login and close break out of the switch,
        // so both reach finish below.
        Class target;
        switch (v.getId()) {
            // 登录
            case R.id.btn_login:
                login();
                return;
            case R.id.ll_faster_login:
                Intent intent = new Intent(LoginActivity.this, MobileLoginActivity.class);
                intent.putExtra("faster", "faster");
                startActivity(intent);
                break;
            // Swaps between visible and masked password input types and switches the eye icon to
            // match.
            case R.id.iv_pwd_show:
                if (!mPasswordVisible) {
                    mPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mPasswordVisible = true;
                    pwdShowTV.setImageResource(R.mipmap.login_pwd_no_show);
                } else {
                    mPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mPasswordVisible = false;
                    pwdShowTV.setImageResource(R.mipmap.login_pwd_show);
                }
                // Puts the cursor back after the last character once the input type has been
                // replaced.
                mPasswordEdit.setSelection(mPasswordEdit.getText().length());
                return;


            case R.id.ll_wx_login:
                // Builds a WeChat auth request with the user-info scope and a fixed state string
                // and sends it through the static api created in onCreate.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_lannoro_app";
                api.sendReq(req);
                return;
            case R.id.ll_qq_login:
                // Each QQ click creates a fresh Tencent instance and listener. Errors, cancels and
                // warnings at both levels are ignored, and no progress dialog is shown for this
                // path.
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", LoginActivity.this);
                loginListener = new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        EagLog.i("qq登录1", "onComplete");
                        // The login result JSON supplies the token, its expiry and the openid.
                        // They are set on mTencent so the token that UserInfo uses carries them.
                        final QQbean qQbean = JsonOwnUtil.toBeanFromJson(QQbean.class, o.toString());
                        mTencent.setAccessToken(qQbean.getAccess_token(), "" + qQbean.getExpires_in());
                        mTencent.setOpenId(qQbean.getOpenid());
                        EagLog.i("qq登录2", "" + mTencent.getQQToken().getOpenId());
                        UserInfo mQQAuth = new UserInfo(LoginActivity.this, mTencent.getQQToken());
                        mQQAuth.getUserInfo(new IUiListener() {
                            @Override
                            public void onComplete(Object userInfor) {
                                QQUserInfoBean qqUserInfoBean = JsonOwnUtil.toBeanFromJson(QQUserInfoBean.class, userInfor.toString());
                                EagLog.i("qq登录3", "" + userInfor.toString());
                                // The QQ-level openid and token from the login result, not the
                                // profile, go on to the server save.
                                userInfoSave(qQbean.getOpenid(), qqUserInfoBean, qQbean);
                            }

                            @Override
                            public void onError(UiError e) {

                            }

                            @Override
                            public void onCancel() {

                            }

                            public void onWarning(int i) {

                            }
                        });
                    }

                    @Override
                    public void onError(UiError e) {

                    }

                    @Override
                    public void onCancel() {

                    }

                    public void onWarning(int i) {

                    }
                };
                mTencent.login(LoginActivity.this, "all", loginListener);
                return;
            // 忘记密码
            case R.id.tv_forget_password:
                target = ResetPasswordInputAccount.class;
                loadNext(target);
                return;
            case R.id.tv_register:
                target = RegisterActivity.class;
                loadNext(target);
                return;
            case R.id.iv_login_close:
                // Result code 400 is set before falling through to finish.
                setResult(400);
                break;
            default:
                return;
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initViews();
        // The WeChat api is static and is replaced and registered again on every onCreate.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Registers this screen with Pi under the "loginActivity" key.
        Pi.addDestroyActivity(this, "loginActivity");
        // Paired with the unregister in onDestroy; events posted while the screen is alive reach
        // eventBusString.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed is dismissed so its window is not
        // left attached.
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen resumes, the car-info update flag is set to true.
        CommonSettingProvider.CarInfo.setCarInfoUpdate(getApplicationContext(), true);
    }

    /**
     * Does nothing while the dialog is already showing; otherwise it needs mProgressHUD to have
     * been created by initViews.
     */
    public void showProgressBar() {
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            return;
        }
        mProgressHUD.show();
    }

    /**
     * Safe to call when the dialog is missing or already hidden; it only dismisses a showing
     * dialog.
     */
    public void stopProgressBar() {
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
    }
}
