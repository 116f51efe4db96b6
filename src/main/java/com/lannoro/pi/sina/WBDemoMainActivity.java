/*
 * Starts Weibo single sign-on as soon as the screen is created, saves the resulting token and
 * hands over to the timeline screen. onCreate registers the app with the SDK through an AuthInfo
 * and calls authorize on an SsoHandler. The outcome comes back through onActivityResult, which
 * forwards it to the same handler so that SelfWbAuthListener is invoked. On a valid token the
 * listener stores it with AccessTokenKeeper, opens WBFocusOnMessage and closes this activity;
 * cancellation and failure only show a toast.
 */
package com.lannoro.pi.sina;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.lannoro.pi.utils.MyUtil;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

public class WBDemoMainActivity extends Activity {

    /**
     * 当前的授权 Token
     */
    private Oauth2AccessToken mAccessToken;

    /**
     * 发起授权的 SsoHandler
     */
    private SsoHandler mSsoHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyUtil.setStatusBarColor(this);
        // 获取 Token
        AuthInfo authInfo = new AuthInfo(this, "YOUR_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        WbSdk.install(this, authInfo);
        mSsoHandler = new SsoHandler(this);
        mSsoHandler.authorize(new SelfWbAuthListener());
        // authorize returns before the user has answered, so this reads whatever token was stored
        // earlier, possibly in a previous run, and onSuccess replaces it later.
        mAccessToken = AccessTokenKeeper.readAccessToken(this);

    }


    /**
     * 当 SSO 授权 Activity 退出时，该函数被调用。
     *
     * @see {@link Activity#onActivityResult}
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // SSO 授权回调
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * 微博认证授权回调类。
     * SSO 授权时，需要在 {@link #onActivityResult} 中调用 {@link SsoHandler#authorizeCallBack} 后， 该回调才会被执行。
     * 授权成功后，保存该 Token 并打开关注消息页面。
     */
    private class SelfWbAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // Switches to the UI thread before setting the field, showing a toast and starting an
            // activity.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAccessToken = token;
                    // A token that is not session-valid is dropped with no feedback: nothing is
                    // stored, no toast appears and the user stays on this screen.
                    if (mAccessToken.isSessionValid()) {
                        Log.e("newClient", "mAccessToken uid:" + mAccessToken.getUid());
                        AccessTokenKeeper.writeAccessToken(WBDemoMainActivity.this, mAccessToken);
                        Toast.makeText(WBDemoMainActivity.this, "授权成功", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(WBDemoMainActivity.this, WBFocusOnMessage.class));
                        // Finishing removes this screen from the back stack, so pressing Back on
                        // the timeline does not start sign-on again.
                        finish();
                    }
                }
            });
        }

        @Override
        public void cancel() {
            Toast.makeText(WBDemoMainActivity.this,
                    "取消授权", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            Toast.makeText(WBDemoMainActivity.this,
                    errorMessage.getErrorMessage(), Toast.LENGTH_LONG).show();
        }
    }

}
