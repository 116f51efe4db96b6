/*
 * Plain holder of a version code, a state and two string identifiers, with a getter and setter for
 * each. AppInfoBean.AppInfos keeps a list of these and uses the vehicle number to reject
 * duplicates.
 */
package com.lannoro.downloadmarket.bean;

public class AppInfoAssist {

    private int versionCode;
    private int state;
    private String uniqueidentifier;
    private String vehiclenumber;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUniqueidentifier() {
        return uniqueidentifier;
    }

    public void setUniqueidentifier(String uniqueidentifier) {
        this.uniqueidentifier = uniqueidentifier;
    }

    public String getVehiclenumber() {
        return vehiclenumber;
    }

    public void setVehiclenumber(String vehiclenumber) {
        this.vehiclenumber = vehiclenumber;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
