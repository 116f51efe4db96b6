/*
 * Holds a response code and message, an update time and a GpsInfEntity position, with a getter and
 * setter for each field.
 */
package com.lannoro.pi.model;

import com.lannoro.vis.entity.GpsInfEntity;

public class CarLocation {

  private String respCode;
  private String respMsg;
  /**
   * Kept as a string with no format imposed here, so parsing it as a time is up to the caller.
   */
  private String updateTime;

  private GpsInfEntity vehiclePositionInfo;

  public String getRespCode() {
      return respCode;
  }

  public String getRespMsg() {
      return respMsg;
  }

  public String getUpdateTime() {
      return updateTime;
  }

  public GpsInfEntity getVehiclePositionInfo() {
      return vehiclePositionInfo;
  }

  public void setRespCode(String respCode) {
      this.respCode = respCode;
  }

  public void setRespMsg(String respMsg) {
      this.respMsg = respMsg;
  }

  public void setUpdateTime(String updateTime) {
      this.updateTime = updateTime;
  }

  public void setVehiclePositionInfo(GpsInfEntity vehiclePositionInfo) {
      this.vehiclePositionInfo = vehiclePositionInfo;
  }
}
