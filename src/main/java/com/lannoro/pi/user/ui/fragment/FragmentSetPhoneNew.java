/*
 * Second step of changing the account's phone number: the user types a new number, requests a
 * verification code for it and submits the code. Once the server accepts the code, the number is
 * written to the user's profile and the host activity is closed. onCreateView binds the views,
 * fills in defaults and wires the two click listeners. onResume reads the stored country selection
 * into country and code, and captures the activity that updatePhone later finishes. After each
 * successful send, a TimeCount held in timeCount disables the code link for 45 seconds, and it is
 * cancelled when the view is destroyed.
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
import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.pi.user.R;
import com.lannoro.tools.base.BaseFragment;

/**
 * 个人信息-设置手机号-第二个页面
 */

public class FragmentSetPhoneNew extends BaseFragment
{
    private View rootView;
    private TextView countryRegionTV;
    private EditText phoneNumberET;
    private EditText phoneCodeET;
    private TextView phoneCodeTV;
    private Button saveBTN;

    /**
     * Country selection in name@dialing-code form; it is set in initData and replaced in onResume
     * by the value UserMgr stores.
     */
    private String countryCode = "";
    private String country = "";
    /**
     * Dialing code sent with each code request; it stays 86 until onResume parses the stored
     * selection.
     */
    private Integer code = 86;

    /**
     * Captured in onResume and used by updatePhone's success callback to close the screen.
     */
    private Activity activity;

    private TimeCount timeCount;

    private void initData()
    {
        // Built the same way as the fallback in onResume, so both paths give the same name@86
        // pair.
        countryCode = getString(R.string.china1) + "@86";
        country = getString(R.string.china1);

        UserBean userBean = UserMgr.getInstance().getCurrentUser();
        if (userBean != null)
        {
            // The field stays empty; when the user already has a phone on record, only its hint
            // changes to ask for the new number.
            if (userBean.getPhone() != null)
            {
                phoneNumberET.setHint(getString(R.string.set_new_mobile_number));
            }
        }
    }

    private void initView()
    {
        countryRegionTV = (TextView) rootView.findViewById(R.id.tv_country_region);
        phoneNumberET = (EditText) rootView.findViewById(R.id.et_phone);
        phoneCodeET = (EditText) rootView.findViewById(R.id.et_phone_code);
        phoneCodeTV = (TextView) rootView.findViewById(R.id.tv_phone_code);
        saveBTN = (Button) rootView.findViewById(R.id.btn_save);
    }

    /**
     * 发送验证码
     */
    private void sendMobileCode()
    {
        String phone = phoneNumberET.getText().toString();

        // An empty number is rejected locally, before any request is made.
        if (TextUtils.isEmpty(phone))
        {
            showToast(getString(R.string.mobile_number_not_null));
            return;
        }

        // Requests a code for the typed number with request type 4 and the current dialing code,
        // which is 86 by default.
        UserMgr.getInstance().sendMobileCode(4, code, phone, new NetCallback()
        {
            @Override
            public void onFailure(int errCode, String msg)
            {
                // Two server error codes get their own localized messages; any other failure shows
                // the server's message text.
                if (errCode == 8024)
                {
                    showToast(getString(R.string.mobile_number_illegal));
                } else if (errCode == 8012)
                {
                    showToast(getString(R.string.send_frequently));
                } else
                {
                    showToast(msg);
                }
            }

            @Override
            public void onSucceed(String s)
            {
                // The countdown is built and started inside the RefreshUi handed to
                // sendRefreshMessage, and the success toast follows right after that hand-off.
                sendRefreshMessage(new RefreshUi()
                {
                    @Override
                    public void refresh()
                    {
                        timeCount = new TimeCount(45000L, 1000L, phoneCodeTV);
                        timeCount.start();
                    }
                });
                showToast(getString(R.string.vehic_send_success));
            }
        });
    }

    //点击事件
    private void setListener()
    {
        // Save needs both a number and a code. The code is checked with mobileValidate first, and
        // updatePhone is reached only from that call's success callback.
        saveBTN.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                //获取手机号
                final String phone = phoneNumberET.getText().toString();
                //获取验证码
                String verifyCode = phoneCodeET.getText().toString();

                if (TextUtils.isEmpty(phone))
                {
                    showToast(getString(R.string.mobile_number_not_null));
                    return;
                }
                if (TextUtils.isEmpty(verifyCode))
                {
                    showToast(getString(R.string.verhic_null));
                    return;
                }

                UserMgr.getInstance().mobileValidate(phone, verifyCode, new NetCallback()
                {
                    @Override
                    public void onFailure(int errCode, String msg)
                    {
                        // One error code is shown as the code_timeout message; other failures show
                        // the server's text.
                        if (errCode == 8009)
                        {
                            showToast(getString(R.string.code_timeout));
                            return;
                        } else
                        {
                            showToast(msg);
                        }
                    }

                    @Override
                    public void onSucceed(String s)
                    {
                        updatePhone(phone);
                    }
                });
            }
        });

        //请求验证码
        phoneCodeTV.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                sendMobileCode();
            }
        });
    }

    private void updatePhone(String phone)
    {
        // The verified number goes in as the second argument. On success the hosting activity is
        // finished, which ends the flow; on failure the user stays here and sees the server's
        // message.
        UserMgr.getInstance().updateUserInfo("", phone, "", new NetCallback()
        {
            @Override
            public void onFailure(int errCode, String msg)
            {
                showToast(msg);
            }

            @Override
            public void onSucceed(String s)
            {
                activity.finish();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_set_phone, null);
        // initView must run before initData and setListener, because both use the view fields it
        // fills.
        initView();
        initData();
        setListener();
        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The selection is re-read each time the page resumes; when UserMgr has none, the name@86
        // default is used.
        countryCode = UserMgr.getInstance().getCountryCode();
        if (countryCode == null)
        {
            countryCode = getString(R.string.china1) + "@86";
        }

        // The split is on '@'. For the default string, array[0] is the china1 text and array[1] is
        // "86", so code becomes 86. The stored value is expected to be a name, an '@' and digits.
        String[] array = countryCode.split("@");

        country = array[0];
        code = Integer.parseInt(array[1]);

        activity = getActivity();
    }

    @Override
    public void onDestroyView()
    {
        // Stops the countdown so it no longer writes to phoneCodeTV after the view is gone;
        // clearing the field lets a later view start fresh.
        if (timeCount != null)
        {
            timeCount.cancel();
            timeCount = null;
        }
        super.onDestroyView();
    }

    /**
     * 验证码按钮倒计时
     */
    class TimeCount extends CountDownTimer
    {
        /**
         * View whose text and clickability the countdown drives.
         */
        TextView mCodeButton;

        public TimeCount(long millisInFuture, long countDownInterval, TextView mCodeButton)
        {
            super(millisInFuture, countDownInterval);
            this.mCodeButton = mCodeButton;

        }

        @Override
        public void onTick(long millisUntilFinished)
        {
            try
            {
                // Keeps the code link unclickable while counting and shows the whole seconds left;
                // for example, 44990 ms remaining shows 44s because of integer division.
                mCodeButton.setClickable(false);
                mCodeButton.setText((millisUntilFinished / 1000) + "s");
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        @Override
        public void onFinish()
        {
            try
            {
                // At zero the link reads request_again and takes clicks again, so a new code can
                // be requested.
                mCodeButton.setText(getString(R.string.request_again));
                mCodeButton.setClickable(true);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
