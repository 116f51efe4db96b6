// Stand-in for the Weibo SDK (io.github.sinaweibosdk:core 11.11.1 is served, but without the 4.x API the app calls: SsoHandler, AccessTokenKeeper, WbSdk, WeiboParameters, WeiboException; and a sign-in service gets a plain stand-in): sign-in returns no user (authorize answers cancel); only the members this app calls.
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
    private String uid = "";
    private String token = "";
    private long expiresTime;

    public Oauth2AccessToken() {}

    public Oauth2AccessToken(String uid, String token, long expiresTime) {
        this.uid = uid;
        this.token = token;
        this.expiresTime = expiresTime;
    }

    public String getUid() { return uid; }

    public String getToken() { return token; }

    public long getExpiresTime() { return expiresTime; }

    /** A token that is set and not expired. */
    public boolean isSessionValid() {
        return token != null && !token.isEmpty() && (expiresTime == 0 || System.currentTimeMillis() < expiresTime);
    }
}
