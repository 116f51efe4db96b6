/*
 * Runs the first step of changing the account email, proving the user still owns the stored
 * address before moving on. The address comes from the cached user bean in UserPreferences and is
 * only shown, never edited. sendEmailCode mails a code and sets isClick. next checks the inputs,
 * validates the code with emailValidate and on success hands a new FragmentSetEmailNew to the
 * host's doFragmentChanged.
 */
package com.lannoro.pi.views.user;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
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
import com.lannoro.pi.user.ui.activity.SetEmailActivity;

public class FragmentSetEmailOld extends Fragment implements View.OnClickListener {
    private View rootView;
    private ProgressHUD mProgressHUD;    //进度条
    private String email;
    private SetEmailActivity activity;
    private boolean isClick = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mProgressHUD = ProgressHUD.newInstance(getContext(), "正在加载中", false, null);
        activity = (SetEmailActivity) getActivity();
        rootView = inflater.inflate(R.layout.fragment_set_old_email, null);
        initView();
        return rootView;
    }

    private void initView() {
        // 获取用户信息
        email = UserPreferences.getInstance(getContext()).getUserBean().getEmail();
        ((TextView) rootView.findViewById(R.id.set_info_email_et_old)).setText(email);
        rootView.findViewById(R.id.next_old).setOnClickListener(this);
        rootView.findViewById(R.id.set_info_send_code_old).setOnClickListener(this);
        rootView.findViewById(R.id.set_info_finish).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_old:
                next();
                break;
            case R.id.set_info_send_code_old:
                sendEmailCode();
                break;
            case R.id.set_info_finish:
                startActivity(new Intent(getActivity(), ActivityUserInfo.class));
                getActivity().finish();
                break;
        }
    }

    /**
     * There is no countdown here, so each tap on the send button sends another request; isClick
     * becomes true on the first success and stays true.
     */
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
        // Checks run in order: stored email, then the entered code, then whether a code was sent
        // successfully; a request goes out only after all three pass.
        String code = ((EditText) rootView.findViewById(R.id.set_info_code_et_old)).getText().toString();
        if (TextUtils.isEmpty(email)) {
            // Toast.makeText is called directly because this runs from a click on the UI thread,
            // unlike showToast, which posts.
            Toast.makeText(getContext(), "邮箱为空或还未获取验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(getContext(), "验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isClick) {
            showToast("请获取验证码");
            return;
        }
        show("正在验证邮箱");
        // Passes 1 as the third argument, where FragmentSetEmailNew passes 0.
        MobileUserMgr.emailValidate(email, code, 1, new NetCallback() {

            @Override
            public void onSucceed(String dec) {
                dismiss();
                //跳到下一个页面
                ((SetEmailActivity) getActivity()).doFragmentChanged(new FragmentSetEmailNew());
            }

            @Override
            public void onFailure(int reason, String dec) {
                dismiss();
                showToast(dec);
            }
        });
    }

    /**
     * show, dismiss and showToast post to the UI thread so the network callbacks can call them;
     * they read the activity field set in onCreateView.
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
}
