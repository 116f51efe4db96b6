/*
 * Plain bean of the remaining service allowance, with one getter and setter per field.
 */
package com.lannoro.vehicleowner.bean;

/** What is left until the next service: mileage, time, and the current mileage. */
public class SurplusOVehicleMileageWarnBean {
    /**
     * Values are stored as given and no arithmetic happens here, so negative values, if set, are
     * kept unchanged.
     */
    private int surplusMileage;
    private int surplusInterval;
    private int currentMileage;

    public int getSurplusMileage() { return surplusMileage; }
    public void setSurplusMileage(int surplusMileage) { this.surplusMileage = surplusMileage; }
    public int getSurplusInterval() { return surplusInterval; }
    public void setSurplusInterval(int surplusInterval) { this.surplusInterval = surplusInterval; }
    public int getCurrentMileage() { return currentMileage; }
    public void setCurrentMileage(int currentMileage) { this.currentMileage = currentMileage; }
}
