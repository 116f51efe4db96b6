/*
 * Holds one nearby device's identity, profile and position as strings, plus its distance, each
 * with a plain getter and setter and no validation.
 */
package com.lannoro.mq.entity;

/**
 * An online car as listed by the MQ relay's GET_ONLINE_DEVICES, with its distance from the asking client.
 */
public class NearClientEntity {
    private String deviceId;
    private String nickName;
    private String photoUrl;
    private String longitude;
    private String latitude;
    /**
     * Boxed Double, so it stays null until set; unboxing it into a double without a null check
     * would throw.
     */
    private Double distance;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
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

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }
}
