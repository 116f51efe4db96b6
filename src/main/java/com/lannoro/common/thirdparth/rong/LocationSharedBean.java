/*
 * Holds the state of one location-sharing partner, filled from the messages JsonHandler reads. The
 * class only stores values; it never changes a state or works out a distance itself.
 */
package com.lannoro.common.thirdparth.rong;

/** One location-sharing partner: who, the state (REQUEST/AGREE/SHARE/CANCEL/REFUSE/FAIL), the last position and distance. */
public class LocationSharedBean {
    private String userName;
    private String phoneNumber;
    private String state;
    private String command;
    /**
     * A long with no unit set here; it is 0 until set.
     */
    private long time;
    /**
     * False until set.
     */
    private boolean shared;
    /**
     * Longitude and latitude are 0 until a position is set, matching the 0 that JsonHandler.latLon
     * gives for a missing value.
     */
    private double longitude;
    private double latitude;
    /**
     * Kept as ready-to-show text, not as a number.
     */
    private String distance;

    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getCommand() { return command; }
    public void setCommand(String command) { this.command = command; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public boolean isShared() { return shared; }
    public void setShared(boolean shared) { this.shared = shared; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public String getDistance() { return distance; }
    public void setDistance(String distance) { this.distance = distance; }
}
