/*
 * First step of changing the bound email: the user proves they own the current address, and the
 * host SetEmailActivity then swaps in FragmentSetEmailNew. initData fills the field with the
 * user's current email and blocks touch focus on it, so sendCode and save both act on that
 * address. Here both paths go on only when API.isEmail fails with 8019; the code is sent and then
 * validated with type 1. After a valid code, doFragmentChanged replaces this fragment with the
 * new-address step. The countdown and its cancel in onDestroyView follow the same pattern as the
 * new-address fragment.
 */
package com.lannoro.pi.user.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lannoro.foundation.entity.UserBean;
import com.lannoro.foundation.manager.UserMgr;
import com.lannoro.common.utils.StringUtils;
import com.lannoro.foundation.util.net.API;
import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.pi.user.R;
import com.lannoro.pi.user.ui.activity.SetEmailActivity;
import com.lannoro.tools.base.BaseFragment;
import com.lannoro.vis.utils.EagLog;

public class FragmentSetEmailOld extends BaseFragment {

    /**
     * Cast to SetEmailActivity in onCreateView, so hosting this fragment in any other activity
     * throws ClassCastException there.
     */
    private SetEmailActivity activity;
    private View rootView;
    private EditText emailET;
    private EditText eamilCodeET;
    private TextView eamilCodeTV;
    private Button saveBTN;
    private TimeCount timeCount;

    /**
     * When there is no current user or no email, the field stays empty and, with touch focus off,
     * cannot be filled in, so sendCode and save stop at email_not_null.
     */
    private void initData() {
        UserBean userBean = UserMgr.getInstance().getCurrentUser();
        if (userBean !=null){
            String phone = userBean.getEmail();
            if (phone != null ){
                emailET.setText(userBean.getEmail());
            }
        }
        // Runs whatever the user state, so the address field is never editable by touch on this
        // screen.
        emailET.setFocusableInTouchMode(false);

    }

    private void initView() {
        emailET = (EditText) rootView.findViewById(R.id.et_email);
        eamilCodeET = (EditText) rootView.findViewById(R.id.et_eamil_code);
        eamilCodeTV = (TextView) rootView.findViewById(R.id.tv_email_code);
        saveBTN = (Button) rootView.findViewById(R.id.btn_save);
    }

    /**
     * 邮箱or电话格式验证
     */
    private boolean match(String target) {
        boolean success = false;
        if (StringUtils.checkEmail(target) == true) {
            success =true;
        }
        else if (StringUtils.checkPhoneNumber(target) == true) {
            success =true;
        }else {
            success =false;
        }
        return success;
    }

