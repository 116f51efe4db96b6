// Stand-in for the Tencent QQ SDK (not served by the registry): sign-in returns no user (login answers cancelled); only the members this app calls.
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;
    private String accessToken;
    private String openId;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() { return appId; }

    public String getAccessToken() { return accessToken; }

    public void setAccessToken(String accessToken, String expiresIn) { this.accessToken = accessToken; }

    public String getOpenId() { return openId; }

    public void setOpenId(String openId) { this.openId = openId; }
}
