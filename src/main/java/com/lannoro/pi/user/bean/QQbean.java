/*
 * Holds the openid, access token and expiry of one login. All three are unset (null, null and 0)
 * until their setters run.
 */
package com.lannoro.pi.user.bean;

/** The QQ login reply (Tencent onComplete JSON). */
public class QQbean {
    private String openid;
    private String access_token;
    /**
     * A long, so 0 rather than null means the expiry was never set.
     */
    private long expires_in;

    public String getOpenid() { return openid; }
    public void setOpenid(String openid) { this.openid = openid; }
    public String getAccess_token() { return access_token; }
    public void setAccess_token(String access_token) { this.access_token = access_token; }
    public long getExpires_in() { return expires_in; }
    public void setExpires_in(long expires_in) { this.expires_in = expires_in; }
}
