/*
 * Plain holder of three strings, filled either through the three-argument constructor or through
 * the no-argument constructor and the setters.
 */
package com.lannoro.common.entity;

/** A phone user's broadcast status (cloud mbuserstatus reply). */
public class PhoneInfo {
    private String username;
    private String phoneNumber;
    /**
     * status is free text; no value is checked.
     */
    private String status;

    public PhoneInfo() {
    }

    /**
     * The order is username, phone number, status; all three are Strings, so swapped arguments
     * still compile.
     */
    public PhoneInfo(String username, String phoneNumber, String status) {
        this.username = username;
        this.phoneNumber = phoneNumber;
        this.status = status;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
