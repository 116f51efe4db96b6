/*
 * Holds one MQ client's identity, profile, device and position as plain strings, each with a
 * getter and setter. It does no checking or conversion, so null, empty or malformed values pass
 * through unchanged to whoever reads them. The same object carries both the login details and the
 * profile, so one instance fills a whole registration.
 */
package com.lannoro.mq.entity;

/**
 * A client registered with the MQ relay, as sent in REGISTER and listed by GET_ALL_CLIENTS.
 */
public class MqClientEntity {
    private String appId;
    private String platForm;
    private String lannoroId;
    /**
     * Kept as the caller set it; the class neither transforms nor hides it, so getPassword returns
     * exactly what setPassword received.
     */
    private String password;
    private String nickName;
    private String photoUrl;
    private String osName;
    private String osVertion;
    private String deviceId;
    /**
     * Longitude and latitude are text, not numbers; any parsing into coordinates is left to the
     * code that reads them.
     */
    private String longitude;
    private String latitude;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPlatForm() {
        return platForm;
    }

    public void setPlatForm(String platForm) {
        this.platForm = platForm;
    }

    public String getLannoroId() {
        return lannoroId;
    }

    public void setLannoroId(String lannoroId) {
        this.lannoroId = lannoroId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getOsName() {
        return osName;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public String getOsVertion() {
        return osVertion;
    }

    public void setOsVertion(String osVertion) {
        this.osVertion = osVertion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
