/*
 * Plain holder for one car's details, filled from the server's getByVehicleInfo reply and read by
 * the screens through its getters and setters.
 */
package com.lannoro.common.entity;

/** A bound car's details (getByVehicleInfo reply). */
public class VehicleInfoBean {
    /**
     * Stays 0 until set, because the field is an int with no initializer.
     */
    private int vehicleId;
    private String vehicleNumber;
    private String manufacturer;
    private String vehicleType;
    /**
     * Held as text rather than a number, so whatever the server sends is kept unchanged, including
     * an empty value.
     */
    private String vehicleYear;
    private String vehicleModel;
    private String dot;

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleYear() {
        return vehicleYear;
    }

    public void setVehicleYear(String vehicleYear) {
        this.vehicleYear = vehicleYear;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public String getDot() {
        return dot;
    }

    public void setDot(String dot) {
        this.dot = dot;
    }
}
