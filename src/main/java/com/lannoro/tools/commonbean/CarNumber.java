/*
 * Holds one vehicle's number, unique identifier and location as plain strings. Only the location
 * starts as an empty string; the other two stay null until their setters run.
 */
package com.lannoro.tools.commonbean;

public class CarNumber {

    private String vehiclenumber;
    private String uniqueidentifier;
    private String carlocation = "";

    public String getCarlocation() {
        return carlocation;
    }

    public String getUniqueidentifier() {
        return uniqueidentifier;
    }

    public String getVehiclenumber() {
        return vehiclenumber;
    }

    public void setCarlocation(String carlocation) {
        this.carlocation = carlocation;
    }

    /**
     * Stores the value that getUniqueidentifier returns.
     */
    public void setUniqueidentifierid(String uniqueidentifier) {
        this.uniqueidentifier = uniqueidentifier;
    }

    public void setVehiclenumber(String vehiclenumber) {
        this.vehiclenumber = vehiclenumber;
    }
}
