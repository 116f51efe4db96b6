/*
 * First step of password reset. It reads the account from et_account and accepts it only if it is
 * non-empty and StringUtils recognises it as an email address or a phone number. It then starts
 * ResetPasswordCodeActivity with the account under the "account" extra. The back button goes to
 * LoginActivity and finishes this screen.
 */
package com.lannoro.pi.views.set;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.lannoro.common.utils.StringUtils;
import com.lannoro.pi.R;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.pi.utils.ToastUtils;
import com.lannoro.pi.views.BaseFragmentActivity;

/**
 * Description:输入手机或邮箱的Activity
 */
public class ResetPasswordInputAccount extends BaseFragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password_input_account);

        MyUtil.setStatusBarColor(this);

        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        findViewById(R.id.btn_finish).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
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
     * 重置
     */
    private void reset() {
        EditText editText = (EditText) findViewById(R.id.et_account);
        String account = editText.getText().toString();
        // The empty case is checked separately so it gets its own message before the format check.
        if (account.isEmpty()) {
            ToastUtils.showToast(this, "输入不能为空");
            return;
        }
        if (!match(account)) {
            ToastUtils.showToast(this, "输入不合法,请检查账户输入是否正确");
            return;
        }
        Intent resetIntent = new Intent();
        resetIntent.setClass(this, ResetPasswordCodeActivity.class);
        resetIntent.putExtra("account", account);
        // This activity is not finished, so it stays beneath the code-entry screen.
        startActivity(resetIntent);
    }

    /**
     * Tries the email format first, then the phone format; passing either accepts the input. It is
     * static, so it can be called without an instance.
     */
    public static boolean match(String input) {
        if (StringUtils.checkEmail(input)) {
            return true;
        } else if (StringUtils.checkPhoneNumber(input)) {
            return true;
        }
        return false;
    }
}
