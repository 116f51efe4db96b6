/*
 * Holds a device record: status, device id, a used counter, data limit, user name, vehicle number
 * and remaining data. Only used is numeric; the limit and remaining amounts are kept as strings,
 * so callers must parse them before doing any arithmetic. toString lists every field, which suits
 * logging the whole record.
 */
package com.lannoro.pi.bean;

public class DeviceActivityReceiveModel {
    private String status;
    private String deviceid;
    /**
     * Defaults to 0 when never set, since it is a primitive int.
     */
    private int used;
    private String datalimited;
    private String username;
    private String vehicle_number;
    private String data_remained;

    /**
     * The no-argument constructor leaves every String field null until its setter runs.
     */
    public DeviceActivityReceiveModel() {

    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public int getUsed() {
        return used;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public String getDatalimited() {
        return datalimited;
    }

    public void setDatalimited(String datalimited) {
        this.datalimited = datalimited;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getVehicle_number() {
        return vehicle_number;
    }

    public void setVehicle_number(String vehicle_number) {
        this.vehicle_number = vehicle_number;
    }

    public String getData_remained() {
        return data_remained;
    }

    public void setData_remained(String data_remained) {
        this.data_remained = data_remained;
    }

    @Override
    public String toString() {
        return "DeviceActivityReceiveModel [status=" + status + ", deviceid=" + deviceid + ", used=" + used
                + ", datalimited=" + datalimited + ", username=" + username + ", vehicle_number=" + vehicle_number
                + ", data_remained=" + data_remained + "]";
    }

}
