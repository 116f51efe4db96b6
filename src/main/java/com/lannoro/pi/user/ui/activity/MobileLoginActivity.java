/*
 * Runs a phone-number and SMS-code login screen that can also bind a third-party openid, taken
 * from a stored WeChat account or from the launching intent, with a QQ marker stripped off.
 * onCreate finds the views, picks the title and openid in initData, and attaches listeners;
 * onResume then reads the "name@digits" country setting that supplies the dialing code. sendCode
 * requests a code with that dialing code and starts a 45-second countdown on the send button.
 * login submits phone, code and openid, stores the resulting account, marks the user logged in,
 * posts EventBus events, and calls loadConfig, which refreshes the user, performs the head-unit
 * handshake and closes the screen.
 */
package com.lannoro.pi.user.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lannoro.environment.Global;
import com.lannoro.foundation.entity.AccountEntity;
import com.lannoro.foundation.entity.UserBean;
import com.lannoro.foundation.manager.UserMgr;
import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.pi.user.R;
import com.lannoro.tools.base.Pi;
import com.lannoro.tools.base.PiBaseActivity;
import com.lannoro.auto.assistant.CommunicationMessage;
import com.lannoro.auto.assistant.box.DataSendReceive;
import com.lannoro.tools.networkinterface.RequestUser;
import com.lannoro.tools.settingprovider.CommonSettingProvider;
import com.lannoro.vis.phone.ClientUtils;
import com.lannoro.vis.utils.EagLog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 手机登录用户类
 */
public class MobileLoginActivity extends PiBaseActivity implements View.OnClickListener {