    private void sendCode(){
        try {
            final String email = emailET.getText().toString();
            // The empty check comes first so a missing address gets its own message rather than
            // illegal_email.
            if (TextUtils.isEmpty(email)) {
                showToast(getString(R.string.email_not_null));
                return;
            }
            if (!match(email)) {
                showToast(getString(R.string.illegal_email));
                return;
            }
            // The reverse of FragmentSetEmailNew: success means the address is unknown. Only
            // failure code 8019, an address already bound, leads to sending the code. Other
            // failure codes show the server's text.
            API.isEmail(email, new NetCallback() {
                @Override
                public void onSucceed(String params) {
                    //邮箱不存在
                    showToast(getString(R.string.mailbox_not_exist));
                }

                @Override
                public void onFailure(int errorCode, String params) {
                    if (errorCode == 8019) {
                        // The countdown starts only on the 8019 path and before sendEmailCode
                        // answers, so a failed send still leaves the label locked for 45 seconds.
                        sendRefreshMessage(new RefreshUi() {
                            @Override
                            public void refresh() {
                                timeCount = new TimeCount(45000, 1000, eamilCodeTV);
                                timeCount.start();
                            }
                        });
                        // Type 1 here; FragmentSetEmailNew sends with type 2.
                        UserMgr.getInstance().sendEmailCode(email, 1,new NetCallback() {
                            @Override
                            public void onSucceed(String params) {
                                showToast(getString(R.string.send_verhic_success));
                            }
                            @Override
                            public void onFailure(int errorCode, String params) {
                                EagLog.i("邮箱","错误信息：" + "errorCode:"+errorCode+"params:"+params);
                                // Only 8024 and 8012 get local strings here; there is no 8017
                                // case, so that code would show the server's text.
                                switch (errorCode) {
                                    case 8024:
                                        showToast(getString(R.string.mobile_number_illegal));
                                        //此邮箱/手机号不符合规范
                                        break;
                                    case 8012:
                                        showToast(getString(R.string.send_frequently));
                                        //发送频繁
                                        break;
                                    default:
                                        showToast(params);
                                        break;
                                }
                            }
                        });
                    } else {
                        showToast(params);
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions while reading fields or starting the request are printed only.
            e.printStackTrace();
        }
    }

    private void setListener(){
        // Save requires a non-empty code and repeats the bound-address check before validating, so
        // the code is checked only against an address the server still reports as bound.
        saveBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String email = emailET.getText().toString();
                final String eamilCode = eamilCodeET.getText().toString();

                if (TextUtils.isEmpty(email)) {
                    showToast(getString(R.string.email_not_null));
                    return;
                }
                if (!match(email)) {
                    showToast(getString(R.string.illegal_email));
                    return;
                }
                if (TextUtils.isEmpty(eamilCode)) {
                    showToast(getString(R.string.verhic_null));
                    return;
                }else{
                    API.isEmail(email, new NetCallback() {
                        @Override
                        public void onSucceed(String params) {
                            showToast(getString(R.string.mailbox_not_exist));
                            //邮箱不存在
                        }

                        @Override
                        public void onFailure(int errorCode, String params) {
                            // As in sendCode, 8019 is the expected case; any other failure code
                            // shows the server's text.
                            if (errorCode == 8019) {
                                //邮箱存在
                                UserMgr.emailValidate(email,eamilCode,1, new NetCallback() {
                                    @Override
                                    public void onSucceed(String params) {
                                        // On a valid code the fragment asks its host to switch to
                                        // FragmentSetEmailNew, casting getActivity() at that
                                        // moment instead of using the activity field.
                                        sendRefreshMessage(new RefreshUi() {
                                            @Override
                                            public void refresh() {
                                                ((SetEmailActivity)getActivity()).doFragmentChanged(new FragmentSetEmailNew());
                                            }
                                        });
                                    }
                                    @Override
                                    public void onFailure(int errorCode, String params) {
                                        // 8009 marks an expired code and gets a local message;
                                        // other codes show the server's text.
                                        switch (errorCode) {
                                            case 8009:
                                                showToast(getString(R.string.code_timeout));
                                                //验证码已失效
                                                break;
                                            default:
                                                showToast(params);
                                                break;
                                        }


                                    }
                                });
                            } else {
                                showToast(params);
                            }
                        }
                    });
                }
            }
        });
        // While a countdown runs each tick sets the label unclickable, so extra taps do not
        // resend.
        eamilCodeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
    }

    /**
     * Inner class so its callbacks can use the fragment's sendRefreshMessage and getString; it
     * only updates the label passed in.
     */
    class TimeCount extends CountDownTimer {
        TextView mCodeButton;

        public TimeCount(long millisInFuture, long countDownInterval, TextView codeButton) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
            mCodeButton = codeButton;
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the request_again text and re-enables the label; errors are caught and
            // printed.
            sendRefreshMessage(new RefreshUi() {
                @Override
                public void refresh() {
                    try {
                        mCodeButton.setText(getString(R.string.request_again));
                        mCodeButton.setClickable(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }

        @Override
        public void onTick(final long millisUntilFinished) {// 计时过程显示
            sendRefreshMessage(new RefreshUi() {
                @Override
                public void refresh() {
                    try {
                        mCodeButton.setClickable(false);
                        // Integer division: 30999 ms left shows as "30s".
                        mCodeButton.setText(millisUntilFinished / 1000 + "s");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (SetEmailActivity) getActivity();
        // Same layout as FragmentSetEmailNew, so the same view ids serve both steps.
        rootView = inflater.inflate(R.layout.fragment_set_email, null);
        initView();
        initData();
        setListener();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Stops ticks after the view is gone; setting the field to null makes a second call do
        // nothing.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        super.onDestroyView();
    }



}
