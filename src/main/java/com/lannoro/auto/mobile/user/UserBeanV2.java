/*
 * Extends UserBean with login data: a password, two openid strings and the login type, which
 * defaults to Lannoro.
 */
package com.lannoro.auto.mobile.user;

import com.lannoro.bean.UserBean;

import app.config.AppConstants;

public class UserBeanV2 extends UserBean {

    /**
     * The password starts empty, while both openid fields start null.
     */
    private String loginPassword="";
    private String openid;
    private String openid_qq;
    /**
     * The type stays Lannoro until setType is called.
     */
    private AppConstants.LoginType type= AppConstants.LoginType.Lannoro;
    public String getLoginPassword() {
        return loginPassword;
    }

    public String getOpenid() {
        return openid;
    }

    public String getOpenid_qq() {
        return openid_qq;
    }

    public AppConstants.LoginType getType() {
        return type;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setOpenid_qq(String openid_qq) {
        this.openid_qq = openid_qq;
    }

    /**
     * Takes the constant's exact name. valueOf throws IllegalArgumentException for any other
     * string and NullPointerException for null, and in both cases type keeps its old value.
     */
    public void setType(String type) {
        this.type = AppConstants.LoginType.valueOf(type);
    }

    @Override
    public String toString() {
        // Prints the subclass fields, then the parent's text after a comma, inside one pair of
        // braces.
        return "UserBeanV2{" +
                "type=" + type +
                ", openid='" + openid + '\'' +
                ", openid_qq='" + openid_qq + '\'' +
                ", loginPassword='" + loginPassword + '\'' +
                "," + super.toString() +
                '}';
    }
}
