/*
 * Lets the user change the nickname from inside ActivityUserInfo. next sends the non-empty text as
 * the first field of updateUserInfo and calls getUser on success. It then returns to the main page
 * through the host's doMainFragment.
 */
package com.lannoro.pi.views.user;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.lannoro.common.manager.MobileUserMgr;
import com.lannoro.common.net.NetCallback;
import com.lannoro.pi.R;
import com.lannoro.pi.user.ui.view.ProgressHUD;
import com.lannoro.pi.views.BaseFragment;

public class FragmentSetNick extends BaseFragment implements View.OnClickListener {
    private View rootView;
    /**
     * Assigned in onResume, so finish, which calls through it, needs the fragment to have resumed
     * at least once.
     */
    private ActivityUserInfo activity;
    private ProgressHUD mProgressHUD;    //进度条

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_set_nick, null);
        mProgressHUD = ProgressHUD.newInstance(getContext(), "正在加载中", false, null);
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        activity = (ActivityUserInfo) getActivity();
    }

    private void initView() {
        rootView.findViewById(R.id.set_info_clear).setOnClickListener(this);
        rootView.findViewById(R.id.next).setOnClickListener(this);
        rootView.findViewById(R.id.set_info_finish).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_info_clear:
                ((EditText) rootView.findViewById(R.id.set_info_et)).setText("");
                break;
            case R.id.next:
                next();
                break;
            case R.id.set_info_finish:
                finish();
                break;
        }
    }

    public void next() {
        final String nick = ((EditText) rootView.findViewById(R.id.set_info_et)).getText().toString();
        // Only emptiness is checked; a nickname made only of spaces is sent as typed.
        if (TextUtils.isEmpty(nick)) {
            Toast.makeText(getContext(), "输入不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        mProgressHUD.setMessage("请稍后");
        mProgressHUD.show();
        // Only the first argument carries a value; FragmentSetEmailNew sends the email in the
        // third position.
        MobileUserMgr.getInstance().updateUserInfo(nick, "", "", new NetCallback() {

            @Override
            public void onSucceed(String dec) {
                mProgressHUD.dismiss();
                MobileUserMgr.getInstance().getUser();
                showToast("修改成功");
                // Both success and the finish button return to the main page from here; failure
                // leaves the fragment in place so the user can retry.
                finish();
            }

            @Override
            public void onFailure(int reason, String dec) {
                mProgressHUD.dismiss();
                showToast(dec);
            }
        });
    }

    public void finish() {
        // Passes itself so the host detaches this fragment and reattaches the main page in one
        // transaction.
        activity.doMainFragment(this);
    }
}
