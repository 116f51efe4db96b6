/*
 * Lets the user change the password from inside ActivityUserInfo. next reads the old password and
 * the new one typed twice, rejects empty or mismatched entries, then calls updatePassWord. On
 * success the new password is saved in UserPreferences and the main page is shown again through
 * doMainFragment.
 */
package com.lannoro.pi.views.user;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lannoro.common.manager.MobileUserMgr;
import com.lannoro.common.net.NetCallback;
import com.lannoro.common.preferences.UserPreferences;
import com.lannoro.pi.R;
import com.lannoro.pi.user.ui.view.ProgressHUD;
import com.lannoro.pi.views.BaseFragment;

public class FragmentSetPassword extends BaseFragment implements View.OnClickListener {
    private View rootView;
    /**
     * Set in onResume; finish depends on it, so it works only after the fragment has resumed.
     */
    private ActivityUserInfo activity;
    private ProgressHUD mProgressHUD;    //进度条

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_set_password, null);
        mProgressHUD = ProgressHUD.newInstance(getContext(), getString(R.string.loading), false, null);
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        activity = (ActivityUserInfo) getActivity();
    }

    private void initView() {
        rootView.findViewById(R.id.set_info_finish).setOnClickListener(this);
        rootView.findViewById(R.id.next).setOnClickListener(this);
        // Each of the three clear buttons empties one field: clear1 the old password, clear2 the
        // new one and clear3 the confirmation.
        rootView.findViewById(R.id.set_info_clear1).setOnClickListener(this);
        rootView.findViewById(R.id.set_info_clear2).setOnClickListener(this);
        rootView.findViewById(R.id.set_info_clear3).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_info_clear1:
                ((EditText) rootView.findViewById(R.id.set_info_et_old)).setText("");
                break;
            case R.id.set_info_clear2:
                ((EditText) rootView.findViewById(R.id.set_info_et_new)).setText("");
                break;
            case R.id.set_info_clear3:
                ((EditText) rootView.findViewById(R.id.set_info_et_new1)).setText("");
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
        EditText et_old = (EditText) rootView.findViewById(R.id.set_info_et_old);
        EditText et_new = (EditText) rootView.findViewById(R.id.set_info_et_new);
        EditText et_sure = (EditText) rootView.findViewById(R.id.set_info_et_new1);
        final String oldPassword = et_old.getText().toString();
        final String newPassword = et_new.getText().toString();
        final String confirmPassword = et_sure.getText().toString();
        // Any single empty field stops the change; for example, old and new filled but
        // confirmation blank shows import_not_kong and sends nothing.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(confirmPassword) || TextUtils.isEmpty(newPassword)) {
            showToast(getString(R.string.import_not_kong));
            return;
        }
        // The comparison is exact and case-sensitive, so "abc" and "abc " differ and give the
        // sure_password toast.
        if (!newPassword.equals(confirmPassword)) {
            showToast(getString(R.string.sure_password));
            return;
        }

        mProgressHUD.setMessage(getString(R.string.please_wait));
        mProgressHUD.show();
        // confirmPassword is sent as the new password; after the equals check it matches
        // newPassword.
        MobileUserMgr.getInstance().updatePassWord(oldPassword, confirmPassword, new NetCallback() {

            @Override
            public void onSucceed(String dec) {
                mProgressHUD.dismiss();
                // The new password is saved locally only after the server accepts it, so a failed
                // change leaves the stored value untouched.
                UserPreferences.getInstance(getActivity()).saveUserPassword(confirmPassword);
                showToast(getString(R.string.change_success));
                finish();
            }

            @Override
            public void onFailure(int reason, String dec) {
                mProgressHUD.dismiss();
                // On failure the fields keep their text, so the user can correct them and tap next
                // again.
                showToast(dec);
            }
        });
    }

    public void finish() {
        // Detaches this fragment and reattaches the main page in the host.
        activity.doMainFragment(this);
    }
}
