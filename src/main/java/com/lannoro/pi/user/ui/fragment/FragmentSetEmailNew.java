/*
 * Second step of changing the bound email, reached from FragmentSetEmailOld once the old address
 * is proven: the user enters a new address, requests a code and saves. sendCode, run from the code
 * label, sends a code only after API.isEmail succeeds for the typed address. On success it starts
 * a 45-second TimeCount on the label and asks UserMgr to mail a code with type 2. The save button
 * repeats the local checks and the isEmail call, then validates the code with type 0, and only
 * then does updateUserInfo write the new email and close the host activity. The timeCount field is
 * set in sendCode and cancelled in onDestroyView.
 */
package com.lannoro.pi.user.ui.fragment;

import android.app.Activity;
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
import com.lannoro.tools.base.BaseFragment;
import com.lannoro.vis.utils.EagLog;

public class FragmentSetEmailNew extends BaseFragment {

    /**
     * Captured in onCreateView and used by updateUserInfo to close the screen after a successful
     * change.
     */
    private Activity activity;
    private View rootView;
    private EditText emailET;
    private EditText eamilCodeET;
    private TextView eamilCodeTV;
    private Button saveBTN;
    /**
     * Holds the countdown most recently started by sendCode, so onDestroyView can cancel it.
     */
    private TimeCount timeCount;

    /**
     * Reads the current user's email only to test it for null: when one exists the field gets a
     * "new email address" hint, otherwise it keeps whatever the layout gives it.
     */
    private void initData() {
        UserBean userBean = UserMgr.getInstance().getCurrentUser();
        if (userBean !=null){
            String phone = userBean.getEmail();
            if (phone != null ){
                emailET.setHint(getString(R.string.new_email_address));
            }
        }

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
            EagLog.i("邮箱判断","表达式对不对：");
            success =true;
        }
        else if (StringUtils.checkPhoneNumber(target) == true) {
            success =true;
        }else {
            success =false;
        }
        return success;
    }

    /**
     * A code is sent only after isEmail succeeds. Per the comments below, isEmail fails with 8019
     * when the address is already bound. Any other isEmail failure shows the server's text.
     */
    private void sendCode(){
        try {
            final String email = emailET.getText().toString();
            // The empty check runs before the format check so a blank field gets its own message
            // rather than illegal_email.
            if (TextUtils.isEmpty(email)) {
                showToast(getString(R.string.email_not_null));
                return;
            }
            if (!match(email)) {
                showToast(getString(R.string.illegal_email));
                return;
            }
            API.isEmail(email, new NetCallback() {
                @Override
                public void onSucceed(String params) {
                    // The countdown starts as soon as isEmail succeeds, before the send request
                    // answers, so the label is locked even if sending then fails.
                    sendRefreshMessage(new RefreshUi() {
                        @Override
                        public void refresh() {
                            // 45000 ms total with a 1000 ms interval: the label counts down as
                            // 45s, 44s and so on, then shows request_again and becomes clickable
                            // again.
                            timeCount = new TimeCount(45000, 1000, eamilCodeTV);
                            timeCount.start();
                        }
                    });
                    // Passes 2 as the type argument; the old-address fragment passes 1 for its own
                    // code.
                    UserMgr.getInstance().sendEmailCode(email, 2,new NetCallback() {
                        @Override
                        public void onSucceed(String params) {
                            EagLog.i("邮箱","出来吧");
                            showToast(getString(R.string.send_verhic_success));
                        }
                        @Override
                        public void onFailure(int errorCode, String params) {
                            EagLog.i("邮箱","错误信息：" + "errorCode:"+errorCode+"params:"+params);
                            // Codes 8024, 8012 and 8017 map to local strings; any other code shows
                            // the text the server sent.
                            switch (errorCode) {
                                case 8024:
                                    showToast(getString(R.string.mobile_number_illegal));
                                    //此邮箱/手机号不符合规范
                                    break;
                                case 8012:
                                    showToast(getString(R.string.send_frequently));
                                    //发送频繁
                                    break;
                                case 8017:
                                    //邮箱不存在
                                    showToast(getString(R.string.mailbox_not_exist));
                                    break;
                                default:
                                    showToast(params);
                                    break;
                            }
                        }
                    });
                }
                @Override
                public void onFailure(int errorCode, String params) {
                    if (errorCode == 8019) {
                        //邮箱已被绑定
                        showToast(getString(R.string.mailbox_bound));
                    } else {
                        showToast(params);
                    }
                }
            });
        } catch (Exception e) {
            // Any exception while reading the field or starting the request is only printed, with
            // no message to the user.
            e.printStackTrace();
        }
    }

    private void setListener(){
        // Save repeats the format check and then calls isEmail again right before validating, so
        // an address that became bound after the code was sent is still rejected with the 8019
        // message.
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
                // The code is checked only for emptiness here; its correctness is left to
                // emailValidate.
                if (TextUtils.isEmpty(eamilCode)) {
                    showToast(getString(R.string.verhic_null));
                    return;
                }else{
                    API.isEmail(email, new NetCallback() {
                        @Override
                        public void onSucceed(String params) {
                            //邮箱可用
                            UserMgr.emailValidate(email,eamilCode,0, new NetCallback() {
                                @Override
                                public void onSucceed(String params) {
                                    // Only a validated code reaches updateUserInfo, which reads
                                    // the email field again at that moment rather than the value
                                    // captured when save was pressed.
                                    updateUserInfo();
                                }
                                @Override
                                public void onFailure(int errorCode, String params) {
                                    // 8009 marks an expired code and gets a local message; other
                                    // codes show the server's text.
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
                        }

                        @Override
                        public void onFailure(int errorCode, String params) {
                            if (errorCode == 8019) {
                                //邮箱已被绑定
                                showToast(getString(R.string.mailbox_bound));
                            } else {
                                showToast(params);
                            }
                        }
                    });
                }
            }
        });
        // Clicks do nothing while a countdown runs, because each tick sets the label unclickable.
        eamilCodeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
    }
    /**
     * Sends the email in the third position with empty strings in the first two; FragmentSetNick
     * uses the first position for the nickname instead.
     */
    private void updateUserInfo() {
        String email = emailET.getText().toString();
        UserMgr.getInstance().updateUserInfo("", "", email, new NetCallback() {

            @Override
            public void onSucceed(String params) {
                showToast(getString(R.string.change_success));
                // Closes the activity captured in onCreateView, not the one returned by
                // getActivity at answer time.
                activity.finish();
            }

            @Override
            public void onFailure(int errorCode, String params) {
                showToast(params);
            }
        });
    }


    /**
     * An inner class, not static, so its callbacks can reach the fragment's sendRefreshMessage and
     * getString; it changes only the label it was given.
     */
    class TimeCount extends CountDownTimer {
        TextView mCodeButton;

        public TimeCount(long millisInFuture, long countDownInterval, TextView codeButton) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
            mCodeButton = codeButton;
        }

        /**
         * Restores the label's text and clickability; errors are caught and printed so a late
         * timer callback cannot crash the app.
         */
        @Override
        public void onFinish() {// 计时完毕时触发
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
                        // Integer division truncates: 44600 ms left shows as "44s".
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
        activity = getActivity();
        // Uses the same layout as FragmentSetEmailOld, so both steps share the same view ids.
        rootView = inflater.inflate(R.layout.fragment_set_email, null);
        // Views must be looked up first, because initData and setListener both use the fields set
        // here.
        initView();
        initData();
        setListener();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops further ticks once the view is gone; clearing the field makes a repeat
        // call do nothing.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        super.onDestroyView();
    }



}
