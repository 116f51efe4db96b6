/*
 * Field-for-field the same holder as AppVersion: id, app name, package name, version name, http
 * and VersionNameDevice, each with a plain getter and setter and no logic.
 */
package com.lannoro.pi.bean;

public class DeviceAppVersion {

    private int id;
    private String AppName;
    private String PackageName;
    private String VersionName;
    private String http;
    /**
     * Kept apart from VersionName, so one record can hold two version names at once.
     */
    private String VersionNameDevice;

    public String getVersionNameDevice() {
        return VersionNameDevice;
    }

    public void setVersionNameDevice(String versionNameDevice) {
        VersionNameDevice = versionNameDevice;
    }

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        this.AppName = appName;
    }

    public void setPackageName(String packageName){
        this.PackageName = packageName;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setVersionName(String versionName){
        this.VersionName = versionName;
    }

    public String getVersionName() {
        return VersionName;
    }

    public void setHttp(String http){
        this.http = http;
    }

    public String getHttp() {
        return http;
    }

}
