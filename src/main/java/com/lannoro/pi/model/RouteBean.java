/*
 * Holds one trip as a mutable bean: start and end address text, start and end list positions, date
 * and time text, distance, speed, time used and a type code. It has no logic. Every field keeps
 * Java's default (null, 0 or 0.0) until its setter runs, and nothing checks that distance, speed
 * and time used agree.
 */
package com.lannoro.pi.model;

public class RouteBean {
    private String addressStart;
    private String addressEnd;
    /**
     * The field and its getter and setter all use the spelling listIndexStar, so any bean-property
     * lookup has to use that name.
     */
    private int listIndexStar;
    private int listIndexEnd;
    private String timeYear;
    private String timeHours;
    private double distance;//行程距离
    private double speed;
    private int timeUse;//用时
    private int type;

    public RouteBean() {
    }

    public String getAddressEnd() {
        return addressEnd;
    }

    public String getAddressStart() {
        return addressStart;
    }

    public double getDistance() {
        return distance;
    }

    public int getListIndexEnd() {
        return listIndexEnd;
    }

    public int getListIndexStar() {
        return listIndexStar;
    }

    public double getSpeed() {
        return speed;
    }

    public String getTimeHours() {
        return timeHours;
    }

    public int getTimeUse() {
        return timeUse;
    }

    public String getTimeYear() {
        return timeYear;
    }

    public int getType() {
        return type;
    }

    public void setAddressEnd(String addressEnd) {
        this.addressEnd = addressEnd;
    }

    public void setAddressStart(String addressStart) {
        this.addressStart = addressStart;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setListIndexEnd(int listIndexEnd) {
        this.listIndexEnd = listIndexEnd;
    }

    public void setListIndexStar(int listIndexStar) {
        this.listIndexStar = listIndexStar;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setTimeHours(String timeHours) {
        this.timeHours = timeHours;
    }

    public void setTimeUse(int timeUse) {
        this.timeUse = timeUse;
    }

    public void setTimeYear(String timeYear) {
        this.timeYear = timeYear;
    }

    public void setType(int type) {
        this.type = type;
    }

}
