// Stand-in for the Weibo SDK (not served by the registry): sign-in returns no user (authorize answers cancel); only the members this app calls.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.WbAuthListener;

public class SsoHandler {
    public SsoHandler(Activity activity) {
    }

    /** No Weibo app signs the user in here: the listener hears cancel() on the main thread. */
    public void authorize(WbAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::cancel);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
