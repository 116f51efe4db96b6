/*
 * Carries update information for one app package: two version names and a version code, all as
 * text, the apk name and package name, an update URL and three flags. It is a plain holder and
 * does no checks or conversion on any value.
 */
package com.lannoro.foundation.entity;

public class AppInfo {
    private String newVersionName; //新版本名称
    /**
     * versionCode is stored as a String, so ordering codes means parsing them first; compared as
     * text, "10" sorts before "9".
     */
    private String versionCode;//版本code号
    private String versionName;//版本名称号
    private String apkName;//apk名称
    private String apkPackageName;//apk包名
    private String updateUrl;//更新url
    /**
     * All three flags start as false until a constructor or setter changes them.
     */
    private boolean isUpdate;   //是否需要更新
    /**
     * isDownloadl is set only by setDownloadl. The full constructor leaves it false, and toString
     * does not print it.
     */
    private boolean isDownloadl;//是否需要下载
    private boolean isEagvisService;//是否是service

    public AppInfo() {
    }

    /**
     * The first six parameters are all Strings, so call sites must keep this order:
     * newVersionName, versionCode, versionName, apkName, apkPackageName, updateUrl, then isUpdate
     * and isEagvisService.
     */
    public AppInfo(String newVersionName, String versionCode, String versionName, String apkName, String apkPackageName, String updateUrl, boolean isUpdate, boolean isEagvisService) {
        this.newVersionName = newVersionName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.apkName = apkName;
        this.apkPackageName = apkPackageName;
        this.updateUrl = updateUrl;
        this.isUpdate = isUpdate;
        this.isEagvisService = isEagvisService;
    }

    public String getApkName() {
        return apkName;
    }

    public String getApkPackageName() {
        return apkPackageName;
    }

    public String getNewVersionName() {
        return newVersionName;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isDownloadl() {
        return isDownloadl;
    }

    public boolean isEagvisService() {
        return isEagvisService;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public void setApkPackageName(String apkPackageName) {
        this.apkPackageName = apkPackageName;
    }

    public void setDownloadl(boolean downloadl) {
        isDownloadl = downloadl;
    }

    public void setEagvisService(boolean eagvisService) {
        isEagvisService = eagvisService;
    }

    public void setNewVersionName(String newVersionName) {
        this.newVersionName = newVersionName;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public String toString() {
        // Prints every field except isDownloadl, with String values in single quotes, e.g.
        // versionCode='12'; a null String shows as 'null'.
        return "AppInfo{" +
                "newVersionName='" + newVersionName + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", versionName='" + versionName + '\'' +
                ", apkName='" + apkName + '\'' +
                ", apkPackageName='" + apkPackageName + '\'' +
                ", updateUrl='" + updateUrl + '\'' +
                ", isUpdate=" + isUpdate +
                ", isEagvisService=" + isEagvisService +
                '}';
    }
}
