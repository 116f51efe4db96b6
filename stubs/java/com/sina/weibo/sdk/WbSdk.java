// Stand-in for the Weibo SDK (not served by the registry): sign-in returns no user (authorize answers cancel); only the members this app calls.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public final class WbSdk {
    private static AuthInfo authInfo;

    private WbSdk() {}

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }
}
