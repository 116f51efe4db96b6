// Stand-in for the Weibo SDK (io.github.sinaweibosdk:core 11.11.1 is served, but without the 4.x API the app calls: SsoHandler, AccessTokenKeeper, WbSdk, WeiboParameters, WeiboException; and a sign-in service gets a plain stand-in): sign-in returns no user (authorize answers cancel); only the members this app calls.
package com.sina.weibo.sdk.net;

import java.util.LinkedHashMap;
import java.util.Map;

public class WeiboParameters {
    private final String appKey;
    final Map<String, String> params = new LinkedHashMap<>();

    public WeiboParameters(String appKey) {
        this.appKey = appKey;
    }

    public void add(String key, String value) {
        params.put(key, value);
    }
}
