/*
 * Changes the account password from three fields: old, new and confirmation. The save button
 * requires all three to be non-empty and the new value to equal the confirmation before calling
 * UserMgr.updatePassWord. On success it closes the host activity; on failure it shows the server's
 * text.
 */
package com.lannoro.pi.user.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.lannoro.foundation.manager.UserMgr;
import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.pi.user.R;
import com.lannoro.tools.base.BaseFragment;

public class FragmentSetPassword extends BaseFragment {

    private View rootView;
    private EditText pwdoET;
    private EditText pwdnET;
    private EditText pwdcET;
    private Button saveBTN;

    private void initView() {
        pwdoET = (EditText) rootView.findViewById(R.id.et_pwd_o);
        pwdnET = (EditText) rootView.findViewById(R.id.et_pwd_n);
        pwdcET = (EditText) rootView.findViewById(R.id.et_pwd_c);
        saveBTN = (Button) rootView.findViewById(R.id.btn_save);
    }

    private void setListener(){
        saveBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String oldPassword = pwdoET.getText().toString();
                final String newPassword = pwdnET.getText().toString();
                final String quePassword = pwdcET.getText().toString();
                // Any single empty field gives the same import_not_kong message, without saying
                // which field is empty.
                if (TextUtils.isEmpty(oldPassword)||TextUtils.isEmpty(newPassword)||TextUtils.isEmpty(quePassword)) {
                    showToast(getString(R.string.import_not_kong));
                }else{
                    // String.equals is exact: "abc " and "abc" differ by the trailing space, so
                    // they get sure_password and no request is sent.
                    if(newPassword.equals(quePassword)){
                        // Passes the confirmation value as the new password; at this point it is
                        // equal to the new-password field.
                        UserMgr.getInstance().updatePassWord(oldPassword,quePassword, new NetCallback() {
                            @Override
                            public void onSucceed(String params) {
                                // The user may have left the screen before the answer came.
                                if (getActivity() == null) return;
                                showToast(getString(R.string.change_success));
                                getActivity().finish();
                            }

                            @Override
                            public void onFailure(int errorCode, String params) {
                                // The same guard as in onSucceed, so a late failure does not show
                                // a toast after the screen is gone.
                                if (getActivity() == null) return;
                                showToast(params);
                            }
                        });
                    }else {
                        showToast(getString(R.string.sure_password));

                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent, and only initView and setListener run; there is no initial data
        // to load.
        rootView = inflater.inflate(R.layout.fragment_set_password, null);
        initView();
        setListener();
        return rootView;
    }



    @Override
    public void onResume() {
        super.onResume();
    }
}
