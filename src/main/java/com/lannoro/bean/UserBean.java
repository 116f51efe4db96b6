/*
 * Serializable holder of a user's profile fields. Most accessors return the stored value, but
 * getMacs and getRealName put a default in place of an empty value.
 */
package com.lannoro.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserBean implements Serializable {

    private String lannoroId;
    private int uid;
    private String email;
    private String money;        //余额
    private String phone;
    private String userImg;
    private String userName;
    private String realName;
    private String ucSessionId;
    /**
     * May be null until setMacs is called; getMacs hides that from callers.
     */
    private List<String> macs;
    private String certificate;
    private  String salt;
    /**
     * Starts as "86" and countryCode can be overwritten by setCountryCode.
     */
    private String countryCode="86";
    private String invitationCode = "";

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getLannoroId() {
        return lannoroId;
    }

    public String getEmail() {
        return email;
    }

    public String getInvitationCode(){
        return invitationCode;
    }

    public List<String> getMacs() {
        // When macs is null, this returns a new empty list each call, so items added to it are not
        // kept. A non-null list is returned itself, so changes to it affect the bean.
        return macs==null?new ArrayList<String>():macs;
    }

    public String getMoney() {
        return money;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        // A null or empty name returns a fixed placeholder label instead. toString prints the raw
        // field, which may be null.
        return realName==null||realName.equals("")?"未知游客":realName;
    }

    public String getSalt() {
        return salt;
    }

    public String getUcSessionId() {
        return ucSessionId;
    }

    public int getUid() {
        return uid;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLannoroId(String lannoroId) {
        this.lannoroId = lannoroId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInvitationCode(String invitationCode){
        this.invitationCode = invitationCode;
    }

    public void setMacs(List<String> macs) {
        this.macs = macs;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public void setUcSessionId(String ucSessionId) {
        this.ucSessionId = ucSessionId;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Lists raw field values, not the getter defaults, and leaves out certificate and
        // countryCode. It has no braces because UserBeanV2.toString wraps it.
        return "lannoroId='" + lannoroId + '\'' +
                ", uid=" + uid +
                ", email='" + email + '\'' +
                ", money='" + money + '\'' +
                ", phone='" + phone + '\'' +
                ", userImg='" + userImg + '\'' +
                ", userName='" + userName + '\'' +
                ", realName='" + realName + '\'' +
                ", ucSessionId='" + ucSessionId + '\'' +
                ", macs='" + macs + '\'' +
                ", salt='" + salt + '\'' +
                ", invitationCode='" + invitationCode + '\'';
    }
}
