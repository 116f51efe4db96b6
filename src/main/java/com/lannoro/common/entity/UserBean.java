/*
 * Plain holder of seven strings, filled through setters or the all-fields constructor; it does not
 * implement Serializable, so it cannot be passed to SerialCodec.encode.
 */
package com.lannoro.common.entity;

/** The signed-in user as the user centre describes it (getUserBean reply, saved in preferences). */
public class UserBean {
    private String email;
    /**
     * money is kept as a String, not a number, so any arithmetic needs parsing first.
     */
    private String money;
    private String phone;
    private String userImg;
    private String userName;
    private String realName;
    private String macs;

    public UserBean() {
    }

    /**
     * All seven parameters are Strings, in the order email, money, phone, userImg, userName,
     * realName, macs; passing them out of order compiles and puts values in the wrong fields.
     */
    public UserBean(String email, String money, String phone, String userImg, String userName, String realName, String macs) {
        this.email = email;
        this.money = money;
        this.phone = phone;
        this.userImg = userImg;
        this.userName = userName;
        this.realName = realName;
        this.macs = macs;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMacs() {
        return macs;
    }

    public void setMacs(String macs) {
        this.macs = macs;
    }
}
