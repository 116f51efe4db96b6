/*
 * Holds one phone entry: name, raw and formatted number, date text, pinyin text and an optional
 * photo Bitmap. Each field is public and also has a getter and setter, so writes made either way
 * change the same value.
 */
package com.lannoro.pi.model;

import android.graphics.Bitmap;

public class SortModel {
    public String phoneName;
    public String phoneNumber;
    public String formattedNumber;
    public String date;
    public String pinyin;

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

    /**
     * The Bitmap stays null until set, and while it is set the image stays in memory as long as
     * this model is referenced.
     */
    public Bitmap contactPhoto;


}
