/*
 * Groups the values for a device request: two yingxin fields, device id, ICCID and vehicle number,
 * each with a plain getter and setter. All fields are strings that stay null until set.
 */
package com.lannoro.pi.bean;

public class DeviceActivitySendModel {
    private String yingxinid;
    private String yingxinpsd;
    private String deviceid;
    private String iccid;
    private String vehiclenumber;


    public DeviceActivitySendModel() {

    }

    public String getYingxinid() {
        return yingxinid;
    }

    public void setYingxinid(String yingxinid) {
        this.yingxinid = yingxinid;
    }

    public String getYingxinpsd() {
        return yingxinpsd;
    }

    public void setYingxinpsd(String yingxinpsd) {
        this.yingxinpsd = yingxinpsd;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getVehiclenumber() {
        return vehiclenumber;
    }

    public void setVehiclenumber(String vehiclenumber) {
        this.vehiclenumber = vehiclenumber;
    }


    /**
     * The output includes yingxinpsd along with every other field, so logging this object writes
     * that value out too.
     */
    @Override
    public String toString() {
        return "DeviceActivitySendModel [yingxinid=" + yingxinid + ", yingxinpsd=" + yingxinpsd + ", deviceid="
                + deviceid + ", iccid=" + iccid + ", vehiclenumber=" + vehiclenumber + "]";
    }


}
