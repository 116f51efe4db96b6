/*
 * Registers a new account by phone number, verification code and password, then signs the new user
 * in and closes the screen. onCreate binds the views, sets a default country and wires the
 * listeners; onResume rebuilds the agreement text and reloads the country code. The code button
 * runs validateUserName, then sendMobileCode, then a 45 second TimeCount. The register button runs
 * local checks, then validateUserName, mobileValidate, register, login and loadConfig in turn,
 * each step starting only from the success callback of the one before it.
 */
package com.lannoro.pi.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoro.environment.Global;
import com.lannoro.foundation.entity.AccountEntity;
import com.lannoro.foundation.entity.UserBean;
import com.lannoro.foundation.manager.UserMgr;
import com.lannoro.foundation.util.net.API;
import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.pi.user.R;
import com.lannoro.tools.base.Pi;
import com.lannoro.tools.base.PiBaseActivity;
import com.lannoro.auto.assistant.CommunicationMessage;
import com.lannoro.auto.assistant.box.DataSendReceive;
import com.lannoro.tools.settingprovider.CommonSettingProvider;
import com.lannoro.vis.phone.ClientUtils;

import java.util.Locale;

/**
 * 钥-user :注册
 */
public class RegisterActivity extends PiBaseActivity {
    private static final String TAG = "RegisterActivity";
    // 控件定义
    private ImageView registerCloseIV; // 关闭

    private TextView countryRegionTV;// 国家地区
    private EditText phoneNumberET;// 手机号

    private EditText registerCodeET;// 验证码
    private TextView registerCodeTV;// 获取验证码

    private EditText registerPwdET;// 密码
    private EditText registerPwdCET;// 确认密码

    private CheckBox checkBox;//单选框

    private Button registerBTN;// 注册

    private TextView registerLoginTV; // 登录

    private TextView privacyTV;// 协议
    /**
     * Holds "name@dialcode", the name and the number joined by "@". onResume splits it into
     * country and code, so any value stored here must keep that shape.
     */
    private String countryCode = "";
    private String country = "";
    private Integer code = 86;
    /**
     * Only set once a code has been sent. onDestroy checks it for null because the user may leave
     * before asking for a code.
     */
    private TimeCount time;
    private ImageView eyes_set;
    private ImageView eyes_ensure;
    // 密码可见标记
    private boolean mPasswordVisible = false;
    /**
     * Tracks the confirm field on its own, so each eye icon toggles only its own field.
     */
    private boolean mPasswordEnsureVisible = false;

