/*
 * Hosts the registration screen. onCreate puts a RegisterAccountInputFragment into
 * register_fragment_content; later steps can be swapped in with doTabChanged and marked in the
 * step bar with setTextColor. register() reads the public phoneNumber and password fields, which
 * are not set in this class, so they must be filled before it is called. After a successful
 * registration it goes straight into login() with the same credentials, keeping one ProgressHUD up
 * across both requests and changing its message between them. A successful login closes the
 * screen; a failed one sends the user to LoginActivity.
 */
package com.lannoro.pi.views.set;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lannoro.common.manager.MobileUserMgr;
import com.lannoro.common.net.NetCallback;
import com.lannoro.pi.R;
import com.lannoro.pi.utils.CommonSettingProvider;
import com.lannoro.pi.utils.ProgressHUD;
import com.lannoro.pi.views.BaseFragmentActivity;
import com.lannoro.pi.views.user.RegisterAccountInputFragment;

/**
 * 描述: 注册界面
 */

public class RegisterActivity extends BaseFragmentActivity {
    private final static String TAG = "RegisterActivity";

    /**
     * Public so other classes can fill it in before calling register(); an unset value is rejected
     * there as empty.
     */
    public String phoneNumber;

    public String password;

    MobileUserMgr mMobileUserMgr;

    private ProgressHUD mProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initViews();
        mMobileUserMgr = MobileUserMgr.getInstance();
        // Passing null as the old fragment makes doTabChanged only add the first step.
        doTabChanged(new RegisterAccountInputFragment(), null);

        findViewById(R.id.iv_register_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the car-info update flag to true on every resume, not just the first.
        CommonSettingProvider.CarInfo.setCarInfoUpdate(getApplicationContext(), true);
    }

    /**
     * 初始化视图
     */
    private void initViews(){
        // The HUD is created with a loading message, which is replaced at once by the registering
        // message; login() replaces it again later.
        mProgressHUD = ProgressHUD.newInstance(this, "正在加载中",false,null);
        mProgressHUD.setMessage("正在注册中");
    }

    /**
     * 注册
     */
    public void register(){
        // TextUtils.isEmpty treats null and "" alike, so fields that were never assigned are
        // caught here.
        if (TextUtils.isEmpty(phoneNumber)){
            showToast("手机号不可以为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("密码不可以为空");
            return;
        }
        mProgressHUD.show();
        // On success the HUD is deliberately left showing, because login() takes over and
        // dismisses it when its own request ends.
        mMobileUserMgr.registerMobileUser(phoneNumber, password, new NetCallback() {
            @Override
            public void onSucceed(String result) {
                Log.e(TAG, result);
                login();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mProgressHUD.dismiss();
                Log.e(TAG, errorMsg);
                showToast(errorMsg);
            }
        });
    }

    private void login(){
        mProgressHUD.setMessage("正在登录");
        mMobileUserMgr.login(phoneNumber, password, new NetCallback(){
            @Override
            public void onSucceed(String json) {
                Log.e(TAG, json);
                mProgressHUD.dismiss();
                finish();
            }

            // Registration has already succeeded at this point, so a login failure sends the user
            // to LoginActivity to sign in by hand instead of staying here.
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                Log.e(TAG, errorMsg);
                mProgressHUD.dismiss();
                showToast(errorMsg);
                Intent intent = new Intent(RegisterActivity.this,LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 设置步骤栏的字体颜色
     * @param id 当前步骤序号
     */
    public void setTextColor(int id){
        TextView resigter_tv1 = (TextView) findViewById(R.id.register_tv1);
        TextView resigter_tv2 = (TextView) findViewById(R.id.register_tv2);
        TextView resigter_tv3 = (TextView) findViewById(R.id.register_tv3);
        if (id == 1){
            resigter_tv1.setTextColor(Color.parseColor("#229EFB"));
            resigter_tv2.setTextColor(Color.BLACK);
            resigter_tv3.setTextColor(Color.BLACK);
        }else if (id == 2){
            resigter_tv2.setTextColor(Color.parseColor("#229EFB"));
            resigter_tv1.setTextColor(Color.BLACK);
            resigter_tv3.setTextColor(Color.BLACK);
        }else if (id == 3){
            resigter_tv3.setTextColor(Color.parseColor("#229EFB"));
            resigter_tv2.setTextColor(Color.BLACK);
            resigter_tv1.setTextColor(Color.BLACK);
        }

    }

    /**
     * Detach removes the old fragment's view but keeps the fragment in the manager, while the new
     * one is added under its simple class name as tag. commit() is asynchronous, so the switch
     * happens on a later frame.
     */
    public void doTabChanged(Fragment newFragment, Fragment oldFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (oldFragment != null) {
            transaction.detach(oldFragment);
        }
        if (newFragment != null) {
            transaction.add(R.id.register_fragment_content, newFragment, newFragment.getClass().getSimpleName());
        }
        transaction.commit();
    }

    @Override
    public void showToast(final String msg){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(RegisterActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
