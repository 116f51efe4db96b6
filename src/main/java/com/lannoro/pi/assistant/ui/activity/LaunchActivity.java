/*
 * Acts as the launch screen: it loads a splash ad into splash_container and, once the ad errors,
 * times out, is skipped or finishes, routes the user onward through startOnce. startOnce sends
 * users who have not accepted the agreement to AgreementActivity. Otherwise, when nobody is logged
 * in, it replays the login of the stored account and lets loginCallback move to MainActivity after
 * the login and the user refresh settle. Each navigation here ends in startAimActivity, which
 * starts the target and finishes this activity.
 */
package com.lannoro.pi.assistant.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.lannoro.environment.Global;
import com.lannoro.foundation.entity.AccountEntity;
import com.lannoro.foundation.manager.UserMgr;
import com.lannoro.foundation.util.EsnSharedPreferences;
import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.pi.R;
import com.lannoro.tools.toutiaoad.TTAdManagerHolder;
import com.lannoro.tools.base.Pi;
import com.lannoro.tools.networkinterface.RequestUser;
import com.lannoro.vis.utils.EagLog;

public class LaunchActivity extends Activity {
    private static final String TAG = "LaunchActivity";
    /**
     * SysConfig preferences; startOnce reads the isAgreement flag from them to choose the first
     * screen.
     */
    private EsnSharedPreferences esnSp;
    private FrameLayout splashContainer;
    private boolean permissionAccept = false;
    private TTAdNative mTTAdNative = null;
    @Override
    @SuppressLint("WrongThread")
    public void onCreate(Bundle savedInstanceState) {
        //在创建方法中添加⬇️
        getWindow().setBackgroundDrawable(null);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        splashContainer = (FrameLayout) findViewById(R.id.splash_container);
        loadSplashAdInfo();//加载开屏广告
        esnSp = new EsnSharedPreferences(getApplicationContext(), Global.SpName.SysConfig);//加载本地sp数据
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 启动app跳转到哪里
     */
    private void startOnce (){
        Class aimActivity;
        // The agreement is checked first: without the isAgreement flag (default false), the user
        // goes to AgreementActivity whatever the login state.
        boolean agreed = esnSp.getBoolean("isAgreement", false);
        if (!agreed) {
            aimActivity = AgreementActivity.class;
        } else {
                UserMgr userMgr = UserMgr.getInstance();
                // When already logged in, the account switch is skipped and MainActivity is
                // started directly.
                if(!userMgr.isLogined()){
                    AccountEntity account = userMgr.getAccount();
                    // A null account, meaning nothing is saved, also falls through to MainActivity
                    // without a login attempt.
                    if(account !=null) {
                        String name;
                        String password;
                        // Each credential-backed type starts an asynchronous login and returns,
                        // leaving navigation to loginCallback; Visitor breaks out so MainActivity
                        // is started at once.
                        switch (account.getType()) {
                            case Lannoro:
                                name = account.getName();
                                password = account.getPassword();
                                userMgr.login(name, password, loginCallback);
                                return;
                            case Wechat:
                                String openid = account.getOpenid();
                                UserMgr.getInstance().login(openid, loginCallback);
                                return;
                            case Mobile:
                                name = account.getName();
                                password = account.getMobilePassword();
                                userMgr.login(name, password, loginCallback);
                                return;
                            case QQ:
                                // QQ accounts validate through RequestUser with the QQ openid and
                                // the value kept in the mobile password field.
                                RequestUser.qqValidate(account.getOpenid_qq(), account.getMobilePassword(), loginCallback );
                                return;
                            case Visitor:
                                break;
                            default:
                                return;
                        }
                    }
                }
                aimActivity = MainActivity.class;
        }
        startAimActivity(aimActivity);
    }

    /**
     * Every ad outcome funnels here, and despite the name it goes through startOnce, so the
     * agreement and login checks still decide the target.
     */
    private void gotoMainActivity(){
        startOnce();
    }
    /**
     * 加载开屏广告
     */
    private void loadSplashAdInfo(){
            mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
            // The final argument, 4000, is passed as the load timeout; if it expires, onTimeout
            // proceeds without the ad.
            if(mTTAdNative!=null)
            mTTAdNative.loadSplashAd(TTAdManagerHolder.createSplashAdSlot(LaunchActivity.this), new TTAdNative.SplashAdListener() {
                @Override
                public void onError(int i, String s) {
                    gotoMainActivity();
                }

                @Override
                public void onTimeout() {
                    gotoMainActivity();
                }

                @Override
                public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                    if(ttSplashAd!=null) {
                        View view = ttSplashAd.getSplashView();
                        // The ad view is attached only while the activity is not finishing; if the
                        // view or container is missing, the flow continues without the ad.
                        if (view != null && splashContainer != null && !LaunchActivity.this.isFinishing()) {
                            // Clearing the container first keeps a single ad view in it.
                            splashContainer.removeAllViews();
                            splashContainer.addView(view);
                            ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener(){
                                // Values are 0 before any show, 1 after a show is recorded and 2
                                // after a click is recorded; a click record (type 2) is sent only
                                // once a show (type 1) has been recorded, and at most once per
                                // show.
                                private int mAdShowFlag = 0;//防止某些平台的重复记录
                                @Override
                                public void onAdClicked(View view, int i) {
                                    EagLog.d("hou","SPLASH -------------------------------------用户点击了广告 mAdShowFlag="+mAdShowFlag);
                                    if (mAdShowFlag == 1){
                                        TTAdManagerHolder.sendAdRecord(LaunchActivity.this,TTAdManagerHolder.getSplashCodeId(),2);
                                        mAdShowFlag = 2;
                                    }
                                }

                                @Override
                                public void onAdShow(View view, int i) {
                                    EagLog.d("hou","SPLASH -------------------------------------广告信息显示了");
                                    // A show record is sent each time this fires; setting the flag
                                    // to 1 then allows one click record.
                                    TTAdManagerHolder.sendAdRecord(LaunchActivity.this,TTAdManagerHolder.getSplashCodeId(),1);
                                    mAdShowFlag = 1;
                                }

                                @Override
                                public void onAdSkip() {
                                    EagLog.d("hou","SPLASH ------------------------------------------------点击了跳过广告");
                                    // Skipping and running out the ad both continue into the
                                    // normal start flow.
                                    gotoMainActivity();
                                }

                                @Override
                                public void onAdTimeOver() {
                                    EagLog.d("hou","SPLASH -----------------------------------------------------广告显示完成");
                                    gotoMainActivity();
                                }
                            });
                        }else{
                            gotoMainActivity();
                        }
                    }
                }
            },4000);
    }


    /**
     * 启动自己的Activity
     * @param aimActivity
     */
    private void startAimActivity(Class<?>aimActivity) {
            // finish() after starting the target removes the launch screen, so Back from the
            // target does not come back here.
            Intent intent = new Intent();
            intent.setClass(LaunchActivity.this, aimActivity);
            LaunchActivity.this.startActivity(intent);
            LaunchActivity.this.finish();
    }

    /**
     * Shared by every login path in startOnce. A failure from the login or from the following
     * Pi.refreshUser still proceeds to MainActivity, and the logged-in state is set only when both
     * succeed.
     */
    NetCallback loginCallback = new NetCallback() {
        @Override
        public void onFailure(int i, String s) {
            startAimActivity(MainActivity.class);
        }

        @Override
        public void onSucceed(String s) {
            Pi.refreshUser(new NetCallback() {
                @Override
                public void onFailure(int i, String s) {
                    startAimActivity(MainActivity.class);
                }

                @Override
                public void onSucceed(String s) {
                    // The logged-in flag is set before navigating, so MainActivity's setUnUser
                    // sees it in onCreate and leaves the visitor handling alone.
                    UserMgr.getInstance().setLogined(true);
                    startAimActivity(MainActivity.class);
                }
            });
        }
    };
}
