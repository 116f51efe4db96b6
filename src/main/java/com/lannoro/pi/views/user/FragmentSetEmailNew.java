/*
 * Runs the second step of changing the account email: the user types a new address, requests a
 * code, enters it, and the address is saved to the profile. validateUserName checks the text
 * locally, starts a resend countdown, asks the server through isEmail and on success chains to
 * sendEmailCode. next sends the code to emailValidate and on success chains to updateUserInfo. The
 * email and isClick fields carry state from the send-code path to next, and all UI feedback goes
 * through show, dismiss and showToast so network callbacks can use them.
 */
package com.lannoro.pi.views.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lannoro.common.manager.MobileUserMgr;
import com.lannoro.common.net.NetCallback;
import com.lannoro.common.utils.StringUtils;
import com.lannoro.pi.R;
import com.lannoro.pi.user.ui.view.ProgressHUD;
import com.lannoro.pi.user.ui.activity.SetEmailActivity;

public class FragmentSetEmailNew extends Fragment implements View.OnClickListener {
    private View rootView;
    private ProgressHUD mProgressHUD;    //进度条
    /**
     * Holds the address captured at the last send-code tap; next uses this value, not whatever the
     * text box holds when next is tapped.
     */
    private String email;
    private SetEmailActivity activity;
    /**
     * Set true only when sendEmailCode succeeds, and nothing in this class sets it back to false;
     * next refuses to submit until it is true.
     */
    private boolean isClick = false;
    // 获取验证码
    private TimeCount time;
    private Button sendCode;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mProgressHUD = ProgressHUD.newInstance(getContext(), "正在加载中", false, null);
        activity = (SetEmailActivity) getActivity();
        rootView = inflater.inflate(R.layout.fragment_set_new_email, null);
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so no later tick or finish writes to the button of the destroyed
        // view.
        if (time != null) {
            time.cancel();
        }
        super.onDestroyView();
    }

    private void initView() {
        rootView.findViewById(R.id.next_new).setOnClickListener(this);
        rootView.findViewById(R.id.set_info_send_code_new).setOnClickListener(this);
        rootView.findViewById(R.id.set_info_code_clear_new).setOnClickListener(this);
        rootView.findViewById(R.id.set_info_finish).setOnClickListener(this);
        // Kept in a field so TimeCount can change its label and whether it can be clicked.
        sendCode = (Button) rootView.findViewById(R.id.set_info_send_code_new);
        sendCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_new:
                next();
                break;
            case R.id.set_info_send_code_new:
                validateUserName();
                break;
            case R.id.set_info_code_clear_new:
                ((EditText) rootView.findViewById(R.id.set_info_email_et_new)).setText("");
                break;
            case R.id.set_info_finish:
                startActivity(new Intent(getActivity(), ActivityUserInfo.class));
                getActivity().finish();
                break;
        }
    }

    private void validateUserName() {
        // Empty text or an address that StringUtils.checkEmail rejects stops here with a toast,
        // before any timer or request starts.
        email = ((EditText) rootView.findViewById(R.id.set_info_email_et_new)).getText().toString();
        if (TextUtils.isEmpty(email)) {
            showToast("邮箱不能为空");
            return;
        }
        if (!StringUtils.checkEmail(email)) {
            showToast("邮箱格式不正确");
            return;
        }
        // The 45 s countdown, ticking once a second, starts before the address is checked; it is
        // cancelled and the button unlocked if isEmail fails.
        time = new TimeCount(45000, 1000, sendCode);// 构造CountDownTimer对象
        time.start();
        show("正在验证邮箱");
        // 先验证邮箱
        MobileUserMgr.getInstance().isEmail(email, new NetCallback() {

            @Override
            public void onSucceed(String dec) {
                dismiss();
                // 验证通过后发送验证码
                sendEmailCode();
            }

            @Override
            public void onFailure(int reason, String dec) {
                // A failed check hides the progress and unlocks the button (KSoap2Utility toasts most
                // server reasons itself); no code is sent and isClick stays false.
                dismiss();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        time.cancel();
                        // CountDownTimer.cancel does not call onFinish, so it is called directly
                        // to restore the resend label and make the button clickable again.
                        time.onFinish();
                    }
                });
            }
        });
    }

    private void sendEmailCode() {
        show("正在发送验证码");
        // 发送验证码
        MobileUserMgr.sendEmailCode(email, 1, new NetCallback() {

            @Override
            public void onSucceed(String dec) {
                dismiss();
                showToast("验证码发送成功");
                isClick = true;
            }

            @Override
            public void onFailure(int reason, String dec) {
                dismiss();
                showToast(dec);
            }
        });
    }

    private void next() {
        // Checked before the code, so tapping next without ever requesting a code reports the
        // missing email first.
        if (TextUtils.isEmpty(email)) {
            showToast("邮箱为空或还未获取验证码");
            return;
        }
        String code = ((EditText) rootView.findViewById(R.id.set_info_code_et_new)).getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("验证码不能为空");
            return;
        }
        if (!isClick) {
            showToast("请获取验证码");
            return;
        }
        show("正在验证");
        // Passes 0 as the third argument, where FragmentSetEmailOld passes 1 for the current
        // address.
        MobileUserMgr.emailValidate(email, code, 0, new NetCallback() {

            @Override
            public void onSucceed(String dec) {
                dismiss();
                // 验证通过后更新用户邮箱
                updateUserInfo();
            }

            @Override
            public void onFailure(int reason, String dec) {
                dismiss();
                showToast(dec);
            }
        });
    }


    public void updateUserInfo() {
        show("正在上传数据");
        // Only the third argument carries a value here; FragmentSetNick fills the first with the
        // nickname instead.
        MobileUserMgr.getInstance().updateUserInfo("", "", email, new NetCallback() {

            @Override
            public void onSucceed(String dec) {
                dismiss();
                showToast("修改成功");
                Intent intent = new Intent(getActivity(), ActivityUserInfo.class);
                startActivity(intent);
                // Opens ActivityUserInfo and closes the host activity, which ends the email flow.
                activity.finish();
            }

            @Override
            public void onFailure(int reason, String dec) {
                dismiss();
                showToast(dec);
            }
        });
    }

    /**
     * Posts to the UI thread so network callbacks can call it; the same HUD is reused with a new
     * message each time.
     */
    private void show(final String hint) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProgressHUD.setMessage(hint);
                mProgressHUD.show();
            }
        });
    }

    private void dismiss() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProgressHUD.dismiss();
            }
        });
    }

    private void showToast(final String text) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Locks the send-code button while counting down and unlocks it at the end; with 45000 ms and
     * 1000 ms ticks, 30500 ms left shows as 30s because of integer division.
     */
    private class TimeCount extends CountDownTimer {

        Button mCodeButton;

        private TimeCount(long millisInFuture, long countDownInterval, Button codebtn) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
            mCodeButton = codebtn;
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            mCodeButton.setText("重新获取");
            mCodeButton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Set on every tick, so the button stays locked even if something enabled it partway
            // through the count.
            mCodeButton.setClickable(false);
            mCodeButton.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
