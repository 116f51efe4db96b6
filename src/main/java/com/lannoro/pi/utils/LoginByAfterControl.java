/*
 * Finishes a login or registration: it opens the main screen if the user has accepted the
 * agreements, otherwise the agreement screen, and registers the MQ session for the user. Once the
 * main screen is opened, callUpdateInfo fetches the user profile on a background thread, refreshes
 * the car list and posts a "login" event on the EventBus.
 */
package com.lannoro.pi.utils;

import android.content.Context;
import android.content.Intent;

import com.lannoro.bean.UserBean;
import com.lannoro.mq.MqClient;
import com.lannoro.mq.interfaces.Callback;
import com.lannoro.pi.ui.main.MainActivity;
import com.lannoro.pi.ui.user.login.code.LoginCodeActivity;
import com.lannoro.pi.ui.user.protocol.ProtocolActivity2;
import com.lannoro.vis.car.EagvisApplication;
import com.lannoro.vis.utils.JsonOwnUtil;

import dev.DevUtils;

import http.HttpClient;

import api.ApiCallback;

import app.util.TypeEnums;

import device.cache.CarDeviceCache;

import org.greenrobot.eventbus.EventBus;

import app.device.UcenterApi;

import app.webservice.ResultCallback;

/**
 * Describe: 用于注册，登录后刷新会话，用户信息
 */

public class LoginByAfterControl {

    public static void loginByAfter(Context context, UserBean userBean) {

        //跳转到主页
        boolean isAgreement = UserSpUtil.isAgreementProtocols();
        // Exactly one of the two branches runs, and the profile refresh starts only after the main
        // screen is opened.
        if (!isAgreement) {
            ProtocolActivity2.start(DevUtils.getTopActivity());
        }
        if (isAgreement) {
            context.startActivity(new Intent(context, MainActivity.class));

            callUpdateInfo(null);
        }

        // MQ registration does not wait on the agreement and runs for any non-null user; its
        // result is only logged.
        if (userBean != null) {
            MqClient.getInstance().register(EagvisApplication.getInstance(), TypeEnums.ConnectMode.MOBILE,
                    userBean, new Callback() {
                        @Override
                        public void onFailure(int i, String s) {
                            ELogUtils.i(ELogUtils.TAG("LoginByAfterControl"),
                                    "MQ 会话注册失败 : code : " + i + "; msg : " + s);
                        }

                        @Override
                        public void onSucceed(String s) {
                            ELogUtils.i(ELogUtils.TAG("LoginByAfterControl"), "MQ 会话注册成功");
                        }
                    });
        }
    }

    /**
     * 更新用户信息
     */
    public static synchronized void callUpdateInfo(final ApiCallback callback) {
        // The synchronized lock is held only while the thread starts, not during the request, so
        // two calls can have requests running at the same time.
        new Thread(() -> {
            ELogUtils.i(ELogUtils.TAG("LoginByAfterControl"), ">>>>>>>>> callUpdateInfo <<<<<<<<<<");
            HttpClient.send(new UcenterApi.GetUserBean(), new ResultCallback() {
                @Override
                public void onFailure(int i, String s) {
                    ELogUtils.e(ELogUtils.TAG("LoginByAfterControl"), " callUpdateInfo onFailure : code : "+i+"; msg : "+s );
                    // Code 8001 opens the code-login screen over the top activity, and the
                    // callback still gets the failure afterwards.
                    if (i == 8001) {
                        LoginCodeActivity.start(DevUtils.getTopActivity(), false);
                    }
                    if (callback != null) {
                        callback.onFailure(i, s);
                    }

                }

                @Override
                public void onSucceed(Object o) {
                    ELogUtils.i(ELogUtils.TAG("LoginByAfterControl"), " callUpdateInfo success origin : "+o.toString() );
                    boolean notified = false;
                    try {
                        // Parsing happens before the callback is told anything, so a profile that
                        // fails to parse reaches the caller as failure -1 and skips both the car
                        // refresh and the event.
                        UserBean userBean = JsonOwnUtil.toBeanFromJson(UserBean.class, o.toString());
                        ELogUtils.i(ELogUtils.TAG("LoginByAfterControl"), " callUpdateInfo success to bean : "+userBean );
                        String data = o.toString();
                        if (callback != null) {
                            notified = true;
                            callback.onSucceed(data);
                        }

                        //更新Car设备
                        CarDeviceCache.getInstance().refreshCars();

                        EventBus.getDefault().post(new EventEntity("login", userBean));
                    } catch (Exception e) {

                        // Errors before the callback is told of success are reported as code -1;
                        // once onSucceed has been called, later errors are only logged.
                        if (notified) {
                            ELogUtils.e(ELogUtils.TAG("LoginByAfterControl"), " callUpdateInfo after success : " + e);
                        } else {
                            // This calls the ResultCallback's own onFailure above, so the caller
                            // sees code -1 with the exception text.
                            onFailure(-1, e.toString());
                        }
                    }
                }
            });
        }).start();
    }
}
