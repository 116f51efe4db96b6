/*
 * Lets a user reset a forgotten password: they enter a phone number or email account, request a
 * verification code, then submit the code with a new password. Both the code request and the final
 * submit first call API.validateUserName. They continue only when it fails with error 8004, which
 * this code treats as an existing account; a success means the account is unknown. A TimeCount
 * countdown locks the code button for 45 seconds after a code is sent. onResume refreshes the dial
 * code passed to sendMobileCode.
 */
package com.lannoro.pi.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoro.foundation.manager.UserMgr;
import com.lannoro.foundation.util.net.API;
import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.pi.user.R;
import com.lannoro.tools.base.PiBaseActivity;

/**
 * Description:
 * 重置密码，输入手机号或者邮箱号输入，并获取验证码
 */


public class ResetPasswordInputAccount extends PiBaseActivity {


    private TextView countryRegionTV;
    private EditText accountET;
    private TextView codeTV;
    private EditText messageCodeET;
    private EditText passwordET;
    private Button finishBTN;
    /**
     * Countdown started after a successful code send; held so onDestroy can cancel it.
     */
    private TimeCount time;
    private ImageView eyes;
    /**
     * Kept as "<country name>@<dial code>" so onResume can split it into country and code.
     */
    private String countryCode = "";
    private String country = "";
    /**
     * Dial code passed to sendMobileCode; 86 until onResume replaces it with the stored value.
     */
    private Integer code = 86;
    /**
     * Tracks whether the password field currently shows plain text; the eye icon flips it.
     */
    private boolean mPasswordVisible = false;

    private void initData() {
        // Default used before onResume reads the stored country, built from the same "name@code"
        // pattern that onResume splits.
        countryCode = getString(R.string.china1) + "@" + 86;
        country = getString(R.string.china1);
    }

    private void initView() {
        countryRegionTV = (TextView) findViewById(R.id.tv_country_region);
        accountET = (EditText) findViewById(R.id.et_account);
        eyes = (ImageView) findViewById(R.id.forget_pwd_show);
        codeTV = (TextView) findViewById(R.id.tv_code);
        messageCodeET = (EditText) findViewById(R.id.et_message_code);
        passwordET = (EditText) findViewById(R.id.et_password);
        finishBTN = (Button) findViewById(R.id.btn_finish);
    }

