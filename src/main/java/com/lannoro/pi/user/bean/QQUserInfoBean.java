/*
 * Each field has a plain getter and setter and stays null until it is set. The underscores in
 * figureurl_qq_2 are kept in its accessor names.
 */
package com.lannoro.pi.user.bean;

/** The QQ user info reply (Tencent UserInfo JSON) and the user centre's authorizeUserInfo. */
public class QQUserInfoBean {
    private String openid;
    private String nickname;
    private String gender;
    private String province;
    private String city;
    /**
     * Two picture fields are held here and nothing chooses between them, so the code reading the
     * bean decides which one to show.
     */
    private String figureurl_qq_2;
    private String headimgurl;

    public String getOpenid() { return openid; }
    public void setOpenid(String openid) { this.openid = openid; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getFigureurl_qq_2() { return figureurl_qq_2; }
    public void setFigureurl_qq_2(String figureurl_qq_2) { this.figureurl_qq_2 = figureurl_qq_2; }
    public String getHeadimgurl() { return headimgurl; }
    public void setHeadimgurl(String headimgurl) { this.headimgurl = headimgurl; }
}
