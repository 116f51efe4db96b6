/*
 * Models a contact whose display name also sets a one-character sort key: its uppercased first
 * pinyin letter, or '#' when that is not A to Z. compareTo orders contacts by that key, letters
 * first alphabetically and '#' after all of them. Sorting a list therefore gives letter sections
 * followed by a '#' section.
 */
package com.lannoro.pi.model;

import com.lannoro.pi.utils.ToPinYin;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class Contacts implements Comparable<Contacts> {

  private String aid;       //朋友编号
  private String avatar;  //姓名
  private String fid;
  private String img;

  /**
   * Starts empty and changes only in setAvatar. A contact whose avatar was never set keeps "",
   * which sorts before 'A'.
   */
  private String pinyin = ""; //汉字转换成拼音
  private int status;
  private boolean showInitials; //显示首字母

  private boolean isAdd;     //添加
  private boolean isSelected;
  private boolean isShare = false;
  private boolean isSync;

  public Contacts() {
  }

  /**
   * Goes through setAvatar so the sort key is computed as well.
   */
  public Contacts(String avatar) {
    setAvatar(avatar);
  }

  public String getAid() {
    return aid;
  }

  public String getAvatar() {
    return avatar;
  }

  public String getFid() {
    return fid;
  }

  public String getImg() {
    return img;
  }

  public String getPinyin() {
    return pinyin;
  }

  public int getStatus() {
    return status;
  }

  public boolean isShowInitials() {
    return showInitials;
  }

  public boolean isAdd() {
    return isAdd;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public boolean isShare() {
    return isShare;
  }

  public boolean isSync() {
    return isSync;
  }

  public void setAid(String aid) {
    this.aid = aid;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
    try {
      // Only the first letter is kept, uppercased: a conversion result of "zhang" gives "Z". An
      // empty result gives "", which the check below turns into "#".
      String converted = ToPinYin.getPinYin(avatar);
      pinyin = converted.isEmpty() ? "" : converted.substring(0, 1).toUpperCase();
      // matches needs the whole one-character key to be A to Z, so a first character like '3'
      // becomes '#'.
      if (!pinyin.matches("[A-Z]")) {
        pinyin = "#";
      }
    } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
      // On failure the avatar is already stored but pinyin keeps its previous value, so the sort
      // key can lag behind the name.
      badHanyuPinyinOutputFormatCombination.printStackTrace();
    }
  }

  public void setFid(String fid) {
    this.fid = fid;
  }

  public void setImg(String img) {
    this.img = img;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setShowInitials(boolean showInitials) {
    this.showInitials = showInitials;
  }

  public void setAdd(boolean add) {
    isAdd = add;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }

  public void setShare(boolean share) {
    isShare = share;
  }

  public void setSync(boolean sync) {
    isSync = sync;
  }

  @Override
  public String toString() {
    return "Contacts{" +
        "aid='" + aid + '\'' +
        ", avatar='" + avatar + '\'' +
        ", img='" + img + '\'' +
        ", fid='" + fid + '\'' +
        ", pinyin='" + pinyin + '\'' +
        ", status=" + status +
        ", showInitials=" + showInitials +
        ", isAdd=" + isAdd +
        ", isSelected=" + isSelected +
        ", isShare=" + isShare +
        ", isSync=" + isSync +
        '}';
  }

  @Override
  public int compareTo(Contacts f) {
    // When only one side is '#', that alone decides the order; for example 'B' against '#' gives
    // -1. Two '#' keys compare equal through the last branch.
    if (pinyin.equals("#") && !f.getPinyin().equals("#")) {
      return 1;
    } else if (!pinyin.equals("#") && f.getPinyin().equals("#")) {
      return -1;
    } else {
      return pinyin.compareToIgnoreCase(f.getPinyin());
    }
  }
}
