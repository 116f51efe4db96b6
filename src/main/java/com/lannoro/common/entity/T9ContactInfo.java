package com.lannoro.common.entity;

import java.io.Serializable;

/** A phone contact for the A-Z list and the T9 search: name, its pinyin (sort key) and number. */
public class T9ContactInfo implements Serializable {
    private long id;
    private String name;
    private String pinyin;
    private String phoneNum;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPinyin() { return pinyin; }
    public void setPinyin(String pinyin) { this.pinyin = pinyin; }
    public String getPhoneNum() { return phoneNum; }
    public void setPhoneNum(String phoneNum) { this.phoneNum = phoneNum; }
}
