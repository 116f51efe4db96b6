/*
 * Plain bean holding a position's coordinates, address and update time, read and written only
 * through its getters and setters.
 */
package com.lannoro.vehicleowner.bean;

/** The car's last position (queryVehiclePosition "vehiclePositionInfo"): address and when it was taken. */
public class CarLoationInfo {
    private String address;
    private double latitude;
    private double longitude;
    /**
     * Kept as a String; this bean does no date parsing or checking.
     */
    private String updateTime;

    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public String getUpdateTime() { return updateTime; }
    public void setUpdateTime(String updateTime) { this.updateTime = updateTime; }
}
