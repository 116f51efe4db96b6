package com.lannoro.pi.user.bean;

/** The user centre's getAuthorizeUserInfo reply: the QQ user bound to an openid. */
public class QQLoginInfoBean {
    private QQUserInfoBean authorizeUserInfo;

    public QQUserInfoBean getAuthorizeUserInfo() { return authorizeUserInfo; }
    public void setAuthorizeUserInfo(QQUserInfoBean authorizeUserInfo) { this.authorizeUserInfo = authorizeUserInfo; }
}