    //注册协议
    private void initContractDialog() {
        // Spans are laid on fixed character offsets of the agreement_privacy string, so any change
        // to that text in a language must keep the offsets below aligned. setSpan throws if an end
        // offset runs past the string's length.
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.agreement_privacy));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(RegisterActivity.this, WebActivity.class);
                intent.putExtra("title", getString(R.string.service_agreement));
                // The page's base address comes from a system property, with a built-in default
                // when it is unset. The service and privacy spans differ only in the path they
                // append.
                intent.putExtra("url", System.getProperty("lannoro.server", "http://www.vendor.example/") + "agreement/space/3.0/service/");
                startActivity(intent);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(RegisterActivity.this, WebActivity.class);
                intent.putExtra("title", getString(R.string.service_agreement));
                intent.putExtra("url", System.getProperty("lannoro.server", "http://www.vendor.example/") + "agreement/space/3.0/privacy/");
                startActivity(intent);
            }
        };
        // Chooses the offset set by device language only. "zh" links characters 6–14 and 15–21,
        // and every other language links 17–35 and 39–54.
        if ("zh".equals(Locale.getDefault().getLanguage())) {
            builder.setSpan(clickableSpan, 6, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_blue)), 6, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(clickableSpan2, 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_blue)), 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            builder.setSpan(clickableSpan, 17, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_blue)), 17, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(clickableSpan2, 39, 54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_blue)), 39, 54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        privacyTV.setText(builder);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans, so
        // both links would show in blue but do nothing.
        privacyTV.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Default used until onResume reads the stored country code. It has the same "name@86"
        // shape that onResume later splits.
        countryCode = getString(R.string.china1) + "@86";
        country = getString(R.string.china1);

    }

    /**
     * 初始化控件
     */
    private void initViews() {

        registerCloseIV = (ImageView) findViewById(R.id.iv_register_close);

        countryRegionTV = (TextView) findViewById(R.id.tv_country_region);
        phoneNumberET = (EditText) findViewById(R.id.et_phone_number);

        registerCodeET = (EditText) findViewById(R.id.et_register_code);
        registerCodeTV = (TextView) findViewById(R.id.tv_register_code);

        registerPwdET = (EditText) findViewById(R.id.et_register_pwd);
        registerPwdCET = (EditText) findViewById(R.id.et_register_pwd_c);

        checkBox = (CheckBox) findViewById(R.id.checkBox);
        registerBTN = (Button) findViewById(R.id.btn_register);

        registerLoginTV = (TextView) findViewById(R.id.tv_register_login);

        privacyTV = (TextView) findViewById(R.id.tv_privacy);

        eyes_set = (ImageView) findViewById(R.id.register_pwd_show);
        eyes_ensure = (ImageView) findViewById(R.id.register_enturn_pwd_show);

    }

    private void loadConfig() {
        // Runs after a successful login. On failure nothing happens and the activity stays open.
        Pi.refreshUser(new NetCallback() {

            @Override
            public void onSucceed(String result) {
                try {
                    // The client is disconnected first, so the isConnected check that follows sees
                    // the state after the disconnect.
                    ClientUtils.getInstance().disConnect();
                    // Only goes on when a saved device has a non-empty IP address.
                    if (!ClientUtils.getInstance().isConnected() && !"".equals(CommunicationMessage.getInstance().getSavedEagvis().getIpAddress())) {
                        UserBean userBean = UserMgr.getInstance().getCurrentUser();
                        // A missing current user returns early, which also skips closing the login
                        // screen and finishing this one.
                        if (userBean == null) {
                            return;
                        }
                        if (CommunicationMessage.getInstance().getConnectedEagvis() != null) {
                            // The handshake targets the connected device's IP, not the saved one.
                            // The foundation UserBean is copied field by field into the common
                            // UserBean type that handshake takes.
                            DataSendReceive.getInstance().handshake(CommunicationMessage.getInstance().getConnectedEagvis().getIpAddress(), new com.lannoro.common.entity.UserBean(userBean.getEmail(), userBean.getMoney(), userBean.getPhone(), userBean.getUserImg(), userBean.getUserName(), userBean.getRealName(), userBean.getMacs()), false, null);
                        }
                    }
                    // Closes the login screen registered under this key as well, so the user lands
                    // past both screens.
                    Pi.destroyActivity("loginActivity");
                    finish();
                } catch (Exception e) {
                    // Any exception here leaves both screens open, because finish is never
                    // reached.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {

            }
        });
    }


    /**
     * 设置监听器
     */
    private void setListener() {
        countryRegionTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // 密码是否可见点击事件
        eyes_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mPasswordVisible) {
                    // Both the visible and the hidden variant combine class and variation. The
                    // icon and flag must change together so the next click picks the other
                    // branch.
                    registerPwdET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mPasswordVisible = true;
                    eyes_set.setImageResource(R.mipmap.login_pwd_no_show);

                } else {
                    // Hiding restores the password variation, and the flag and icon flip back in
                    // the same step.
                    registerPwdET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mPasswordVisible = false;
                    eyes_set.setImageResource(R.mipmap.login_pwd_show);
                }
                // 切换后将EditText光标置于末尾
                CharSequence charSequence = registerPwdET.getText();
                // Puts the caret after the last character, so the user keeps typing at the end
                // after the mode changes.
                registerPwdET.setSelection(charSequence.length());
            }
        });
        // 确认密码是否可见点击事件
        eyes_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the first eye icon, applied to the confirm field with its own
                // flag.
                if (!mPasswordEnsureVisible) {
                    registerPwdCET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mPasswordEnsureVisible = true;
                    eyes_ensure.setImageResource(R.mipmap.login_pwd_no_show);
                } else {
                    registerPwdCET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mPasswordEnsureVisible = false;
                    eyes_ensure.setImageResource(R.mipmap.login_pwd_show);
                }
                // 切换后将EditText光标置于末尾
                CharSequence charSequence = registerPwdCET.getText();
                registerPwdCET.setSelection(charSequence.length());
            }
        });

        // 注册事件
        registerBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement box is checked first, so with it unchecked no field is checked and
                // no request is sent.
                if (checkBox.isChecked()) {
                    final String phone = phoneNumberET.getText().toString();
                    final String registerCode = registerCodeET.getText().toString();
                    // Checks run in order: phone, code, then password. Only the first empty field
                    // gets a toast.
                    if (TextUtils.isEmpty(phone)) {
                        showToast(getString(R.string.mobile_number_not_null));
                        return;
                    }
                    if (TextUtils.isEmpty(registerCode)) {
                        showToast(getString(R.string.verhic_null));
                        return;
                    }
                    final String passwordN = registerPwdET.getText().toString();
                    String passwordC = registerPwdCET.getText().toString();
                    if (TextUtils.isEmpty(passwordN)) {
                        showToast(getString(R.string.password_msg));
                        return;
                    }
                    // The confirm field is compared only for equality and never checked for
                    // emptiness. A blank confirm fails here because the password was already found
                    // non-empty.
                    if (passwordN.equals(passwordC)) {

                        // The same name check as sendMobileCode is run again, so an account
                        // registered since the code was sent is still caught before the code is
                        // validated.
                        API.validateUserName(2, phone, new NetCallback() {
                            @Override
                            public void onSucceed(String result) {
                                // The code is validated on the server before any account is
                                // created.
                                UserMgr.getInstance().mobileValidate(phone, registerCode, new NetCallback() {

                                    @Override
                                    public void onSucceed(String validateResult) {
                                        // Reached only after the name check and code validation
                                        // have both succeeded.
                                        register(phone, passwordN);
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String errorMessage) {
                                        // Error 8009 shows code_timeout, and every other code
                                        // shows register_failed.
                                        if (errorCode == 8009) {
                                            showToast(getString(R.string.code_timeout));
                                        } else {
                                            showToast(getString(R.string.register_failed));
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMessage) {
                                // Only error 8004 shows a message (account_register). Other
                                // failures of the name check show nothing.
                                if (errorCode == 8004) {
                                    showToast(getString(R.string.account_register));
                                }
                            }
                        });
                    } else {
                        showToast(getString(R.string.import_inconformity));
                        return;
                    }
                } else {
                    // The return statements in this handler only end the click. No state is
                    // changed before them.
                    showToast(getString(R.string.agree_service_privacy));
                    return;
                }
            }
        });
        //获取验证码
        registerCodeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMobileCode();
            }
        });
        // 关闭事件
        registerCloseIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without registering. onDestroy still cancels any running countdown.
                finish();
            }
        });

        // 登录事件
        registerLoginTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                // Starts the login screen as a new task before this one finishes.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Signs in with the just-registered phone and password. On success it saves them as the
     * current account, then loads the configuration.
     */
    private void login(String phone, String passwordN) {
        UserMgr.getInstance().login(phone, passwordN, new NetCallback() {

            @Override
            public void onSucceed(String result) {
                // Reuses the stored account object when there is one, so any field not set below
                // keeps its value.
                AccountEntity accountEntity = UserMgr.getInstance().getAccount();
                if (accountEntity == null) {
                    accountEntity = new AccountEntity();
                }
                // The phone number and password typed here are stored in the account with the
                // Lannoro type. A missing account is replaced by a new one before saving.
                accountEntity.setName(phone);
                accountEntity.setPassword(passwordN);
                accountEntity.setType(Global.Account.Lannoro.toString());
                UserMgr.getInstance().setAccount(accountEntity);
                // loadConfig is started through sendRefreshMessage, not called straight from this
                // callback.
                sendRefreshMessage(() -> loadConfig());
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // 8002 shows password_error, 8004 shows account_not_exist, and any other code
                // shows login_failed.
                if (errorCode == 8002) {
                    showToast(getString(R.string.password_error));
                } else if (errorCode == 8004) {
                    showToast(getString(R.string.account_not_exist));
                } else {
                    showToast(getString(R.string.login_failed));
                }
                // Every failure path clears the saved login status, whatever the error code.
                CommonSettingProvider.MainSet.setLoginStatus(RegisterActivity.this, false);

            }
        });
    }

    /**
     * Asks the server to text a code to the typed number, first checking that the number is not
     * already taken. The try/catch only prints the stack trace, so a failure here shows the user
     * nothing.
     */
    private void sendMobileCode() {
        try {
            final String phone = phoneNumberET.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                showToast(getString(R.string.mobile_number_not_null));
            } else {
                // The first argument 2 is passed the same way as in the register flow's name
                // check.
                API.validateUserName(2, phone, new NetCallback() {
                    @Override
                    public void onSucceed(String result) {
                        // Uses the dialling code loaded in onResume together with the typed
                        // number.
                        UserMgr.getInstance().sendMobileCode(2, code, phone, new NetCallback() {
                            @Override
                            public void onSucceed(String sendResult) {
                                sendRefreshMessage(new RefreshUi() {
                                    @Override
                                    public void refresh() {
                                        // Each success makes a new 45,000 ms timer that ticks
                                        // every 1,000 ms. The field keeps only the newest timer,
                                        // so onDestroy cancels only that one.
                                        time = new TimeCount(45000, 1000, registerCodeTV);
                                        time.start();
                                    }
                                });
                                showToast(getString(R.string.send_verhic_success));
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMessage) {
                                // 8024 and 8012 swap in local strings. Any other code shows the
                                // server's message as it came.
                                if (errorCode == 8024) {
                                    errorMessage = getString(R.string.mobile_number_illegal);
                                } else if (errorCode == 8012) {
                                    //发送太过频繁
                                    errorMessage = getString(R.string.send_frequently);
                                }
                                showToast(errorMessage);
                            }
                        });
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        // Error 8004 shows account_register and no code is sent. Other failures
                        // show nothing.
                        if (i == 8004) {
                            showToast(getString(R.string.account_register));
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // Views must be bound before setListener, which attaches listeners to those fields.
        initViews();
        initData();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume, so the agreement text and its links are set again each time the
        // screen returns.
        initContractDialog();

        countryCode = UserMgr.getInstance().getCountryCode();
        // Without a stored value, the same default as initData is used.
        if (countryCode == null) {
            countryCode = getString(R.string.china1) + "@86";
        }
        String[] code_country = countryCode.split("@");
        country = code_country[0];
        // For "…@86", code_country[1] is "86" and code becomes 86. A value without "@" or with a
        // non-numeric part would throw here.
        code = Integer.parseInt(code_country[1]);

        // Sets the car-info update flag in the shared settings each time the screen resumes.
        CommonSettingProvider.CarInfo.setCarInfoUpdate(getApplicationContext(), true);
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer keeps later ticks from writing to the code view after the activity is
        // gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * Counts down on the code view. Each tick blocks clicks and shows the seconds left, and the
     * finish restores the view's text and makes it clickable again.
     */
    class TimeCount extends CountDownTimer {
        TextView mCodeButton;

        public TimeCount(long millisInFuture, long countDownInterval, TextView codeButton) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
            mCodeButton = codeButton;
        }

        @Override
        public void onFinish() {//计时完毕时触发
            sendRefreshMessage(new RefreshUi() {
                @Override
                public void refresh() {
                    try {
                        // The view becomes clickable again only when the countdown finishes.
                        // Cancelling in onDestroy skips this step.
                        mCodeButton.setText(getString(R.string.request_again));
                        mCodeButton.setClickable(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            sendRefreshMessage(new RefreshUi() {
                @Override
                public void refresh() {
                    try {
                        // Clickable is set to false on every tick, so repeated taps cannot request
                        // another code until onFinish.
                        mCodeButton.setClickable(false);
                        // Integer division rounds down. For example 44,600 ms left shows "44s",
                        // and the last tick, under 1,000 ms, shows "0s".
                        mCodeButton.setText(millisUntilFinished / 1000 + "s");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * Creates the account on the server, then signs in with the same phone and password. The empty
     * checks here repeat the button's checks but use different messages, so they also cover any
     * other caller.
     */
    public void register(final String phone, final String password) {
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.mobile_not_null));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.password_not_null));
            return;
        }
        // Sends the dialling code read in onResume, so the registration uses the same country as
        // the verification code.
        UserMgr.getInstance().registerMobileUser(code, phone, password, new NetCallback() {
            @Override
            public void onSucceed(String result) {
                // The sign-in is started before the success toast is shown. Its own failures are
                // reported with separate messages.
                login(phone, password);
                showToast(getString(R.string.register_successfully));
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // Same mapping as in the code check: 8009 shows code_timeout and every other code
                // shows register_failed.
                if (errorCode == 8009) {
                    showToast(getString(R.string.code_timeout));
                } else {
                    showToast(getString(R.string.register_failed));
                }

            }
        });
    }
}
