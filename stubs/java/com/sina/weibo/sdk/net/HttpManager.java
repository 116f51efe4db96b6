// Stand-in for the Weibo SDK (io.github.sinaweibosdk:core 11.11.1 is served, but without the 4.x API the app calls: SsoHandler, AccessTokenKeeper, WbSdk, WeiboParameters, WeiboException; and a sign-in service gets a plain stand-in): sign-in returns no user (authorize answers cancel); only the members this app calls.
package com.sina.weibo.sdk.net;

import android.content.Context;

import com.sina.weibo.sdk.exception.WeiboException;

public final class HttpManager {
    private HttpManager() {}

    /** The Weibo API answers only a signed-in user, and sign-in here gives none: always WeiboException, with no network. */
    public static String openUrl(Context context, String url, String method, WeiboParameters params) throws WeiboException {
        throw new WeiboException("no user signed in (token \"" + (params == null ? "" : params.params.get("access_token")) + "\")");
    }
}
