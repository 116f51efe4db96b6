/*
 * Plain holder of four strings, with a no-argument constructor plus setters or one constructor
 * that sets them all.
 */
package com.lannoro.common.entity;

/** Credentials kept for the cloud login: address, nickname, password and phone number. */
public class UserInfo {
    private String cloudAddress;
    private String nick;
    private String pwd;
    private String num;

    /**
     * The fields stay null until set.
     */
    public UserInfo() {
    }

    /**
     * The order is cloudAddress, nick, pwd, num; all are Strings, so swapped arguments compile and
     * land in the wrong fields.
     */
    public UserInfo(String cloudAddress, String nick, String pwd, String num) {
        this.cloudAddress = cloudAddress;
        this.nick = nick;
        this.pwd = pwd;
        this.num = num;
    }

    public String getCloudAddress() {
        return cloudAddress;
    }

    public void setCloudAddress(String cloudAddress) {
        this.cloudAddress = cloudAddress;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
