// Stand-in for the Weibo SDK (io.github.sinaweibosdk:core 11.11.1 is served, but without the 4.x API the app calls: SsoHandler, AccessTokenKeeper, WbSdk, WeiboParameters, WeiboException; and a sign-in service gets a plain stand-in): sign-in returns no user (authorize answers cancel); only the members this app calls.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    private final String appKey;
    private final String redirectUrl;
    private final String scope;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }

    public String getAppKey() { return appKey; }

    public String getRedirectUrl() { return redirectUrl; }

    public String getScope() { return scope; }
}
