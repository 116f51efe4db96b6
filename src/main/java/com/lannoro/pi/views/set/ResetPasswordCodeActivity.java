/*
 * Second step of password reset. It gets "account" from ResetPasswordInputAccount, lets the user
 * request a verification code for that account through MobileUserMgr.sendMobileCode, and passes
 * the account and the typed code on to ReSetPasswordActivity. The code is not checked here;
 * forgotPassword on the next screen uses it. The time field holds the single current 45-second
 * countdown that locks the code button. It is cancelled before a new one starts, when sending
 * fails, and in onDestroy.
 */
package com.lannoro.pi.views.set;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lannoro.common.manager.EaxinDevice;
import com.lannoro.common.manager.MobileUserMgr;
import com.lannoro.common.net.NetCallback;
import com.lannoro.pi.R;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.pi.utils.ToastUtils;
import com.lannoro.pi.views.BaseFragmentActivity;

/**
 * Description:输入验证码的Activity
 */
public class ResetPasswordCodeActivity extends BaseFragmentActivity implements View.OnClickListener{

    private static final String TAG = "ResetPasswordCodeActivi";
    private Button btnCode;
    private TimeCount time;
    private String account;
    private EaxinDevice eaxinDevice;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password_code);

        MyUtil.setStatusBarColor(this);

        account = getIntent().getExtras().getString("account");
        eaxinDevice = new EaxinDevice();
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView(){
        btnCode = (Button) findViewById(R.id.btn_code);
        findViewById(R.id.btn_finish).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        btnCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_code:
                getCodeClick();
                break;
            case R.id.btn_finish:
                reset();
                break;
            case R.id.iv_back:
                Intent backIntent = new Intent(this, LoginActivity.class);
                startActivity(backIntent);
                finish();
                break;
        }
    }

    /**
     * Cancelling the previous timer first keeps two countdowns from writing to the same button.
     * The new countdown starts before the request returns, so the button locks at once.
     */
    public void getCodeClick(){
        if (time != null) {
            time.cancel();
        }
        time = new TimeCount(45000, 1000, btnCode);
        time.start();
        MobileUserMgr.getInstance().sendMobileCode(3, account, new NetCallback() {
            @Override
            public void onSucceed(String result) {
                ToastUtils.showToast(ResetPasswordCodeActivity.this,"验证码发送成功");
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // On failure the countdown is cancelled, so its onFinish never runs. The retry
                // label and clickability are therefore restored here by hand, on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (time != null) {
                            time.cancel();
                        }
                        btnCode.setText("重新获取");
                        btnCode.setClickable(true);
                    }
                });
                ToastUtils.showToast(ResetPasswordCodeActivity.this,"验证码发送失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * 重置
     */
    private void reset(){
        EditText editText = (EditText) findViewById(R.id.et_message_code);
        if (editText.getText().toString().isEmpty()){
            ToastUtils.showToast(this,"输入不能为空");
            return;
        }
        Intent resetIntent = new Intent();
        resetIntent.setClass(this,ReSetPasswordActivity.class);
        resetIntent.putExtra("account",getIntent().getExtras().getString("account"));
        resetIntent.putExtra("auth_code",editText.getText().toString());
        startActivity(resetIntent);
    }


    /**
     * Countdown tied to one button: each tick disables the button and shows the whole seconds
     * left, and onFinish re-enables it with the retry label.
     */
    private class TimeCount extends CountDownTimer {

        Button mCodeButton;

        private TimeCount(long millisInFuture, long countDownInterval, Button button){
            super(millisInFuture, countDownInterval);
            mCodeButton = button;
        }


        @Override
        public void onFinish() {
            mCodeButton.setText("重新获取");
            mCodeButton.setClickable(true);
        }


        @Override
        public void onTick(long millisUntilFinished) {
            mCodeButton.setClickable(false);
            // Integer division drops the remainder: 12999 ms shows as "12s".
            mCodeButton.setText(millisUntilFinished / 1000 + "s");
        }
    }

}
