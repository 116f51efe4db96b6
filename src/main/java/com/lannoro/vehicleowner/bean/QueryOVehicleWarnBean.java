package com.lannoro.vehicleowner.bean;

/** An insurance/inspection (type 1) or licence review (type 2) reminder setting: last date and interval. */
public class QueryOVehicleWarnBean {
    private String lastTime;
    private int interval;

    public String getLastTime() { return lastTime; }
    public void setLastTime(String lastTime) { this.lastTime = lastTime; }
    public int getInterval() { return interval; }
    public void setInterval(int interval) { this.interval = interval; }
}
