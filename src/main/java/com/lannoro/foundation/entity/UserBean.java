/*
 * A plain holder of nine string fields describing the user. The full constructor assigns each
 * argument in field order, and each getter or setter reads or writes one field without checks.
 */
package com.lannoro.foundation.entity;

/**
 * The signed-in user as the user centre's "userBean" reply describes it (filled by setDeclaredFields, or by
 * ResultDataParser.user1), kept in preferences by UserMgr.
 */
public class UserBean extends EagEntity {

    /**
     * These underscore-suffixed names are what a reflective scan of the declared fields sees,
     * while the accessors drop the suffix.
     */
    private String email_;
    private String money_;
    private String countryCode_;
    private String phone_;
    private String userImg_;
    private String userName_;
    private String realName_;
    private String macs_;
    private String certificate_;

    /**
     * This constructor leaves every field null, for filling field by field later.
     */
    public UserBean() {
    }

    /**
     * The arguments follow the field order: email, money, country code, phone, image, user name,
     * real name, macs, certificate. Swapping two of these strings still compiles, so callers must
     * keep this order.
     */
    public UserBean(String email, String money, String countryCode, String phone, String userImg, String userName,
                    String realName, String macs, String certificate) {
        this.email_ = email;
        this.money_ = money;
        this.countryCode_ = countryCode;
        this.phone_ = phone;
        this.userImg_ = userImg;
        this.userName_ = userName;
        this.realName_ = realName;
        this.macs_ = macs;
        this.certificate_ = certificate;
    }

    public String getEmail() { return email_; }
    public void setEmail(String email) { this.email_ = email; }
    public String getMoney() { return money_; }
    public void setMoney(String money) { this.money_ = money; }
    public String getCountryCode() { return countryCode_; }
    public void setCountryCode(String countryCode) { this.countryCode_ = countryCode; }
    public String getPhone() { return phone_; }
    public void setPhone(String phone) { this.phone_ = phone; }
    public String getUserImg() { return userImg_; }
    public void setUserImg(String userImg) { this.userImg_ = userImg; }
    public String getUserName() { return userName_; }
    public void setUserName(String userName) { this.userName_ = userName; }
    public String getRealName() { return realName_; }
    public void setRealName(String realName) { this.realName_ = realName; }
    public String getMacs() { return macs_; }
    public void setMacs(String macs) { this.macs_ = macs; }
    public String getCertificate() { return certificate_; }
    public void setCertificate(String certificate) { this.certificate_ = certificate; }
}
