/*
 * Carries six plain string fields for one vehicle record: lsprefix, lsnum, province, carorg,
 * engineno and frameno. Each field is both public and reachable through a getter and setter pair,
 * and none has a default, so each stays null until assigned.
 */
package com.lannoro.tools.commonbean;

public class CarTrafficeManagerBean {
    /**
     * Because the fields are public, callers may assign them directly without the setters; the
     * setters do no checking or conversion, so both routes behave the same.
     */
    public String lsprefix;
    public String lsnum;
    public String province;
    public String carorg;
    public String engineno;
    public String frameno;

    public String getCarorg() {
        return carorg;
    }

    public String getEngineno() {
        return engineno;
    }

    public String getFrameno() {
        return frameno;
    }

    public String getLsnum() {
        return lsnum;
    }

    public String getLsprefix() {
        return lsprefix;
    }

    public String getProvince() {
        return province;
    }

    public void setCarorg(String carorg) {
        this.carorg = carorg;
    }

    public void setEngineno(String engineno) {
        this.engineno = engineno;
    }

    public void setFrameno(String frameno) {
        this.frameno = frameno;
    }

    public void setLsnum(String lsnum) {
        this.lsnum = lsnum;
    }

    public void setLsprefix(String lsprefix) {
        this.lsprefix = lsprefix;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
