package com.lannoro.pi.bean;

/** A contact's distance alert: the contact (user id) and the distance that raises it. */
public class UserBean {
    private String userId;
    private Double distance;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }
}
