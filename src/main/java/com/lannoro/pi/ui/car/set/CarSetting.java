/*
 * Mutable holder for one car setting: an integer code plus label, value, desc and extra text. The
 * fields are public, so they can be changed directly as well as through the matching setters.
 */
package com.lannoro.pi.ui.car.set;

public class CarSetting {
    public int code;
    public String label;
    public String value;
    public String desc;
    public String extra;

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public String getExtra() {
        return extra;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
