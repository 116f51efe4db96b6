/*
 * Final step of password reset: reads the new password twice, checks it, and sends it to
 * MobileUserMgr.forgotPassword together with the "account" and "auth_code" Intent extras that
 * ResetPasswordCodeActivity puts in. initViews, called from onCreate, creates the ProgressHUD that
 * stays up for the request. On success the user is sent to LoginActivity and this screen closes.
 * On failure the screen stays open and shows the server's error message.
 */
package com.lannoro.pi.views.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lannoro.common.manager.EaxinDevice;
import com.lannoro.common.manager.MobileUserMgr;
import com.lannoro.common.net.NetCallback;
import com.lannoro.pi.R;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.pi.user.ui.view.ProgressHUD;
import com.lannoro.pi.views.BaseFragmentActivity;
import com.lannoro.pi.widget.progressbutton.iml.ActionProcessButton;

/**
 * Description:重置密码界面
 */
public class ReSetPasswordActivity extends BaseFragmentActivity {

    ActionProcessButton mSubmitButton;
    private EditText mPasswordEdit;
    ActionProcessButton mCodeButton;
    private ProgressHUD mProgressHUD;
    private EditText mSecPasswordEdit;

    EaxinDevice eaxinDevice;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_psd);

        MyUtil.setStatusBarColor(this);

        eaxinDevice = new EaxinDevice();
        initViews();
    }

    /**
     * Opens LoginActivity explicitly and finishes, rather than returning to whichever screen
     * launched this one.
     */
    public void backButtonClick(View view) {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The guard keeps an already visible HUD from being shown a second time.
     */
    public void showProgressBar() {
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            return;
        }
        mProgressHUD.show();
    }

    /**
     * Dismisses only when the HUD is showing, so both network callbacks can call this without
     * checking first.
     */
    public void stopProgressBar() {
        if (mProgressHUD != null && mProgressHUD.isShowing())
            mProgressHUD.dismiss();

    }

    /**
     * Length is checked before equality. For example, "abc123" and "abc124" pass checkInput but
     * stop here with a mismatch toast.
     */
    public void submit(View view){
        if (!checkInput()){
            return;
        }

        if (!(mPasswordEdit.getText().toString().equals(mSecPasswordEdit.getText().toString()))){
            showToast("两次密码不一致，请重新输入！");
            return;
        }
        resetPassword();
    }

    private void resetPassword() {
        // The account and auth code are read from the extras when the request is made. They are
        // not checked again here; the server validates the code.
        String pho = getIntent().getExtras().getString("account");
        String password = mPasswordEdit.getText().toString();
        String auth_code = getIntent().getExtras().getString("auth_code");
        showProgressBar();
        // Both callbacks stop the progress HUD before doing anything else, so it never stays up
        // after a reply.
        MobileUserMgr.getInstance().forgotPassword(1, pho, auth_code, password, new NetCallback() {
            @Override
            public void onSucceed(String result) {
                stopProgressBar();
                showToast("修改成功");
                Intent i = new Intent(ReSetPasswordActivity.this, LoginActivity.class);
                startActivity(i);
                ReSetPasswordActivity.this.finish();
            }
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                stopProgressBar();
                showToast(errorMsg);
            }
        });
    }

    private void initViews(){
        mPasswordEdit = (EditText) findViewById(R.id.edit_password);
        mSecPasswordEdit = (EditText) findViewById(R.id.edit_password_second);

        if (mProgressHUD == null)
            mProgressHUD = ProgressHUD.newInstance(this, "正在加载中", false, null);
    }

    /**
     * Only the first field must be 6–20 characters long, inclusive: 5 fails and 20 passes. The
     * second field just has to be non-empty, because submit's equality test then holds it to the
     * same length.
     */
    private boolean checkInput(){

        if (!(mPasswordEdit.getText().toString().length() >=6 && mPasswordEdit.getText().toString().length() <= 20)){
            showToast("请输入6-20位密码");
            return false;
        }

        if (mSecPasswordEdit.getText().toString().length()<=0){
            showToast("请输入6-20位密码");
            return false;
        }

        return true;

    }
}
