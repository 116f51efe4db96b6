/*
 * Plain bean of the maintenance reminder values, with one getter and setter per field and no logic
 * of its own.
 */
package com.lannoro.vehicleowner.bean;

/** The maintenance reminder setting: last service date and mileage, current mileage, and the two intervals. */
public class QueryOVehicleMileageWarnBean {
    /**
     * Stays a String; no date parsing or validation happens here.
     */
    private String lastTime;
    private int currentMileage;
    private int lastMileage;
    /**
     * Both intervals are stored as given; nothing here compares them with the mileage or date
     * fields.
     */
    private int timeInterval;
    private int mileageInterval;

    public String getLastTime() { return lastTime; }
    public void setLastTime(String lastTime) { this.lastTime = lastTime; }
    public int getCurrentMileage() { return currentMileage; }
    public void setCurrentMileage(int currentMileage) { this.currentMileage = currentMileage; }
    public int getLastMileage() { return lastMileage; }
    public void setLastMileage(int lastMileage) { this.lastMileage = lastMileage; }
    public int getTimeInterval() { return timeInterval; }
    public void setTimeInterval(int timeInterval) { this.timeInterval = timeInterval; }
    public int getMileageInterval() { return mileageInterval; }
    public void setMileageInterval(int mileageInterval) { this.mileageInterval = mileageInterval; }
}
