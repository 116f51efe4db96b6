/*
 * Holds one row of a contact list or call log for ContactData. loadPhoneContanct fills the name,
 * number, pinyin and formattedNumber; loadPhoneContactRecord fills the name, number and date;
 * getContactsByPage fills only the name and number. None of these loaders sets contactPhoto, so it
 * stays null there.
 */
package com.lannoro.tools.commonbean;

import android.graphics.Bitmap;

public class SortModel {

    /**
     * All fields are public as well as exposed by accessors, so writes can bypass the setters,
     * which add no checks.
     */
    public Bitmap contactPhoto;
    // 名称
    public String phoneName;
    // 电话号码
    public String phoneNumber;
    // 将名称所对应的汉字转为拼音 eg：克里斯多夫 -> KeLiSiDuoFu
    public String pinyin;
    //按键索引，多半为9宫格的索引
    public String formattedNumber;
    //如果是通话记录的时候采用
    public String date;


    public Bitmap getContactPhoto() {
        return contactPhoto;
    }

    public String getDate() {
        return date;
    }

    public String getFormattedNumber() {
        return formattedNumber;
    }

    public String getPhoneName() {
        return phoneName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setContactPhoto(Bitmap contactPhoto) {
        this.contactPhoto = contactPhoto;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFormattedNumber(String formattedNumber) {
        this.formattedNumber = formattedNumber;
    }

    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
