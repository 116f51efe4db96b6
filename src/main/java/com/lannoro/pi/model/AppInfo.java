/*
 * Plain holder for one application's id, package name, logo address and APK download details, with
 * a getter and setter per field. It does not implement Serializable, so it cannot be put in a
 * Bundle as a Serializable.
 */
package com.lannoro.pi.model;

public class AppInfo {

  /**
   * An int, so an unset id reads as 0.
   */
  private int applyId; //应用编号
  private String packageName; //应用包名
  private String logoUrl; //应用LOGO链接地址

  private String apkName;    //应用APK名称
  private String downPath;   //应用APK下载地址
  /**
   * Version code and file size are kept as strings. Numeric comparison or arithmetic needs parsing
   * first, which fails on non-numeric text.
   */
  private String versionCode; //应用版本号
  private String versionName; //应用版本名称
  private String fileSize;    //应用文件大小

  public int getApplyId() {
    return applyId;
  }

  public String getPackageName() {
    return packageName;
  }

  public String getLogoUrl() {
    return logoUrl;
  }

  public String getApkName() {
    return apkName;
  }

  public String getDownPath() {
    return downPath;
  }

  public String getVersionCode() {
    return versionCode;
  }

  public String getVersionName() {
    return versionName;
  }

  public String getFileSize() {
    return fileSize;
  }

  public void setApplyId(int applyId) {
    this.applyId = applyId;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public void setLogoUrl(String logoUrl) {
    this.logoUrl = logoUrl;
  }

  public void setApkName(String apkName) {
    this.apkName = apkName;
  }

  public void setDownPath(String downPath) {
    this.downPath = downPath;
  }

  public void setVersionCode(String versionCode) {
    this.versionCode = versionCode;
  }

  public void setVersionName(String versionName) {
    this.versionName = versionName;
  }

  public void setFileSize(String fileSize) {
    this.fileSize = fileSize;
  }
}
