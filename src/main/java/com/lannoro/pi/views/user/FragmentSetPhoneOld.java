/*
 * Shows the phone number stored for the current user, sends a verification code to it and checks
 * the code the user types in. When the server accepts the code, it asks the hosting
 * SetPhoneActivity to swap in FragmentSetPhoneNew so a new number can be entered. The activity
 * field is only assigned in onResume, and mobileValidate, dismiss and showToast all go through it.
 * The finish button leaves for ActivityUserInfo without changing anything.
 */
package com.lannoro.pi.views.user;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lannoro.common.manager.MobileUserMgr;
import com.lannoro.common.net.NetCallback;
import com.lannoro.common.preferences.UserPreferences;
import com.lannoro.pi.R;
import com.lannoro.pi.user.ui.view.ProgressHUD;
import com.lannoro.pi.user.ui.activity.SetPhoneActivity;
import com.lannoro.pi.utils.ToastUtils;
import com.lannoro.pi.views.BaseFragment;

/**
 * 当已有手机号码
 */
public class FragmentSetPhoneOld extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private ProgressHUD mProgressHUD;
    private TextView tv;
    private SetPhoneActivity activity;
    /**
     * Starts as the stored number and is overwritten with the TextView's text on each send-code
     * press.
     */
    private String phoneNumber;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_set_old_phone, null);
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host is cast here rather than in onCreateView, so methods that use activity depend
        // on onResume having run.
        activity = (SetPhoneActivity) getActivity();
    }

    private void initView() {
        tv = (TextView) rootView.findViewById(R.id.set_info_phone_et_old);

        phoneNumber = UserPreferences.getInstance(getContext()).getUserBean().getPhone();
        Log.e("Tag", "phoneNumber=" + phoneNumber);
        // With no stored number, the TextView keeps its layout text and gets this fragment as its
        // click listener; onClick routes such taps to default.
        if (phoneNumber == null) {
            tv.setOnClickListener(this);
        } else {
            tv.setText(phoneNumber);
        }
        rootView.findViewById(R.id.set_info_send_code_old).setOnClickListener(this);
        rootView.findViewById(R.id.next_old).setOnClickListener(this);
        rootView.findViewById(R.id.set_info_finish).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_info_send_code_old:
                // The number is read again from the TextView at send time, so sendMobileCode and
                // mobileValidate use what is displayed.
                phoneNumber = tv.getText().toString();
                Log.e("Tag", "获取phoneNumber=" + phoneNumber);
                sendMobileCode();
                break;
            case R.id.next_old:
                mobileValidate();
                break;
            case R.id.set_info_finish:
                startActivity(new Intent(getActivity(), ActivityUserInfo.class));
                break;
            default:
                break;
        }
    }

    //发送验证码
    private void sendMobileCode() {
        // Code type 4 is the same value FragmentSetPhoneNew passes; on failure the server message
        // is shown as it is.
        MobileUserMgr.getInstance().sendMobileCode(4,phoneNumber, new NetCallback() {
            @Override
            public void onSucceed(String msg) {
                showHint(getString(R.string.vehic_send_success));
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                showHint(msg);
            }
        });
    }

    //验证验证码
    private void mobileValidate() {
        String code = ((EditText) rootView.findViewById(R.id.set_info_code_et_old)).getText().toString();
        if (TextUtils.isEmpty(code)) {
            showHint(getString(R.string.verhic_null));
            return;
        }
        // The code is checked against phoneNumber, which is the number the last code was sent to,
        // or the stored number if none was sent.
        MobileUserMgr.getInstance().mobileValidate(phoneNumber, code, new NetCallback() {
            @Override
            public void onSucceed(String msg) {
                //验证码验证成功跳转到更换手机号码
                activity.doFragmentChanged(new FragmentSetPhoneNew());
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                showHint(msg);
            }
        });
    }

    private void showHint(final String text) {
        // Posts through the root view's handler, so it reaches the UI thread without needing the
        // activity field.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(getContext(), text);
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

    @Override
    public void showToast(final String text) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }


}
