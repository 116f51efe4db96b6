/*
 * First step of changing the phone number: the current number from the user profile is shown
 * read-only and a verification code is requested for it. After the server validates the entered
 * code, the hosting SetPhoneActivity is told to show FragmentSetPhoneNew. onCreateView binds the
 * views, fills in the number and wires the listeners, and onResume captures the activity used by
 * the validation callback. The dialing code is read from the current user's profile on every send.
 * A TimeCount in timeCount locks the code link for 45 seconds after a successful send; it is
 * replaced on each new send and cancelled along with the view.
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
import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.pi.user.R;
import com.lannoro.pi.user.ui.activity.SetPhoneActivity;
import com.lannoro.tools.base.BaseFragment;

/**
 * 个人信息-设置手机号-第一个页面
 */

public class FragmentSetPhoneOld extends BaseFragment
{
    private View rootView;
    private TextView countryRegionTV;
    private EditText phoneNumberET;
    private EditText phoneCodeET;
    private TextView phoneCodeTV;
    private Button saveBTN;

    /**
     * Cast in onResume; the validation success callback calls doFragmentChanged on it to move to
     * the second page.
     */
    private SetPhoneActivity activity;

    private TimeCount timeCount;

    private void initData()
    {
        // Hidden on this page, since sendMobileCode takes the dialing code from the user profile
        // rather than from a selection.
        countryRegionTV.setVisibility(View.GONE);

        UserBean userBean = UserMgr.getInstance().getCurrentUser();
        if (userBean != null)
        {
            if (userBean.getPhone() != null)
            {
                // Prefilled with the existing number, and turning off focus in touch mode stops
                // the user typing into it; with no phone on record the field stays empty and
                // editable.
                phoneNumberET.setText(userBean.getPhone());
                phoneNumberET.setFocusableInTouchMode(false);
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

        // Starts at 86 and is replaced by the profile's country code when that is non-empty and
        // numeric, e.g. "44" gives 44. A null current user or a non-numeric value throws inside
        // the inner try, and the catch keeps 86.
        int code = 86;

        // Any other exception while setting up the request is caught and printed, so the method
        // ends without a toast.
        try
        {
            UserBean userBean = UserMgr.getInstance().getCurrentUser();
            try
            {
                if (!TextUtils.isEmpty(userBean.getCountryCode()))
                {
                    code = Integer.parseInt(userBean.getCountryCode());
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }

            // Requests a code for the displayed number with request type 1 and the dialing code
            // found above.
            UserMgr.getInstance().sendMobileCode(1, code, phone, new NetCallback()
            {
                @Override
                public void onFailure(int errCode, String msg)
                {
                    // Two server error codes get their own localized messages; any other failure
                    // shows the server's message text.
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
                    sendRefreshMessage(new RefreshUi()
                    {
                        @Override
                        public void refresh()
                        {
                            // An earlier countdown is cancelled before a new one replaces it, so
                            // only the newest timer keeps updating phoneCodeTV.
                            if (timeCount != null)
                            {
                                timeCount.cancel();
                            }
                            timeCount = new TimeCount(45000L, 1000L, phoneCodeTV);
                            timeCount.start();
                            showToast(getString(R.string.vehic_send_success));
                        }
                    });

                }
            });
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //点击事件
    private void setListener()
    {
        // Save checks locally that both a number and a code were entered, then checks the code
        // with mobileValidate; the page changes only after a successful validation.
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
                        // The page switch runs in the RefreshUi given to sendRefreshMessage and
                        // relies on activity, which onResume has set.
                        sendRefreshMessage(new RefreshUi()
                        {
                            @Override
                            public void refresh()
                            {
                                activity.doFragmentChanged(new FragmentSetPhoneNew());//跳转第二个页面
                            }
                        });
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

        // The cast requires the host activity to be a SetPhoneActivity.
        activity = (SetPhoneActivity) getActivity();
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
                // The link stays unclickable while counting, and its text shows the whole seconds
                // left; for example, 30500 ms remaining shows 30s.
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
                // At zero the link reads request_again and takes clicks again; the try blocks
                // catch and print any exception from these view or getString calls.
                mCodeButton.setText(getString(R.string.request_again));
                mCodeButton.setClickable(true);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
