/*
 * Runs the SMS-code sign-in screen. A tap on send-code first validates the phone number as a user
 * name. It then sends code type 2 when validation succeeds, or type 1 when validation fails with
 * status 0. Sending starts a 45-second countdown on the button and requests the code. The finish
 * button submits the phone and code to mobileLogin, and on success records the PHONE login type,
 * sets the login status and opens MainActivity.
 */
package com.lannoro.pi.views.set;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lannoro.auto.assistant.MainActivity;
import com.lannoro.common.manager.MobileUserMgr;
import com.lannoro.common.net.NetCallback;
import com.lannoro.common.preferences.UserPreferences;
import com.lannoro.common.utils.StringUtils;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.pi.R;
import com.lannoro.tools.settingprovider.CommonSettingProvider;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.pi.user.ui.view.ProgressHUD;
import com.lannoro.pi.views.BaseFragmentActivity;

/**
 * 手机登录界面
 */
public class MobileLoginActivity extends BaseFragmentActivity implements View.OnClickListener {
    private ProgressHUD mProgressHUD;
    private Button sendCode;
    /**
     * Set only by validateUserName and sendCode; next() submits this stored value, not the field's
     * text at that moment.
     */
    private String phone;
    private TimeCount time;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_login);
        MyUtil.setStatusBarColor(this);
        initView();
    }

    @Override
    public void onDestroy() {
        // Cancelled so that no later tick or finish touches the button after the screen is gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        findViewById(R.id.btn_finish).setOnClickListener(this);
        findViewById(R.id.mobile_login_clear).setOnClickListener(this);
        sendCode = findViewById(R.id.mobile_login_send_code);
        sendCode.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        if (mProgressHUD == null) {
            mProgressHUD = ProgressHUD.newInstance(this, "正在加载中", false, null);
        }
        mProgressHUD.setMessage("登录中");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mobile_login_clear:
                ((EditText) findViewById(R.id.mobile_login_phone)).setText("");
                break;
            case R.id.mobile_login_send_code:
                //发送验证码
                validateUserName();
                break;
            case R.id.btn_finish:
                next();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * bzLx is passed straight to sendMobileCode and is 1 or 2 depending on the outcome of
     * validateUserName.
     */
    private void sendCode(int bzLx) {
        phone = ((EditText) findViewById(R.id.mobile_login_phone)).getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("输入为空");
            return;
        }
        // An empty number gets its own toast above; a non-empty number that fails checkPhoneNumber
        // gets the invalid-number toast.
        if (StringUtils.checkPhoneNumber(phone)) {
            // sendCode runs on the request thread; the timer needs the main looper.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Sets a 45000 ms total with 1000 ms ticks. Each accepted send makes a new
                    // timer and replaces the reference onDestroy cancels.
                    time = new TimeCount(45000, 1000, sendCode);
                    time.start();
                }
            });
            MobileUserMgr.getInstance().sendMobileCode(bzLx, phone, new NetCallback() {
                @Override
                public void onSucceed(String params) {
                    showToast("验证码发送成功");
                }

                @Override
                public void onFailure(int statusCode, String error) {
                    showToast(error);
                }
            });
        } else {
            showToast("手机号码不正确");
        }
    }

    /**
     * 校验用户名
     */
    private void validateUserName() {
        phone = ((EditText) findViewById(R.id.mobile_login_phone)).getText().toString();
        // Validation type 1. Success goes on to send code type 2, status code 0 to type 1, and any
        // other failure only shows the error.
        MobileUserMgr.getInstance().validateUserName(1, phone, new NetCallback() {
            @Override
            public void onSucceed(String params) {
                sendCode(2);
            }

            @Override
            public void onFailure(int statusCode, String error) {
                if (statusCode == 0) {
                    sendCode(1);
                } else {
                    showToast(error);
                }
            }
        });
    }

    private void next() {
        String code = ((EditText) findViewById(R.id.mobile_login_code)).getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("验证码不可为空");
            return;
        }
        // Uses the phone captured by the last send-code tap; if send-code was never tapped, phone
        // is still null here.
        MobileUserMgr.getInstance().mobileLogin(phone, code, new NetCallback() {
            @Override
            public void onSucceed(String params) {
                UserPreferences.getInstance(App.getContext()).saveLoginType("PHONE");
                CommonSettingProvider.MainSet.setLoginStatus(MobileLoginActivity.this, true);
                Intent intent = new Intent();
                intent.setClass(MobileLoginActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(int statusCode, String error) {
                showToast(error);
            }
        });
    }

    public void showProgressBar() {
        if (null != mProgressHUD && mProgressHUD.isShowing()) {
            return;
        }
        mProgressHUD.show();
    }

    public void stopProgressBar() {
        if (null != mProgressHUD && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
    }

    /**
     * Drives the send-code button: every tick disables it and shows the whole seconds left, and
     * finishing re-enables it.
     */
    private class TimeCount extends CountDownTimer {
        Button mCodeButton;

        private TimeCount(long millisInFuture, long countDownInterval, Button mCodeButton) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
            this.mCodeButton = mCodeButton;
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Re-enables the button so another code can be requested.
            mCodeButton.setText("重新获取");
            mCodeButton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            mCodeButton.setClickable(false);
            // Whole seconds are shown by integer division, so 44999 ms left shows "44s".
            mCodeButton.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
