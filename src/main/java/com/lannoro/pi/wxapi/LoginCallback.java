package com.lannoro.pi.wxapi;

import android.widget.Toast;

import com.lannoro.pi.R;
import com.lannoro.tools.toast.EagToast;

import app.webservice.ResultCallback;

/** 回调类，根据是否为微信用户选择登录方式 */
public class LoginCallback implements ResultCallback {
    private final LoginTask task;

    public LoginCallback(LoginTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        EagToast.showToastBottom(task.activity, task.activity.getString(R.string.wechat_login_failed),Toast.LENGTH_SHORT);
        task.activity.finish();
    }

    @Override
    public void onSucceed(Object object) {
        String response = object.toString();
        // "anytype{}" in any letter case counts as an empty result. An empty result starts no
        // login; it shows the failure message and finishes the activity.
        String result = response.equalsIgnoreCase("anytype{}") ? "" : response;
        if (!"".equals(result)) {
            // Only "true" in any case selects openid login. Any other non-empty text, including
            // malformed values, falls back to code login.
            if (Boolean.parseBoolean(result)) {
                WXEntryActivity.startOpenIdLogin(task.activity, task.openId);
            } else {
                WXEntryActivity.startCodeLogin(task.activity, task.code);
            }
        } else {
            EagToast.showToastBottom(task.activity, task.activity.getString(R.string.wechat_login_failed),Toast.LENGTH_SHORT);
            task.activity.finish();
        }
    }
}
