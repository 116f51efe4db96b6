/*
 * Holds login data for one account: a name, a password, a mobile password, two openid values and
 * an account type. Fields ending in "_" take part in EagEntity's JSON mapping under keys such as
 * loginName and mobilePassword. openid_qq does not end in "_", so that mapping never reads or
 * writes it.
 */
package com.lannoro.foundation.entity;

import com.lannoro.environment.Global;

import java.io.Serializable;

public class AccountEntity extends EagEntity implements Serializable {

    private String loginName_ = "";

    private String loginPassword_ = "";

    private String openid_;

    private String openid_qq;

    private String mobilePassword_ = "";

    private Global.Account type_ = Global.Account.Lannoro;

    public String getMobilePassword() {
        return mobilePassword_;
    }

    public String getName() {
        return loginName_;
    }

    public String getOpenid() {
        return openid_;
    }

    public String getOpenid_qq() {
        return openid_qq;
    }

    public String getPassword() {
        return loginPassword_;
    }

    public Global.Account getType() {
        return type_;
    }

    public void setMobilePassword(String password) {
        mobilePassword_ = password;
    }

    public void setName(String name) {
        loginName_ = name;
    }

    public void setOpenid(String openid) {
        openid_ = openid;
    }

    public void setOpenid_qq(String openid_qq) {
        this.openid_qq = openid_qq;
    }

    public void setPassword(String password) {
        loginPassword_ = password;
    }

    /**
     * Takes the constant's name as text. Enum.valueOf throws IllegalArgumentException on an
     * unknown name and NullPointerException on null.
     */
    public void setType(String type) {
        type_ = Global.Account.valueOf(type);
    }
}
