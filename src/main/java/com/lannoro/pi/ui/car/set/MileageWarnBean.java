package com.lannoro.pi.ui.car.set;

/**
 * Maintenance reminder of a car as answered by queryOVehicleMileageWarn: last service date and
 * mileages in kilometres, service interval in months.
 */
public class MileageWarnBean {
    public String lastTime;
    public int lastMileage;
    public int currentMileage;
    public int interval;
    public int intervalMileage;

    public String getLastTime() {
        return lastTime;
    }

    public int getLastMileage() {
        return lastMileage;
    }

    public int getCurrentMileage() {
        return currentMileage;
    }

    public int getInterval() {
        return interval;
    }

    public int getIntervalMileage() {
        return intervalMileage;
    }
}
