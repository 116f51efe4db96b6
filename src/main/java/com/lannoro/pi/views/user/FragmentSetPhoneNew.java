/*
 * Lets the user enter a new phone number, request a verification code for it and, once the code is
 * accepted, update the account's phone number, then opens ActivityUserInfo. The number is read
 * into the phone field when the send-code button is pressed, and that same value is reused by
 * mobileValidate and updatePhone, so the code must be requested before pressing next. A TimeCount
 * countdown blocks the send-code button while a code is pending. Network callbacks only reach the
 * UI through show, dismiss and showToast, which post their work to the UI thread.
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

import com.lannoro.common.manager.MobileUserMgr;
import com.lannoro.common.net.NetCallback;
import com.lannoro.common.utils.StringUtils;
import com.lannoro.pi.R;
import com.lannoro.pi.user.ui.view.ProgressHUD;
import com.lannoro.pi.utils.ToastUtils;
import com.lannoro.pi.user.ui.activity.SetPhoneActivity;

/**
 * 原手机号码修改为新的号码
 */
public class FragmentSetPhoneNew extends Fragment implements View.OnClickListener {
    private View rootView;
    private Button btnCode;
    /**
     * Countdown for the send-code button; it is created on each valid send-code press and
     * cancelled in onDestroyView.
     */
    private TimeCount time;
    /**
     * Number read on the most recent send-code press; it stays null until that button is pressed.
     */
    private String phone;
    private ProgressHUD mProgressHUD;
    private SetPhoneActivity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Progress dialog shared by every request in this fragment; show and dismiss only change
        // its message and visibility.
        mProgressHUD = ProgressHUD.newInstance(getContext(), getString(R.string.loading), false, null);
        rootView = inflater.inflate(R.layout.fragment_set_phone, null);
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so onTick and onFinish no longer touch the button or call getString
        // once the view is gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroyView();
    }


    private void initView() {
        btnCode = (Button) rootView.findViewById(R.id.set_info_send_code_new);
        btnCode.setOnClickListener(this);
        rootView.findViewById(R.id.set_info_code_clear_new).setOnClickListener(this);
        rootView.findViewById(R.id.next_new).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_info_send_code_new:      //请求验证码
                validateUserName();
                break;
            case R.id.set_info_code_clear_new:     //清除手机号码
                ((EditText) rootView.findViewById(R.id.set_info_phone_et_new))
                        .setText("");
                break;
            case R.id.next_new:                    //下一步
                mobileValidate();
                break;
            default:
                break;
        }
    }

    //验证手机号码
    private void validateUserName() {
        try {
            phone = ((EditText) rootView.findViewById(R.id.set_info_phone_et_new))
                    .getText().toString();
            if (StringUtils.checkPhoneNumber(phone)) {
                // 45000 ms at 1000 ms steps gives about 45 ticks; the button shows the remaining
                // whole seconds and is re-enabled in onFinish.
                time = new TimeCount(45000, 1000, btnCode);
                time.start();
                show(getString(R.string.sending_verh));
                // The timer and dialog start before the request, so the button is locked even if
                // sending fails; success and failure both close the dialog before showing the
                // toast.
                MobileUserMgr.getInstance().sendMobileCode(4, phone, new NetCallback() {
                    @Override
                    public void onSucceed(String msg) {
                        dismiss();
                        showToast(getString(R.string.vehic_send_success));
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        dismiss();
                        showToast(getString(R.string.vehic_send_failed));
                    }
                });
            } else {
                showToast(getString(R.string.mobile_number_error));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //验证验证码
    private void mobileValidate() {
        String code = ((EditText) rootView.findViewById(R.id.set_info_code_et_new)).getText().toString();
        // An empty code is rejected locally, and no request is made.
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.verhic_null));
            return;
        }
        show(getString(R.string.sure_verhic));
        // The phone field is sent as it is; it holds the text read on the last send-code press,
        // even if that text failed the format check.
        MobileUserMgr.getInstance().mobileValidate(phone, code, new NetCallback() {
            @Override
            public void onSucceed(String msg) {
                dismiss();
                // The number is updated only after the server has accepted the code for it.
                updatePhone(phone);   //更换手机号码
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                dismiss();
                showToast(msg);
            }
        });
    }


    //更新手机号码
    private void updatePhone(String phoneNumber) {
        show(getString(R.string.send_infor));
        // Only the second argument carries a value; the other two are passed as empty strings.
        MobileUserMgr.getInstance().updateUserInfo("", phoneNumber, "", new NetCallback() {
            @Override
            public void onSucceed(String msg) {
                dismiss();
                Intent intent = new Intent(getActivity(), ActivityUserInfo.class);
                startActivity(intent);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                dismiss();
                showToast(msg);
            }
        });
    }

    private void show(final String text) {
        // Wraps the dialog update in runOnUiThread so it can be called from network callbacks on
        // any thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProgressHUD.setMessage(text);
                mProgressHUD.show();
            }
        });
    }

    private void dismiss() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProgressHUD.dismiss();
            }
        });
    }

    private void showToast(final String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(getContext(), msg);
            }
        });
    }

    //获取验证码按钮的倒计时
    class TimeCount extends CountDownTimer {
        Button mCodeButton;

        public TimeCount(long millisInFuture, long countDownInterval, Button codeButton) {
            super(millisInFuture, countDownInterval);
            mCodeButton = codeButton;
        }

        @Override
        public void onFinish() {
            try {
                mCodeButton.setText(getString(R.string.request_again));
                mCodeButton.setClickable(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                mCodeButton.setClickable(false);
                // Integer division drops the fraction, so 44999 ms shows as "44s".
                mCodeButton.setText(millisUntilFinished / 1000 + "s");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
