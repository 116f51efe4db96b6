/*
 * Holds a response code and message with a list of friend entries, each carrying ids, an alias, a
 * photo address and an online status. Both classes are Serializable holders with getters and
 * setters.
 */
package com.lannoro.pi.model;

import java.io.Serializable;
import java.util.List;

public class AddressBookEntity implements Serializable {

  private String respCode;    //应答编号
  private String respMsg;     //应答消息
  /**
   * The field is named list while its accessors use the name abFriends. Code matching by field
   * name and code matching by accessor name therefore see different keys.
   */
  private List<AbFriends> list;  //编组数据

  public List<AbFriends> getAbFriends() {
    return list;
  }

  public String getRespCode() {
    return respCode;
  }

  public String getRespMsg() {
    return respMsg;
  }

  public void setAbFriends(List<AbFriends> abFriends) {
    this.list = abFriends;
  }

  public void setRespCode(String respCode) {
    this.respCode = respCode;
  }

  public void setRespMsg(String respMsg) {
    this.respMsg = respMsg;
  }

  //好友
  public static class AbFriends implements Serializable {

    private String aid;           //联系人编号
    private String fid;           //用户编号
    private String alias;         //联系人信息
    private String photoUrl;      //头像图片地址
    /**
     * As an int it defaults to 0, the offline value, until set.
     */
    private int    status;        //用户在线状态1-在线/0-不在线

    public String getAid() {
      return aid;
    }

    public String getAlias() {
      return alias;
    }

    public String getFid() {
      return fid;
    }

    public String getPhotoUrl() {
      return photoUrl;
    }

    public int getStatus() {
      return status;
    }

    public void setAid(String aid) {
      this.aid = aid;
    }

    public void setAlias(String alias) {
      this.alias = alias;
    }

    public void setFid(String fid) {
      this.fid = fid;
    }

    public void setPhotoUrl(String photoUrl) {
      this.photoUrl = photoUrl;
    }

    public void setStatus(int status) {
      this.status = status;
    }
  }
}
