/*
 * Receives the WeChat SDK's authorization response and turns it into an app login. onCreate hands
 * the launching intent to MyUtil.api, whose handleIntent calls back onResp on this activity. A
 * successful response with the expected state takes one of two routes: through LoginTask when the
 * saved user is a WeChat user with an openid, or straight to code login. Both login methods run
 * UserMgrV2.login on a new thread and, on success, refresh user info on the main looper before
 * finishing. Each failure branch shows a toast and finishes the activity.
 */
package com.lannoro.pi.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.lannoro.auto.mobile.user.UserBeanV2;
import com.lannoro.auto.mobile.user.UserMgrV2;
import com.lannoro.auto.mobile.user.UserSPAdapter;
import com.lannoro.pi.R;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.tools.toast.EagToast;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.xuexiang.xui.utils.StatusBarUtils;

import dev.utils.app.BarUtils;

import api.ApiCallback;

import app.config.AppConstants;
import app.scope.ActivityStack;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Static entry points called from LoginCallback; they only forward to the instance methods,
     * which start a new thread whatever thread the callback arrives on.
     */
    public static void startOpenIdLogin(WXEntryActivity wxEntryActivity, String openId) {
        wxEntryActivity.performOpenIdLogin(openId);
    }

    public static void startCodeLogin(WXEntryActivity wxEntryActivity, String code) {
        wxEntryActivity.performCodeLogin(code);
    }

    /**
     * Used when a saved WeChat openid exists: LoginTask checks that openid on a new thread first,
     * and the code travels with it so code login can still be chosen afterwards.
     */
    public final void loginWithOpenIdAndCode(String openId,String code) {
        Thread thread =new Thread(new LoginTask(this, openId, code));
        thread.start();
    }

    /**
     * Logs in with the authorization code alone, leaving the openid slot empty. Success posts to
     * the main looper so refreshUserInfo and finish run on the UI thread; failure shows the toast
     * and finishes directly on whichever thread invokes onFailure.
     */
    public final void performCodeLogin(String code) {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                UserMgrV2.login(AppConstants.LoginType.Wechat, 0, "", "", "", "", code, "", new ApiCallback() {
                    public void onFailure(int httpStatusCode, final String errorMsg) {
                        EagToast.showToastBottom(WXEntryActivity.this, WXEntryActivity.this.getString(R.string.wechat_login_failed),Toast.LENGTH_SHORT);
                        WXEntryActivity.this.finish();
                    }

                    public void onSucceed(String string) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            public void run() {
                                // This code will always run on the UI thread, therefore is safe to modify UI elements.
                                UserMgrV2.refreshUserInfo(WXEntryActivity.this);
                                WXEntryActivity.this.finish();
                            }
                        });
                    }
                });

            }
        });
        thread.start();
    }

    /**
     * Same flow as performCodeLogin, but the openid goes in the string slot that code login leaves
     * empty, and the code slot is empty instead.
     */
    public final void performOpenIdLogin(String openId) {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                UserMgrV2.login(AppConstants.LoginType.Wechat, 0, "", "", "", openId, "", "", new ApiCallback() {

                    @Override
                    public void onFailure(int httpStatusCode, final String errorMsg) {
                        EagToast.showToastBottom(WXEntryActivity.this, WXEntryActivity.this.getString(R.string.wechat_login_failed),Toast.LENGTH_SHORT);
                        WXEntryActivity.this.finish();
                    }

                    @Override
                    public void onSucceed(String msg) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {

                            public void run() {
                                UserMgrV2.refreshUserInfo(WXEntryActivity.this);
                                WXEntryActivity.this.finish();
                            }
                        });
                    }
                });

            }
        });
        thread.start();
    }

    /**
     * Status-bar styling is applied before super.onCreate. An exception from ActivityStack
     * registration or from handing the intent to the SDK is only printed; the activity then stays
     * open until the back key or a later response finishes it.
     */
    public void onCreate(@Nullable Bundle bundle) {
        BarUtils.setStatusBarLightMode(this, true);
        StatusBarUtils.translucent( this);
        super.onCreate(bundle);
        try {
            ActivityStack.addActivity(this, "WXEntryActivity");
            MyUtil.api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        // Only a released back key finishes the activity; every other key event gets the default
        // handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyUp(keyCode, keyEvent);
        }
        if (keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return super.onKeyUp(keyCode, keyEvent);
        }
        finish();
        return true;
    }

    /**
     * Requests coming from WeChat are ignored; only responses drive this activity.
     */
    public void onReq(BaseReq baseReq) {
    }

    @SuppressLint("NewApi")
    public void onResp(BaseResp baseResp) {
        try {
            // Any code other than ERR_OK, ERR_AUTH_DENIED and ERR_USER_CANCEL is treated as a
            // failed login.
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The cast assumes an ERR_OK response is a SendAuth.Resp; a ClassCastException
                // from any other response type lands in the catch below and is reported as a login
                // failure.
                String code = ((SendAuth.Resp) baseResp).code;
                String state = ((SendAuth.Resp) baseResp).state;
                // The state must equal this fixed string; any other state, including null, is
                // treated as a failed login.
                if ("wechat_sdk_lannoro_app".equals(state)) {
                    UserBeanV2 userInfo = UserSPAdapter.getUserInfo();
                    // The openid route needs a saved user with a non-null openid whose type equals
                    // the WeChat login type; otherwise the code alone is used.
                    if (userInfo != null && userInfo.getOpenid() != null && userInfo.getType().equals(AppConstants.LoginType.Wechat)) {
                        //用微信+openid登录
                        loginWithOpenIdAndCode( userInfo.getOpenid(), code);
                    } else performCodeLogin(code);
                } else {
                    EagToast.showToast(this, getString(R.string.wechat_login_failed),Toast.LENGTH_SHORT);
                    finish();
                }

            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                EagToast.showToast(this, getString(R.string.denied_authorization),Toast.LENGTH_SHORT);
                finish();
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                EagToast.showToast(this, getString(R.string.user_cancellation),Toast.LENGTH_SHORT);
                finish();
            } else {
                EagToast.showToast(this, getString(R.string.wechat_login_failed),Toast.LENGTH_SHORT);
                finish();
            }
        } catch (Exception e) {
            EagToast.showToast(this, getString(R.string.wechat_login_failed),Toast.LENGTH_SHORT);
            finish();
        }
    }
}
