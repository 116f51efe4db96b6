// Stand-in for the Weibo SDK (io.github.sinaweibosdk:core 11.11.1 is served, but without the 4.x API the app calls: SsoHandler, AccessTokenKeeper, WbSdk, WeiboParameters, WeiboException; and a sign-in service gets a plain stand-in): sign-in returns no user (authorize answers cancel); only the members this app calls.
package com.sina.weibo.sdk.auth;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the token in SharedPreferences. */
public final class AccessTokenKeeper {
    private static final String PREFS = "com_weibo_sdk_android";

    private AccessTokenKeeper() {}

    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        if (context == null || token == null) return;
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("uid", token.getUid())
                .putString("access_token", token.getToken())
                .putLong("expires_in", token.getExpiresTime())
                .apply();
    }

    public static Oauth2AccessToken readAccessToken(Context context) {
        if (context == null) return new Oauth2AccessToken();
        SharedPreferences p = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return new Oauth2AccessToken(p.getString("uid", ""), p.getString("access_token", ""), p.getLong("expires_in", 0));
    }
}
