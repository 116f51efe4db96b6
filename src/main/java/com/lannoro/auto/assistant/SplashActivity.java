/*
 * Shows a splash ad, then goes to MainActivity after trying a silent login. onCreate sets the ad
 * container and requests a splash ad, passing 3580 as the load timeout. An error, a timeout, a
 * missing view, a skip or the end of the ad calls gotoMainActivity. That method decrypts a stored
 * device value into a JSON username and password and logs in. Every path through it starts
 * MainActivity and finishes this screen.
 */
package com.lannoro.auto.assistant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.lannoro.tools.toutiaoad.TTAdManagerHolder;
import com.lannoro.common.manager.MobileUserMgr;
import com.lannoro.common.net.NetCallback;
import com.lannoro.common.preferences.UserPreferences;
import com.lannoro.common.utils.DesUtils;
import com.lannoro.common.utils.LannoroDevice;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.pi.R;
import com.lannoro.tools.settingprovider.CommonSettingProvider;
import com.lannoro.vis.utils.EagLog;

import org.json.JSONObject;

public class SplashActivity extends Activity {
    //用于获取广告的类
    private TTAdNative mTTAdNative = null;
    private FrameLayout splashContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashContainer = (FrameLayout) findViewById(R.id.splash_container);

        // 加载开屏广告信息
        loadSplashAdInfo();
    }

    /**
     * 请求开屏广告信息
     *
     */
    private void loadSplashAdInfo() {
        // Navigation depends on the listener given here.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        if (mTTAdNative != null) {
            mTTAdNative.loadSplashAd(TTAdManagerHolder.createSplashAdSlot(this), new TTAdNative.SplashAdListener() {
                @Override
                public void onError(int i, String s) {
                    //跳到主页面
                    gotoMainActivity();
                }

                @Override
                public void onTimeout() {
                    //跳到主页面
                    gotoMainActivity();
                }

                @Override
                public void onSplashAdLoad(TTSplashAd ad) {
                    if (ad == null) {
                        return;
                    }
                    //获取SplashView
                    View view = ad.getSplashView();
                    // The ad view is attached only if the container exists and the activity is not
                    // finishing. Otherwise it moves straight on to MainActivity.
                    if (view != null && splashContainer != null && !SplashActivity.this.isFinishing()) {
                        // Earlier views are removed so the container holds only this ad.
                        splashContainer.removeAllViews();
                        //把SplashView 添加到ViewGroup中
                        splashContainer.addView(view);
                        //设置广告点击、展示、跳过和展示完成的回调
                        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                            // Reporting state for this ad: 0 before display, 1 after the show
                            // record, 2 after the click record. A click is therefore reported
                            // once, and only after a show.
                            private int mAdShowFlag = 0;

                            @Override
                            public void onAdClicked(View view, int type) {
                                //广告点击事件
                                EagLog.d("SplashTag", "SPLASH -------------------------------------用户点击了广告 mAdShowFlag=" + mAdShowFlag);
                                if (mAdShowFlag == 1) {
                                    TTAdManagerHolder.sendAdRecord(SplashActivity.this, TTAdManagerHolder.getSplashCodeId(), 2);
                                    mAdShowFlag = 2;
                                }
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                //广告显示事件
                                EagLog.d("SplashTag", "SPLASH -------------------------------------广告信息显示了");
                                // Records a show with code 1; onAdClicked records clicks with code
                                // 2.
                                TTAdManagerHolder.sendAdRecord(SplashActivity.this, TTAdManagerHolder.getSplashCodeId(),1);
                                mAdShowFlag = 1;
                            }


                            @Override
                            public void onAdSkip() {
                                //跳过事件
                                EagLog.d("SplashTag", "SPLASH ------------------------------------------------点击了跳过广告");
                                gotoMainActivity();
                            }

                            @Override
                            public void onAdTimeOver() {
                                EagLog.d("SplashTag", "SPLASH -----------------------------------------------------广告显示完成");
                                gotoMainActivity();
                            }
                        });
                    } else {

                        gotoMainActivity();
                    }
                }
            }, 3580);
        }
    }
    /**
     * 校验登陆
     */
    private void gotoMainActivity() {
        try {
            // Uses a DES helper to decrypt the stored credentials. An exception from decryption,
            // JSON parsing or the login call lands in the catch, which still opens MainActivity.
            DesUtils desUtils = new DesUtils("DES_KEY_PLACEHOLDER");
            String value = LannoroDevice.getUniqueID(App.getContext());
            // An empty device value means there are no saved credentials, so MainActivity opens
            // without a login.
            if(!"".equals(value)){
                String result = desUtils.decrypt(value);
                // The decrypted text must be a JSON object. optString gives an empty string for a
                // missing field, and the login is still attempted.
                JSONObject jsonObject =  new JSONObject(result);
                String username = jsonObject.optString("username");
                String password = jsonObject.optString("password");
                MobileUserMgr.getInstance().login(username, password, new NetCallback() {
                    @Override
                    public void onSucceed(String s) {
                        // Only a successful login saves the account login type and sets the login
                        // status before MainActivity opens. The failure path opens it without
                        // either.
                        UserPreferences.getInstance(SplashActivity.this).saveLoginType("ACCOUNT");
                        CommonSettingProvider.MainSet.setLoginStatus(SplashActivity.this, true);
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }catch (Exception e){
            e.printStackTrace();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }

    }

}
