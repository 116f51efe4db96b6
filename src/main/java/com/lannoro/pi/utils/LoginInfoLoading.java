/*
 * Restores a saved session at start-up by registering the MQ session with the user stored in
 * UserManager and refreshing the profile. Only after the profile request succeeds does it refresh
 * the cars, load the login account and open either the main or the agreement screen. refreshUser
 * fetches the profile on its own thread, saves the display name and the user, tells the caller,
 * then posts a "login" event.
 */
package com.lannoro.pi.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lannoro.bean.UserBean;
import com.lannoro.mq.MqClient;
import com.lannoro.mq.interfaces.Callback;
import com.lannoro.pi.R;
import com.lannoro.pi.ui.main.MainActivity;
import com.lannoro.pi.ui.user.login.code.LoginCodeActivity;
import com.lannoro.pi.ui.user.protocol.ProtocolActivity2;
import com.lannoro.vis.car.EagvisApplication;
import com.lannoro.vis.utils.EagLog;
import com.lannoro.vis.utils.JsonOwnUtil;

import dev.DevUtils;

import http.HttpClient;

import api.ApiCallback;

import app.util.PreferenceStore;
import app.util.TypeEnums;
import app.util.UserManager;

import app.config.AppConstants;

import device.cache.CarDeviceCache;
import device.cache.MobileUserMgr;

import org.greenrobot.eventbus.EventBus;

import app.device.UcenterApi;

import app.webservice.ResultCallback;

/**
 * 功能提供：1.预加载登录与注册相关功能，2.login事件的广播
 */

public class LoginInfoLoading {
    public static void loadInfo(Context context) {
        UserManager userManager=UserManager.getInstance(EagvisApplication.getInstance());
        UserBean userBean=userManager.getUserBean();
        // The registration result is ignored in both cases.
        MqClient.getInstance().register(EagvisApplication.getInstance(), TypeEnums.ConnectMode.MOBILE,
                userBean, new Callback() {
                    @Override
                    public void onFailure(int i, String s) {
                    }

                    @Override
                    public void onSucceed(String s) {
                    }
                });
        // If the profile request fails, loadInfo opens no screen; for code 8001, refreshUser has
        // already opened the code-login screen itself.
        refreshUser(new ApiCallback() {
            @Override
            public void onFailure(int i, String s) {
            }
            @Override
            public void onSucceed(String s) {
                CarDeviceCache.getInstance().refreshCars();//更新Car设备
                MobileUserMgr.getInstance().loadLoginAccount();
                // The agreement check runs after the car and account refresh, and exactly one of
                // the two screens is started.
                boolean isAgreement = UserSpUtil.isAgreementProtocols();
                if (!isAgreement) {
                    ProtocolActivity2.start(DevUtils.getTopActivity());
                }
                if (isAgreement) {
                    context.startActivity(new Intent(context, MainActivity.class));
                }
            }
        });
    }




    /**
     * The synchronized modifier covers only starting the thread, so overlapping calls can still
     * run their requests at the same time.
     */
    public static synchronized void refreshUser(final ApiCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                EagLog.i("qqqqqq", "更新用户信息");
                HttpClient.send(new UcenterApi.GetUserBean(), new ResultCallback() {
                    @Override
                    public void onFailure(int i, String s) {
                        EagLog.i("qqqqqq", "更新用户信息3" + i + s);
                        if (i == 8001) {
                            LoginCodeActivity.start(DevUtils.getTopActivity(), false);
                        }
                        if (callback != null) {
                            callback.onFailure(i, s);
                        }

                    }

                    @Override
                    public void onSucceed(Object o) {
                        EagLog.i("qqqqqq", "更新用户信息2" + o.toString());
                        boolean notified = false;
                        try {
                            UserBean userBean = JsonOwnUtil.toBeanFromJson(UserBean.class, o.toString());
                            String data = o.toString();
                            // The display name is saved under the key read from the tourist_name
                            // string resource: the real name when it is non-empty, otherwise the
                            // user name.
                            PreferenceStore preferenceStore = new PreferenceStore(EagvisApplication.getInstance(), AppConstants.CacheKey.SysConfig);
                            preferenceStore.putString(EagvisApplication.getInstance().getString(R.string.tourist_name),
                                    !TextUtils.isEmpty(userBean.getRealName()) ? userBean.getRealName() : userBean.getUserName());
                            preferenceStore.commitChanges();
                            UserManager userManager=UserManager.getInstance(EagvisApplication.getInstance());
                            // The user is stored before the caller's onSucceed runs, so loadInfo's
                            // follow-up steps run with the new profile already in UserManager.
                            userManager.setUserBean(userBean);
                            if (callback != null) {
                                notified = true;
                                callback.onSucceed(data);
                            }

                            EventBus.getDefault().post(new EventEntity("login", userBean));
                        } catch (Exception e) {
                            // Errors before the callback is told of success are reported as code
                            // -1 through the failure path; later ones are only logged.
                            if (notified) {
                                EagLog.i("qqqqqq", "更新用户信息4" + e.toString());
                            } else {
                                // This goes through the onFailure above, so an unparsable profile
                                // or a failure while saving reaches the caller as -1, and no event
                                // is posted.
                                onFailure(-1, e.toString());
                            }
                        }
                    }
                });
            }
        }).start();
    }


}