    /**
     * Rejects an empty account with a toast, then checks registration before asking for an
     * SMS/email code, so codes are only sent for known accounts.
     */
    private void sendCode() {
        try {
            final String account = accountET.getText().toString();
            if (TextUtils.isEmpty(account)) {
                showToast(getString(R.string.account_msg));
            } else {
                // Mode 2 is the same check the finish button uses; success here means the name is
                // free, so no code is sent.
                API.validateUserName(2, account, new NetCallback() {
                    @Override
                    public void onSucceed(String data) {//成功则代表该用户名未注册
                        showToast(getString(R.string.not_registered));
                    }

                    @Override
                    public void onFailure(int errCode, final String message) {
                        // Only error 8004 leads on to sending a code; other codes end the request
                        // without a toast.
                        if (errCode == 8004) {
                            // Uses the dial code from the latest onResume, so a country change
                            // takes effect once this screen resumes.
                            UserMgr.getInstance().sendMobileCode(3, code, account, new NetCallback() {
                                @Override
                                public void onSucceed(String data) {
                                    sendRefreshMessage(new RefreshUi() {
                                        @Override
                                        public void refresh() {
                                            // 45000 ms total with a 1000 ms step gives one label
                                            // update per second until the button is re-enabled.
                                            time = new TimeCount(45000, 1000, codeTV);//注册计时
                                            time.start();
                                        }
                                    });
                                    showToast(getString(R.string.send_verhic_success));
                                }

                                @Override
                                public void onFailure(int errorCode, String message) {//判断状态码进行提示处理
                                    if (errorCode == 8024) {//手机号码不合法
                                        showToast(getString(R.string.mobile_number_illegal));
                                    } else if (errorCode == 8012) {//短时间内不能发送验证码
                                        showToast(getString(R.string.send_frequently));
                                    } else {
                                        showToast(message);
                                    }
                                }
                            });

                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drives the countdown label on the code button; each update goes through sendRefreshMessage
     * rather than touching the view directly from the timer callback.
     */
    class TimeCount extends CountDownTimer {
        TextView mCodeButton;

        public TimeCount(long millisInFuture, long countDownInterval, TextView codeButton) {
            super(millisInFuture, countDownInterval);
            this.mCodeButton = codeButton;
        }

        @Override
        public void onFinish() {
            sendRefreshMessage(new RefreshUi() {
                @Override
                public void refresh() {
                    try {
                        // Restores the button so the user can request another code once the 45
                        // seconds end.
                        mCodeButton.setText(getString(R.string.request_again));
                        mCodeButton.setClickable(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });


        }

        @Override
        public void onTick(final long millisUntilFinished) {
            sendRefreshMessage(new RefreshUi() {
                @Override
                public void refresh() {
                    try {
                        // Re-disabled on every tick so the button stays unclickable for the whole
                        // countdown.
                        mCodeButton.setClickable(false);//不可点获取验证码
                        // Integer division truncates, e.g. 44999 ms left shows "44s".
                        mCodeButton.setText(millisUntilFinished / 1000 + "s");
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
        eyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between visible-password and password input types on the same text
                // class, and swaps the eye icon to match.
                if (!mPasswordVisible) {
                    passwordET.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    mPasswordVisible = true;
                    eyes.setImageResource(R.mipmap.login_pwd_no_show);
                } else {
                    passwordET.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    mPasswordVisible = false;
                    eyes.setImageResource(R.mipmap.login_pwd_show);
                }
                // Changing the input type can move the caret, so it is put back at the end of the
                // text.
                passwordET.setSelection(passwordET.getText().length());
            }
        });
        finishBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String account = accountET.getText().toString();
                final String messageCode = messageCodeET.getText().toString();

                // Fields are checked in order account, code, password; the first empty one shows
                // its toast and stops the submit.
                if (TextUtils.isEmpty(account)) {
                    showToast(getString(R.string.account_msg));
                    return;
                }
                if (TextUtils.isEmpty(messageCode)) {
                    showToast(getString(R.string.verhic_null));
                    return;
                }
                final String passwordN = passwordET.getText().toString();
                if (TextUtils.isEmpty(passwordN)) {
                    showToast(getString(R.string.new_password));
                    return;
                }
                // Repeats the registration check before submitting, so the reset runs only for an
                // account that gets error 8004.
                API.validateUserName(2, account, new NetCallback() {
                    @Override
                    public void onSucceed(String data) {//成功则代表该用户名未注册
                        showToast(getString(R.string.not_registered));
                    }

                    @Override
                    public void onFailure(int errCode, final String message) {
                        if (errCode == 8004) {//代表该用户名已经注册
                            // Sends mode 1 with the account, code and new password; the server
                            // decides if the code is valid or expired.
                            UserMgr.getInstance().forgotPassword(1, account, messageCode, passwordN, new NetCallback() {
                                @Override
                                public void onSucceed(String data) {
                                    showToast(getString(R.string.alter_success));
                                    Intent intent = new Intent(ResetPasswordInputAccount.this, LoginActivity.class);
                                    // Starts login in a new task and finishes this screen so Back
                                    // does not return to the reset form.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onFailure(int errorCode, String message) {
                                    if (errorCode == 8011) {//即失败，返回手机号或邮箱号未注册，
                                        showToast(getString(R.string.phone_not_exist));
                                    } else if (errorCode == 8003) {
                                        showToast(getString(R.string.password_same));
                                    } else if (errorCode == 8009) {//code_timeout
                                        showToast(getString(R.string.code_timeout));
                                    } else {
                                        showToast(message);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
        codeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendCode();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before setListener, since the listeners are attached to the views it
        // looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password_input_account);
        initView();
        initData();
        setListener();
    }

    @Override
    protected void onDestroy() {
        // Cancels a running countdown so its callbacks stop updating the button after the screen
        // is gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Falls back to the default pair when no country is stored; e.g. "<name>@86" splits to
        // country "<name>" and code 86.
        countryCode = UserMgr.getInstance().getCountryCode();
        if (countryCode == null) {
            countryCode = getString(R.string.china1) + "@" + 86;
        }
        String[] split = countryCode.split("@");
        country = split[0];
        // Requires a numeric part after "@"; a value without it would fail here.
        code = Integer.parseInt(split[1]);
    }
}