    private final String MyTag = MobileLoginActivity.class.getSimpleName();
    private TextView navigationBarView;//标题栏
    private TextView validateMsgTV;//提示文字
    private TextView countryRegionTV;//国家
    private EditText phoneNumberET;//手机号
    private EditText phoneCodeET;//验证码
    private TextView phoneCodeTV;//发送验证码按钮
    private Button finishBTN;//完成按钮
    /**
     * Stored account read in initData; it is only used to detect a WeChat login and take its
     * openid.
     */
    private AccountEntity account;
    /**
     * Empty means no third-party binding, but it becomes null when the intent has no "openid"
     * extra, and login treats only null as a plain mobile login.
     */
    private String openid = "";
    /**
     * Holds "countryName@dialCode", for example "China@86"; onResume splits it at '@'.
     */
    private String countryCode = "";
    private String country = "";
    private boolean isQQ;
    /**
     * Dialing code sent with the SMS request; 86 is the default until onResume parses the stored
     * setting.
     */
    private Integer code = 86;
    /**
     * Countdown created after each successful code request and cancelled in onDestroy.
     */
    private TimeCount time;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_set_phone);
        // initView must run first because initData writes the title and message visibility into
        // these views.
        initView();
        initData();
        setListener();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating the button after the activity is gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume runs after onCreate, so this replaces the defaults set in initData. The value
        // must contain '@' followed by an integer, or split and parseInt throw; "China@86" gives
        // country "China" and code 86.
        countryCode = UserMgr.getInstance().getCountryCode();
        if (countryCode == null) {
            countryCode = getString(R.string.china1) + "@86";
        }
        String[] codes = countryCode.split("@");
        country = codes[0];
        code = Integer.parseInt(codes[1]);
    }

    private void initView() {
        navigationBarView = (TextView) findViewById(R.id.nav_bar_title);
        validateMsgTV = (TextView) findViewById(R.id.tv_validate_msg);
        countryRegionTV = (TextView) findViewById(R.id.tv_country_region);
        finishBTN = (Button) findViewById(R.id.btn_save);
        phoneNumberET = (EditText) findViewById(R.id.et_phone);
        phoneCodeET = (EditText) findViewById(R.id.et_phone_code);
        phoneCodeTV = (TextView) findViewById(R.id.tv_phone_code);
    }

    private void initData() {
        countryCode = getString(R.string.china1) + "@86"; //默认国家/区域为中国大陆
        country = getString(R.string.china1); //默认国家/区域为中国大陆
        // A non-null "faster" extra marks a shortcut entry, which skips the stored-account check
        // and shows the shortcut-login title.
        String shortcut = getIntent().getStringExtra("faster");
        if (shortcut == null) {//判断是否为第三方登录进入的登录页
            account = UserMgr.getInstance().getAccount();
            // For a stored WeChat account the screen becomes phone verification: its openid is
            // reused and the validation message is shown.
            if (account != null && account.getType().equals(Global.Account.Wechat)) {
                openid = account.getOpenid();
                navigationBarView.setText(getString(R.string.verify_phone));
                validateMsgTV.setVisibility(View.VISIBLE);
            } else {
                navigationBarView.setText(getString(R.string.shortcut_login));
                validateMsgTV.setVisibility(View.GONE);
            }
        } else {
            navigationBarView.setText(getString(R.string.shortcut_login));
            validateMsgTV.setVisibility(View.GONE);
        }
        // Falls back to the intent's openid when none came from a WeChat account; this may leave
        // openid null.
        if (TextUtils.isEmpty(openid)) {
            openid = getIntent().getStringExtra("openid");
        }

        if (!TextUtils.isEmpty(openid)) {
            // 如果是QQ登录
            isQQ = openid.contains("@qq#qq%QQ");
            if (isQQ) {
                openid = openid.replaceAll("@qq#qq%QQ", "");
            }
        }
    }

    /**
     * Shows the seconds left on the send-code button and keeps it unclickable until the countdown
     * ends. Integer division truncates, so 44999 ms remaining shows "44s".
     */
    class TimeCount extends CountDownTimer {
        TextView mCodeButton;

        public TimeCount(long millisInFuture, long countDownInterval, TextView mCodeButton) {
            super(millisInFuture, countDownInterval);
            this.mCodeButton = mCodeButton;
        }

        @Override
        public void onTick(final long millisUntilFinished) {
            // UI changes go through the base activity's refresh mechanism instead of touching the
            // view directly from the timer callback.
            sendRefreshMessage(new RefreshUi() {
                @Override
                public void refresh() {
                    try {
                        mCodeButton.setClickable(false);
                        mCodeButton.setText(millisUntilFinished / 1000 + "s");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onFinish() {
            // Restores the button's label and makes it clickable, so a new code can be requested.
            sendRefreshMessage(new RefreshUi() {
                @Override
                public void refresh() {
                    try {
                        mCodeButton.setText(getString(R.string.request_again));
                        mCodeButton.setClickable(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void setListener() {

        countryRegionTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        finishBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });

        phoneCodeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendCode();
            }
        });
    }

    /**
     * 根据返回的信息设置用户的信息
     */
    private void loadConfig() {
        // Fetches the user again. On success it disconnects the client; if it is then not
        // connected and a saved head unit has a non-empty IP, it handshakes with the currently
        // connected head unit. After that it finishes the activity. A null current user returns
        // before finish, so the screen stays open, and failures are ignored.
        RequestUser.refreshUser(new NetCallback() {
            @Override
            public void onSucceed(String result) {
                try {
                    ClientUtils.getInstance().disConnect();
                    // 保证自动连接上车机
                    if (!ClientUtils.getInstance().isConnected() && !"".equals(CommunicationMessage.getInstance().getSavedEagvis().getIpAddress())) {
                        UserBean user = UserMgr.getInstance().getCurrentUser();
                        if (user == null) {
                            return;
                        }
                        if (CommunicationMessage.getInstance().getConnectedEagvis() != null) {
                            // The handshake needs the common-module UserBean, so the current
                            // user's fields are copied into one.
                            DataSendReceive.getInstance().handshake(CommunicationMessage.getInstance().getConnectedEagvis().getIpAddress(), new com.lannoro.common.entity.UserBean(user.getEmail(), user.getMoney(), user.getPhone(), user.getUserImg(), user.getUserName(), user.getRealName(), user.getMacs()), false, null);
                        }
                    }
                    MobileLoginActivity.this.finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorId, String errMsg) {
            }
        });
    }

    //登录操作
    private void login() {
        // Validation checks the phone first, then the code; only one toast is shown. A request
        // that gets sent returns early, so the final toast covers validation errors only.
        String phoneNumber = phoneNumberET.getText().toString();
        String verifyCode = phoneCodeET.getText().toString();
        int text;
        if (TextUtils.isEmpty(phoneNumber)) {
            text = R.string.mobile_number_not_null;
        } else if (TextUtils.isEmpty(verifyCode)) {
            text = R.string.verhic_null;
        } else {
            EagLog.i("第三方登录的信心112", phoneNumber + "" + openid);
            UserMgr.getInstance().login(phoneNumber, verifyCode, openid, new NetCallback() {
                @Override
                public void onSucceed(final String result) {
                    try {
                        // The response must include "password"; if parsing fails, the catch below
                        // skips every later step, including setting the logged-in state.
                        String pwd = new JSONObject(result).getString("password");
                        EagLog.i("第三方登录的信心113", phoneNumber);
                        AccountEntity newAccount = UserMgr.getInstance().getAccount();
                        EventBus.getDefault().post("LoginActivityFinsh");
                        // Only a null openid counts as plain mobile login: it stores a Mobile
                        // account with the phone and returned password, reusing the existing
                        // account object when there is one.
                        if (openid == null) {
                            if (newAccount == null) {
                                newAccount = new AccountEntity();
                            }
                            newAccount.setType(Global.Account.Mobile.toString());
                            newAccount.setName(phoneNumber);
                            newAccount.setMobilePassword(pwd);
                            UserMgr.getInstance().setAccount(newAccount);
                        }
                        // For QQ the stored account is replaced by a QQ account that holds the
                        // stripped openid, and the user config is loaded right away.
                        if (isQQ) {
                            // 如果是QQ登录
                            AccountEntity qqAccount = new AccountEntity();
                            qqAccount.setName(phoneNumber);
                            qqAccount.setMobilePassword(pwd);
                            qqAccount.setOpenid_qq(openid);
                            qqAccount.setType(Global.Account.QQ.toString());
                            UserMgr.getInstance().setAccount(qqAccount);

                            // 获取用户配置信息
                            loadConfig();
                            UserMgr.getInstance().setLogined(true);
                        }

                        // The common success path marks the user logged in, notifies listeners,
                        // refreshes the user, loads the config through the UI refresh mechanism
                        // and saves the login status in settings.
                        UserMgr.getInstance().setLogined(true);//设置登入状态
                        // 登录成功，界面退出
                        EventBus.getDefault().post("UserLogin");
                        Pi.refreshUser(null);
                        sendRefreshMessage(new RefreshUi() {
                            @Override
                            public void refresh() {
                                loadConfig();
                            }
                        });
                        CommonSettingProvider.MainSet.setLoginStatus(MobileLoginActivity.this, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int errorId, String errMsg) {
                    // Known error ids get local messages: 8009 for an expired code and 8024 for an
                    // invalid number; any other id shows the server's message.
                    if (errorId == 8009) {
                        errMsg = getString(R.string.code_timeout);
                    } else if (errorId == 8024) {
                        errMsg = getString(R.string.mobile_number_illegal);
                    }
                    showToast(errMsg);
                }
            });
            return;
        }
        showToast(getString(text));
    }

    //发送验证码
    private void sendCode() {
        String phoneNumber = phoneNumberET.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast(getString(R.string.mobile_number_not_null));
            return;
        }

        // The dialing code comes from onResume's parsed setting; an empty phone number is rejected
        // above, before any request.
        UserMgr.getInstance().sendMobileCode(1, code, phoneNumber, new NetCallback() {
            @Override
            public void onSucceed(final String result) {
                sendRefreshMessage(new RefreshUi() {
                    @Override
                    public void refresh() {
                        // 45000 ms with 1000 ms ticks gives about 45 one-second updates, and the
                        // button becomes unclickable on the first tick.
                        time = new TimeCount(45000, 1000, phoneCodeTV);
                        time.start();
                    }
                });
                showToast(getString(R.string.vehic_send_success));
            }

            @Override
            public void onFailure(int errorId, String errMsg) {
                String text = errMsg;
                // 8024 maps to an invalid number and 8012 to requesting too often; any other id
                // shows the server text.
                if (errorId == 8024) {
                    text = getString(R.string.mobile_number_illegal);
                } else if (errorId == 8012) {
                    text = getString(R.string.send_frequently);
                }
                showToast(text);
            }
        });
    }

}
