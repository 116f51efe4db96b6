/*
 * Lets the user change the nickname. The save button checks that the field is not empty and that
 * checkName accepts it, then sends the name as the first argument of UserMgr.updateUserInfo. On
 * success it calls RequestUser.refreshUser and closes the host activity; on failure it shows the
 * server's text.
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
import com.lannoro.tools.networkinterface.RequestUser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FragmentSetNick extends BaseFragment {

    private View rootView;
    private EditText nickET;
    private Button saveBTN;

    private void initView() {
        nickET = (EditText) rootView.findViewById(R.id.et_nick);
        saveBTN = (Button) rootView.findViewById(R.id.btn_save);
    }

    private void setListener(){
        saveBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String nickName = nickET.getText().toString();
                // Blank input gets import_not_kong here; checkName would also reject it, but then
                // with the character-rule message.
                if (TextUtils.isEmpty(nickName)) {
                    showToast(getString(R.string.import_not_kong));
                }else{
                    if(checkName(nickName) == true){
                        UserMgr userMgr = UserMgr.getInstance();
                        userMgr.updateUserInfo(nickName, "", "", new NetCallback() {
                            @Override
                            public void onSucceed(String params) {
                                // The refresh is requested before the activity check, so it still
                                // runs if the screen has already closed.
                                RequestUser.refreshUser(null);
                                // The answer can arrive after the fragment is detached; with no
                                // activity, the toast and finish are skipped.
                                if (getActivity() == null) {
                                    return;
                                }
                                showToast(getString(R.string.update_success));
                                getActivity().finish();
                            }

                            @Override
                            public void onFailure(int errorCode, String params) {
                            showToast(params);
                            }
                        });
                    }else {
                        showToast("只支持汉字，英文，数字。");
                    }
                }
            }
        });
    }
    /**
     * Allows only ASCII letters, digits and CJK characters in the range U+4E00 to U+9FA5, with no
     * length limit: "Tom2" passes, while "Tom 2" and "Tom_2" fail on the space and the underscore.
     * The pattern is compiled again on every call.
     */
    public boolean checkName(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        Pattern p = Pattern.compile("^[A-Za-z0-9\\u4e00-\\u9fa5]*$");
        Matcher m = p.matcher(name);
        return m.matches();
    }

    public void finish() {

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_set_nick, null);
        initView();
        setListener();
        return rootView;
    }



    @Override
    public void onResume() {
        super.onResume();
    }
}
