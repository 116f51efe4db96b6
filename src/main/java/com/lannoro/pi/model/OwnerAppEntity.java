/*
 * Holds a response code and message with a list of app entries. Each entry carries a name,
 * package, common flag, custom serial, size, version name and code, an up version code and an
 * update operation. Both classes are Serializable holders with a getter and setter per field.
 */
package com.lannoro.pi.model;

import java.io.Serializable;
import java.util.List;

public class OwnerAppEntity implements Serializable {

  private String respCode;  //应答编号
  private String respMsg;   //应答消息
  /**
   * Null until set, so callers iterating it must handle a response that never set the list.
   */
  private List<AnyType> anyType;//应用集合

  public List<AnyType> getAnyType() {
    return anyType;
  }

  public String getRespCode() {
    return respCode;
  }

  public String getRespMsg() {
    return respMsg;
  }

  public void setAnyType(List<AnyType> anyType) {
    this.anyType = anyType;
  }

  public void setRespCode(String respCode) {
    this.respCode = respCode;
  }

  public void setRespMsg(String respMsg) {
    this.respMsg = respMsg;
  }

  public static class AnyType implements Serializable {

    private String   appName;      //应用名称
    private String   packageName;  //包名
    /**
     * The accessors isCommmon and setCommmon keep this spelling, so renaming the field means
     * renaming them too.
     */
    private boolean  commmon;      //是否常用
    private String   uuid;         //APP自定义序列号
    private String   size;         //应用大小
    /**
     * A string while versionCode is an int, so comparing the two needs upVersionCode parsed first,
     * which fails on non-numeric text.
     */
    private String   upVersionCode;//最新版本号
    /**
     * As an int it is 0 by default, so an entry stays at 0 until set.
     */
    private int      operation;    //更新操作0-不更新 1-更新
    private String   versionName;  //app版本名称
    private int      versionCode;   //app版本号

    public String getAppName() {
      return appName;
    }

    public int getOperation() {
      return operation;
    }

    public String getPackageName() {
      return packageName;
    }

    public String getSize() {
      return size;
    }

    public String getUpVersionCode() {
      return upVersionCode;
    }

    public String getUuid() {
      return uuid;
    }

    public int getVersionCode() {
      return versionCode;
    }

    public String getVersionName() {
      return versionName;
    }

    public boolean isCommmon() {
      return commmon;
    }

    public void setAppName(String appName) {
      this.appName = appName;
    }

    public void setCommmon(boolean commmon) {
      this.commmon = commmon;
    }

    public void setOperation(int operation) {
      this.operation = operation;
    }

    public void setPackageName(String packageName) {
      this.packageName = packageName;
    }

    public void setSize(String size) {
      this.size = size;
    }

    public void setUpVersionCode(String upVersionCode) {
      this.upVersionCode = upVersionCode;
    }

    public void setUuid(String uuid) {
      this.uuid = uuid;
    }

    public void setVersionCode(int versionCode) {
      this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
      this.versionName = versionName;
    }
  }
}
