package com.lannoro.pi.model;

/**
 * One recorded position of the car in a track reply (queryPositionsTypeNew / queryPositionTimesNew
 * "list" rows): updateTime is epoch milliseconds as text, distance in metres since the previous
 * point, speed in km/h; stopped is the point's state (3 trip boundary, 2 driving, 4 and 6 stops).
 */
public class PositionBean {
    private String address;
    private double distance;
    private double latitude;
    private double longitude;
    private double speed;
    private int stopped;
    private String updateTime;

    public String getAddress() {
        return address;
    }

    public double getDistance() {
        return distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getSpeed() {
        return speed;
    }

    public int getStopped() {
        return stopped;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
